package app.ads2;

/**
 * Hilt's key module for {@link PublishAdsCategoriesViewModel}: its entry in the activity's set of view-model keys.
 */
public final class PublishAdsCategoriesEntry {

    private PublishAdsCategoriesEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
