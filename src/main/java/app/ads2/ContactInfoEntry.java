package app.ads2;

/**
 * Hilt's key module for {@link ContactInfoViewModel}: its entry in the activity's set of view-model keys.
 */
public final class ContactInfoEntry {

    private ContactInfoEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
