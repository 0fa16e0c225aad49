/*
 * Turns the raw response text of an ad post into an AdResult. An error status copies the errors
 * into the result, and a body with a fieldset becomes an Ad and marks the result ok.
 */
package app.ad.post;

import com.renvarix.encuentra24.model.Ad;

import org.json.JSONObject;

import api.ResponseCache;
import app.parser.AdResult;
import util2.Logger;

public class AdPostParser extends ResponseCache {

    @Override
    public AdResult load(String in) {
        AdResult response = new AdResult();
        response.setOk(false);
        if (in != null) {
            try {
                JSONObject json = new JSONObject(in);
                // optString yields an empty string when status is absent, so only an explicit
                // error takes this branch; a body with neither error nor fieldset stays not ok, as
                // does null input.
                if ("error".equals(json.optString("status"))) {
                    response.setOk(false);
                    response.parseBody(json.opt("errors"));

                } else if (json.has("fieldset")) {
                    response.setAd(new Ad(json));
                    response.setOk(true);
                }
            } catch (Exception e) {
                Logger.error("Error while parsing tree drop down:" + e.getMessage());
                e.printStackTrace();
                response.setOk(false);
            }
        }
        return response;
    }
}
