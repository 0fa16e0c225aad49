package tracking;

import android.content.Context;
import android.net.Uri;

import app.analytics.Analytics;

/**
 * Reports a deep link that opened the app to the trackers of {@link Analytics}.
 */
public final class DeepLinkTracker {

    private DeepLinkTracker() {
    }

    public static void trackOpenedLink(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        Analytics.trackEvent(context, "deep_link_opened",
                new Analytics.EventParamsBuilder().add("link", uri.toString()).add("host", uri.getHost()).build());
    }
}
