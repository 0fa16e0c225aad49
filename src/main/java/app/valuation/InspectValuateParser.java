/*
 * Parses the inspect-valuation JSON into an InspectValuateResponse. A status of "error" marks it
 * not ok and passes errors to parseBody. Otherwise each entry of the fields object becomes an
 * InspectValuateField, then partner and price are read and the response is marked ok. Any failure
 * outside a single field is logged and gives ok false, possibly after some fields were already
 * added.
 */
package app.valuation;

import com.renvarix.encuentra24.model.InspectValuateField;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

public class InspectValuateParser extends ResponseCache<InspectValuateResponse> {
    @Override
    public InspectValuateResponse load(String data) {
        InspectValuateResponse response = new InspectValuateResponse();
        if (data != null) {
            try {
                JSONObject jsonBody = new JSONObject(data);
                // A missing status counts as success, so only an explicit "error" takes this
                // branch.
                if (jsonBody.has("status") && jsonBody.getString("status").equals("error")) {
                    response.setOk(false);
                    response.parseBody(jsonBody.opt("errors"));
                } else {
                    // A missing or non-object fields value throws here, and the outer catch marks
                    // the response not ok.
                    JSONObject jsonFields = jsonBody.getJSONObject("fields");

                    for (Iterator<String> keys = jsonFields.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // optJSONObject gives null when the value is not a JSON object.
                        JSONObject field = jsonFields.optJSONObject(key);
                        try {
                            response.addField(new InspectValuateField(field, key));
                        } catch (JSONException e) {
                            Logger.error(String.format("Field %s skipped: %s", field.toString(),
                                    e.getMessage()));
                        }
                    }
                    // Both partner and price are required; a missing one throws into the outer
                    // catch, leaving ok false even though fields were already added.
                    response.setPartner(jsonBody.getString("partner"));
                    response.setPrice(jsonBody.getDouble("price"));
                    response.setOk(true);
                }
            } catch (Exception e) {
                Logger.error("Error while parsing Ad Fieldset down:" +
                        e.getMessage());
                e.printStackTrace();
                response.setOk(false);
            }

        }
        return response;
    }
}
