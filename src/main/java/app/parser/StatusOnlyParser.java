/*
 * Reduces a JSON response to an ok flag, which is false only when the object's status equals
 * "error".
 */
package app.parser;

import org.json.JSONObject;

import util2.Logger;

import api.ResponseCache;

public class StatusOnlyParser extends ResponseCache {

    public StatusOnlyParser() {
    }

    @Override
    public StatusOnlyResult load(String stringSource) {
        StatusOnlyResult result = new StatusOnlyResult();
        // Starts as ok, so a null source still reports success, and so does text that fails to
        // parse, which is only logged.
        result.setOk(true);
        if (stringSource != null) {
            try {
                JSONObject json = new JSONObject(stringSource);
                if (json.has("status")) {
                    String status = json.optString("status");
                    if (status != null && status.equals("error")) {
                        result.setOk(false);
                    }
                }
            } catch (Exception e) {
                Logger.error("Error while parsing Ad Plans:" + e.getMessage());
                e.printStackTrace();
            }
        }
        return result;
    }

}
