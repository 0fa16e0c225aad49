package app.teldera;

import org.json.JSONObject;

import util2.Logger;

import api.ResponseCache;

public class WelveLinParser extends ResponseCache {

    public WelveLinParser() {
    }

    /**
     * Only a status of "error" clears the ok flag. The rest of the body is not read.
     */
    @Override
    public WelveLinResult load(String stringSource) {
        WelveLinResult result = new WelveLinResult();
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
