package app.ads2;

/**
 * Hilt's key module for {@link BlockUserViewModel}: its entry in the activity's set of view-model keys.
 */
public final class BlockUserEntry {

    private BlockUserEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
