/*
 * Sends tracking events and reports the current tracking ID.
 */
package auth.tracking;

import com.paypal.android.platform.authsdk.authcommon.analytics.TrackingEvent;

public interface Tracker {
    void trackEvent(TrackingEvent event);
    String getTrackingId();
}
