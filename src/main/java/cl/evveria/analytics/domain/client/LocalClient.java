/*
 * Room database base class that exposes its data access object through one abstract accessor.
 */
package cl.evveria.analytics.domain.client;

import androidx.room.RoomDatabase;

import cl.evveria.analytics.domain.datasource.AnalyticsDao;

public abstract class LocalClient extends RoomDatabase {
    public abstract AnalyticsDao analyticsDao();
}
