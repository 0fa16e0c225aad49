/*
 * Turns the raw ad position reply into an AdPositionResponse by reading the integer "position"
 * field of the JSON body.
 */
package app.adposition;

import api.ResponseCache;

import org.json.JSONObject;

import util2.Logger;

public class AdPositionParser extends ResponseCache {
    @Override
    public AdPositionResponse load(String response) {
        AdPositionResponse adPositionResponse = new AdPositionResponse();
        if (response != null) {
            try {
                // getInt throws when the body isn't JSON or "position" is missing or not numeric,
                // so ok is set only after it succeeds. A null response skips parsing and returns
                // the new response untouched.
                adPositionResponse.setPosition(new JSONObject(response).getInt("position"));
                adPositionResponse.setOk(true);
            } catch (Exception e) {
                StringBuilder sb = new StringBuilder();
                sb.append("Error while parsing Ad Fieldset down:");
                sb.append(e.getMessage());
                Logger.error(sb.toString());
                e.printStackTrace();
                adPositionResponse.setOk(false);
            }
        }
        return adPositionResponse;
    }
}
