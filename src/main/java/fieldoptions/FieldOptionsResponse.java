/*
 * Holds a field's choices in a final list that FieldOptionsService fills by appending to it
 * directly.
 */
package fieldoptions;

import com.renvarix.encuentra24.model.AdFieldChoice;

import java.util.ArrayList;

import api.ApiResponse;

public class FieldOptionsResponse extends ApiResponse {

    private final ArrayList<AdFieldChoice> choices = new ArrayList<>();

    public ArrayList<AdFieldChoice> getChoices() {
        return choices;
    }
}
