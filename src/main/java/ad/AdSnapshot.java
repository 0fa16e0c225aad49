/*
 * Copies an AdDraft's six fields at construction into a holder that has getters only, so none of
 * its fields can be reassigned afterwards.
 */
package ad;

import java.util.Map;

public class AdSnapshot {

    private Map extras;
    private String hint;
    private String key;
    private String value;
    private String type;
    private String label;

    public AdSnapshot(AdDraft draft){
        this.key = draft.getKey();
        this.value = draft.getValue();
        this.label = draft.getLabel();
        this.type = draft.getType();
        this.hint = draft.getHint();
        // Keeps the draft's Map object rather than a copy, so later edits made through that map
        // show here too; a later setExtras on the draft does not.
        this.extras = draft.getExtras();
    }

    public Map getExtras() {
        return extras;
    }

    public String getHint() {
        return hint;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
