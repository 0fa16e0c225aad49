/*
 * Parses the payment-log reply into a PaymentLogResponse: a null body returns it untouched, an
 * error status copies the errors, and otherwise payments are added and state attached when
 * present.
 */
package app.api.paymentlog;

import com.renvarix.encuentra24.model.Payment;
import com.renvarix.encuentra24.model.State;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;
import util2.Logger;

/**
 * {"payments": [payment, ...], "state": {"totalPages", ...}}, or {"status": "error", "errors": ...}.
 */
public class PaymentLogParser extends ResponseCache {

    @Override
    public PaymentLogResponse load(String data) {
        PaymentLogResponse response = new PaymentLogResponse();
        if (data == null) {
            return response;
        }
        try {
            JSONObject json = new JSONObject(data);
            if ("error".equals(json.optString("status"))) {
                response.setOk(false);
                response.parseBody(json.opt("errors"));
            } else {
                // A missing payments array throws into the catch, so the response fails even
                // though the status was not an error; payments parsed before a bad entry stay
                // added.
                JSONArray payments = json.getJSONArray("payments");
                for (int i = 0; i < payments.length(); i++) {
                    response.addPayment(new Payment(payments.getJSONObject(i)));
                }
                // optJSONObject returns null for a missing or non-object state, leaving the
                // response's state unset.
                JSONObject state = json.optJSONObject("state");
                if (state != null) {
                    response.setState(new State(state));
                }
                response.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing the payment log: " + e.getMessage());
            response.setOk(false);
        }
        return response;
    }
}
