/*
 * Turns the ad/option reply text into an AdOptionResponse: a null body returns the response
 * untouched, an error status copies the errors into it, and otherwise each options entry becomes
 * an AdOption.
 */
package adoption;

import com.renvarix.encuentra24.model.AdOption;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * {"options": [{"name": ..., "items": [option item, ...]}, ...]}, or {"status": "error", "errors": ...}.
 */
public class AdDetailPolicy extends ResponseCache {

    @Override
    public AdOptionResponse load(String data) {
        AdOptionResponse response = new AdOptionResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            // optString gives an empty string when status is missing, so only an explicit "error"
            // takes the failure path.
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // A missing options array throws, so the catch marks the response failed.
                JSONArray options = json.getJSONArray("options");
                for (int i = 0; i < options.length(); i++) {
                    response.getOptions().add(new AdOption(options.getJSONObject(i)));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing the ad options: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
