/*
 * Holds the tracking id, null when the root element lacks it; only code in this package can create
 * one.
 */
package analytics2;

/**
 * The analytics settings read from assets/analytics/analytics.xml.
 */
public final class AnalyticsConfiguration {

    private final String trackingId;

    AnalyticsConfiguration(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
