/*
 * Holds one ad field as plain strings: key, value, type, label and hint are set once by the
 * constructor. The untyped extras map can only be attached afterwards through setExtras, and stays
 * null until then.
 */
package ad;

import java.util.Map;

public class AdDraft {

    private Map extras;
    private String hint;
    private String key;
    private String value;
    private String type;
    private String label;

    public AdDraft(String key, String value, String type, String label, String hint){
        this.key = key;
        this.value = value;
        this.hint = hint;
        this.label = label;
        this.type = type;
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

    public void setExtras(Map extras){
        this.extras = extras;
    }
}
