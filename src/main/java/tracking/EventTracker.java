package tracking;

import android.content.Context;

import app.analytics.Analytics;

/**
 * Category/action/label events and screen views of the older screens, passed on to the trackers
 * of {@link Analytics}.
 */
public class EventTracker {

    private static EventTracker instance;

    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public void trackEvent(String category, String action, Object label) {
        Analytics.getInstance().trackEvent(category, action, label == null ? null : String.valueOf(label));
    }

    public void trackScreen(String screenName) {
        Analytics.getInstance().trackScreen(screenName);
    }

    public static void trackScreen(Context context, String screenName, String pageType) {
        Analytics.trackScreenWithPageType(context, screenName, pageType);
    }
}
