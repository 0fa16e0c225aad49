package app.ads2;

/**
 * Hilt's key module for {@link ReplicateMessageToRelatedAdsViewModel}: its entry in the activity's set of view-model keys.
 */
public final class ReplicateMessageToRelatedAdsEntry {

    private ReplicateMessageToRelatedAdsEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
