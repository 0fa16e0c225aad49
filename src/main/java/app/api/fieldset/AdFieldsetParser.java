/*
 * Builds an AdFieldset from a JSON array response, turning each element into an AdField and
 * tolerating individual bad fields.
 */
package app.api.fieldset;

import com.renvarix.encuentra24.model.AdField;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

public class AdFieldsetParser extends ResponseCache {
    @Override
    public AdFieldset load(String responseString) {
        AdFieldset ret = new AdFieldset();
        // For a null response nothing is parsed and setOk is never called.
        if (responseString != null) {
            try {
                JSONArray allFields = new JSONArray(responseString);
                for (int j = 0; j < allFields.length(); j++) {
                    JSONObject obj = allFields.getJSONObject(j);
                    // A JSONException from one field only logs and skips that field, and the rest
                    // of the array is still parsed and marked ok.
                    try {
                        ret.addField(new AdField(obj));
                    } catch (
                            JSONException e) {

                        Logger.error(String.format("Field %s skipped: %s", obj.toString(), e.getMessage()));
                    }
                }
                ret.setOk(true);
            } catch (Exception e) {
                Logger.error("Error while parsing Ad Fieldset down:" +
                        e.getMessage());
                e.printStackTrace();
                ret.setOk(false);
            }
        }
        return ret;
    }
}
