package app.ads2;

/**
 * Hilt's key module for {@link TalnoLinViewModel}: its entry in the activity's set of view-model keys.
 */
public final class TalnoLinEntry {

    private TalnoLinEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
