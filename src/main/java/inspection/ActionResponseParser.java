/*
 * Turns an action's JSON reply into an InspectionActionResult: ok when a status exists and is not
 * "error", otherwise not ok, with the errors value handed to parseBody.
 */
package inspection;

import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

/**
 * parses the json response with at least a status element
 */
public class ActionResponseParser
        extends ResponseCache {

    @Override
    public InspectionActionResult load(String raw_data) {
        InspectionActionResult r = new InspectionActionResult();
        // Null input returns the result exactly as constructed.
        if (raw_data != null) {
            try {
                JSONObject json = new JSONObject(raw_data);
                // A reply without a status counts as failure; for example, {} gives ok=false and
                // parseBody(null).
                if (json.has("status") && !json.getString("status").equals("error")) {
                    r.setOk(true);
                } else {
                    r.setOk(false);
                    r.parseBody(json.opt("errors"));
                }
            } catch (Exception e) {
                Logger.c("Error while parsing Ad Fieldset down:" + e.getMessage());
                e.printStackTrace();
                r.setOk(false);
            }
        }
        return r;
    }
}
