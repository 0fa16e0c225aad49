package app.ads2;

/**
 * Hilt's key module for {@link RequestedAdFieldsViewModel}: its entry in the activity's set of view-model keys.
 */
public final class RequestedAdFieldsEntry {

    private RequestedAdFieldsEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
