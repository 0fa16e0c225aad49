/*
 * Holds no members, and the private constructor blocks creating instances.
 */
package cl.evveria.analytics.scope;

public final class AnalyticsScope {
    private AnalyticsScope() {}
}
