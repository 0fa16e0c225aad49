package app.analytics;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.PayItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The listing and payment events, sent through {@link Analytics}. The items of the checkout in
 * progress are kept from trackItems until reset.
 */
public final class AnalyticsUtils {

    private static final List<String> checkoutItems = new ArrayList<>();

    private AnalyticsUtils() {
    }

    public static void trackHome() {
        Analytics.getInstance().trackScreen("HOME");
    }

    public static void trackCategory(String categorySlug) {
        Analytics.getInstance().trackEvent("CATEGORY", "view_category", categorySlug);
    }

    /**
     * Sends the ids of the given ads, in list order, as one search-results event.
     */
    public static void trackSearchResults(List<Ad> ads) {
        StringBuilder ids = new StringBuilder();
        for (Ad ad : ads) {
            ids.append(ids.length() > 0 ? "," : "").append(ad.getId());
        }
        Analytics.getInstance().trackEvent("SEARCH", "view_search_results", ids.toString());
    }

    /**
     * Adds each item with a fee to the checkout in progress and sends the checkout's items.
     */
    public static void trackItems(List items) {
        for (PayItem item : (List<PayItem>) items) {
            if (item.getFee() != 0) {
                checkoutItems.add(item.getDescr());
            }
        }
        Analytics.getInstance().trackEvent("PAYMENT", "begin_checkout", String.join(",", checkoutItems));
    }

    public static void reset() {
        checkoutItems.clear();
    }

    public static void trackOrder(double total, String orderId, List items, boolean offline) {
        Analytics.getInstance().trackEvent("PAYMENT", offline ? "purchase_offline" : "purchase",
                orderId + ":" + total + ":" + (items != null ? items.size() : 0));
    }
}
