/*
 * Turns the raw text of the ad payment call into an AdPaymentResponse: an error status hands the
 * errors to parseBody, otherwise each entry of payments becomes an AdPayment.
 */
package payments;

import com.renvarix.encuentra24.model.AdPayment;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import app.api.payment.AdPaymentResponse;
import util2.Logger;

/**
 * Parses the payment methods of the ad payment call: {"payments": [{"id", "name", "amount"}, ...]},
 * or {"status": "error", "errors": ...}.
 */
public class PaymentDataSource extends ResponseCache {

    @Override
    public AdPaymentResponse load(String data) {
        AdPaymentResponse response = new AdPaymentResponse();
        // Null input returns a fresh response without calling setOk.
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // A missing payments array or a bad entry throws into the catch; payments added
                // before the failure stay in the response, which is then marked not ok.
                JSONArray items = json.getJSONArray("payments");
                for (int i = 0; i < items.length(); i++) {
                    response.addPayment(new AdPayment(items.getJSONObject(i)));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing payment methods: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
