package app.ads2;

/**
 * Hilt's key module for {@link ReportUserViewModel}: its entry in the activity's set of view-model keys.
 */
public final class ReportUserEntry {

    private ReportUserEntry() {
    }

    public static boolean entry() {
        return true;
    }
}
