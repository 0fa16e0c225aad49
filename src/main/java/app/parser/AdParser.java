/*
 * Parses a JSON response into an AdResult: a status of "error" gives a failed result whose body
 * comes from the errors value, and any other object becomes an Ad and succeeds.
 */
package app.parser;

import com.renvarix.encuentra24.model.Ad;

import api.ResponseCache;

import org.json.JSONObject;

public class AdParser extends ResponseCache {

    public AdParser() {
    }

    @Override
    public AdResult load(String stringSource) {
        AdResult adResponse = new AdResult();
        // A null source returns an AdResult on which setOk was never called.
        if (stringSource != null) {
            try {
                JSONObject json = new JSONObject(stringSource);
                if ("error".equals(json.optString("status"))) {
                    adResponse.setOk(false);
                    adResponse.parseBody(json.opt("errors"));
                } else {
                    adResponse.setAd(new Ad(json));
                    adResponse.setOk(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                adResponse.setOk(false);
            }
        }
        return adResponse;
    }

}
