/*
 * Lists the reasons an ad can be reported. Each reason pairs a fixed key string with a string
 * resource id. The resource id is turned into display text only when getStringValue is called, so
 * the text follows the current resources.
 */
package ads.report;

import cl.evveria.R;
import resources.ResourceStrings;

public enum ReportReason {
    WRONG_CATEGORY("wrong category", R.string.TR_REASON_WRONG_CATEGORY),
    SPAM("spam", R.string.TR_REASON_SPAM),
    SOLD_RENT("sold/rent", R.string.TR_REASON_SOLD_RENT),
    PORNO("porno", R.string.TR_REASON_PORNO),
    OTHER_BAD_CONTENT("other bad content", R.string.TR_REASON_OTHER_BAD_CONTENT);

    private final String key;
    private final int resString;

    ReportReason(String key, int resString) {
        this.key = key;
        this.resString = resString;
    }

    public String getKey() {
        return key;
    }

    public String getStringValue() {
        return ResourceStrings.getString(resString);
    }
}
