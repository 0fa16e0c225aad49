/*
 * Gathers StatField entries into a list as a response is filled in, and getFields returns that
 * list itself.
 */
package app.api.stats;

import api.ApiResponse;

import com.renvarix.encuentra24.model.StatField;

import java.util.ArrayList;

public class StatFieldsResponse extends ApiResponse {

    private final ArrayList fields;

    public StatFieldsResponse() {
        super();
        fields = new ArrayList();
    }

    /**
     * Null fields are ignored, so the list holds only non-null entries in the order they were
     * added.
     */
    public void addField(final StatField field) {
        if (field != null) {
            fields.add(field);
        }
    }

    public ArrayList getFields() {
        return fields;
    }
}
