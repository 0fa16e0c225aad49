/*
 * Implements AnalyticsDao over the given Room database, which it only stores.
 */
package cl.evveria.analytics.domain.datasource;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AnalyticsDao_Impl implements AnalyticsDao {
  private final RoomDatabase __db;

  public AnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
