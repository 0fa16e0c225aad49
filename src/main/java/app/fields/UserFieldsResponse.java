/*
 * Collects parsed UserField objects. addField ignores null, and getFields returns the internal
 * list itself, so changes made by callers are seen by the response.
 */
package app.fields;

import com.renvarix.encuentra24.model.UserField;

import java.util.ArrayList;

import api.ApiResponse;

public class UserFieldsResponse
        extends ApiResponse
{
    private final ArrayList<UserField> fields = new ArrayList();

    public UserFieldsResponse() {
    }

    public void addField(UserField f) {
        if (f != null) {
            fields.add(f);
        }
    }

    public ArrayList<UserField> getFields() {
        return fields;
    }
}
