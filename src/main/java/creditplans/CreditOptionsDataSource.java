/*
 * Parses the credit-package reply into a CreditOptionsResponse, appending one CreditOption per
 * plan object. A null body returns an empty response whose ok flag this parser does not set.
 */
package creditplans;

import com.renvarix.encuentra24.model.CreditOption;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * Parses the credit packages: {"plans": [{"id", "amount", "fee"}, ...]}, or {"status": "error", "errors": ...}.
 */
public class CreditOptionsDataSource extends ResponseCache {

    @Override
    public CreditOptionsResponse load(String data) {
        CreditOptionsResponse response = new CreditOptionsResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // A missing plans array or a non-object entry throws into the catch, which logs
                // and marks the response not ok; plans added before the failure stay in the list.
                JSONArray plans = json.getJSONArray("plans");
                for (int i = 0; i < plans.length(); i++) {
                    response.getOptions().add(new CreditOption(plans.getJSONObject(i)));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing credit plans: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
