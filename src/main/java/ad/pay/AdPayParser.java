/*
 * Turns a raw response body into an AdPayResponse. The body is parsed as JSON into an AdPay, and
 * the ok flag records whether that parse succeeded.
 */
package ad.pay;

import com.renvarix.encuentra24.model.AdPay;

import org.json.JSONObject;

import api.ResponseCache;

import util2.Logger;

public class AdPayParser extends ResponseCache {

    @Override
    public AdPayResponse load(String body) {
        AdPayResponse adPayResponse = new AdPayResponse();
        // A null body skips parsing, so the response comes back with neither ok nor adPay set
        // here.
        if (body != null) {
            try {
                JSONObject jsonObject = new JSONObject(body);
                adPayResponse.setAdPay(new AdPay(jsonObject));
                adPayResponse.setOk(true);

            } catch (Exception e) {
                Logger.error("Error while parsing Ad pay:" + e.getMessage());
                e.printStackTrace();
                adPayResponse.setOk(false);
            }
        }
        return adPayResponse;
    }
}
