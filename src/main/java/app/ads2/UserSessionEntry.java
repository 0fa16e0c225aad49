package app.ads2;

/**
 * Hilt's key module for {@link UserSessionViewModel}: its entry in the activity's set of view-model keys.
 */
public final class UserSessionEntry {

    private UserSessionEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
