package app.ads2;

/**
 * Hilt's key module for {@link RelatedAdsViewModel2}: its entry in the activity's set of view-model keys.
 */
public final class RelatedAds2Entry {

    private RelatedAds2Entry() {
    }

    public static boolean entry() {
        return true;
    }
}
