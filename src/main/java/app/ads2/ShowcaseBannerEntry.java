package app.ads2;

/**
 * Hilt's key module for {@link ShowcaseBannerViewModel}: its entry in the activity's set of view-model keys.
 */
public final class ShowcaseBannerEntry {

    private ShowcaseBannerEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
