package app.ads2;

/**
 * Hilt's key module for {@link RelatedAdsViewModel}: its entry in the activity's set of view-model keys.
 */
public final class RelatedAdsEntry {

    private RelatedAdsEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
