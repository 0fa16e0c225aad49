/*
 * Data access interface for the analytics database; it declares no queries.
 */
package cl.evveria.analytics.domain.datasource;

public interface AnalyticsDao {
}
