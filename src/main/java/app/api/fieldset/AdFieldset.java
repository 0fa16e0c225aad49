/*
 * Response holding the ad fields parsed for one fieldset, in the order they were added.
 */
package app.api.fieldset;

import com.renvarix.encuentra24.model.AdField;

import java.util.ArrayList;

import api.ApiResponse;

public class AdFieldset extends ApiResponse {
    private final ArrayList fields = new ArrayList();

    public void addField(AdField field) {
        // addField never stores a null field.
        if (field != null) {
            fields.add(field);
        }
    }

    public ArrayList getFields() {
        return fields;
    }
}
