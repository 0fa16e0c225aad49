/*
 * Holds the parsed inspection fields in insertion order and the partner name, which starts empty.
 */
package inspection;

import com.renvarix.encuentra24.model.InspectValuateField;

import java.util.ArrayList;

import api.ApiResponse;

public class InspectionResult extends ApiResponse
{
    private final ArrayList fields = new ArrayList();
    private String partner = "";

    public InspectionResult() {
    }

    /**
     * Null fields are ignored.
     */
    public void addField(InspectValuateField field) {
        if (field != null) {
            this.fields.add(field);
        }
    }

    /**
     * Returns the internal list itself, so a caller's changes affect this result.
     */
    public ArrayList getFields() {
        return fields;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

}
