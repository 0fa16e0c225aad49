package app.ads2;

/**
 * Hilt's key module for {@link AdVisibilityViewModel}: its entry in the activity's set of view-model keys.
 */
public final class AdVisibilityEntry {

    private AdVisibilityEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
