/*
 * Parses a field-options reply into a FieldOptionsResponse, adding one AdFieldChoice per element
 * of choices. A null body returns an empty response without setting ok.
 */
package fieldoptions;

import com.renvarix.encuentra24.model.AdFieldChoice;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * Parses a field's choices: {"choices": [{"val", "label", "logo"}, ...]}, or {"status": "error", "errors": ...}.
 */
public class FieldOptionsService extends ResponseCache {

    @Override
    public FieldOptionsResponse load(String data) {
        FieldOptionsResponse response = new FieldOptionsResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // A missing choices array or a non-object element throws into the catch, which
                // logs and marks the response not ok; choices added before that point remain in
                // the list.
                JSONArray choices = json.getJSONArray("choices");
                for (int i = 0; i < choices.length(); i++) {
                    response.getChoices().add(new AdFieldChoice(choices.getJSONObject(i)));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing field options: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
