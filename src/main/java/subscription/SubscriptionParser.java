/*
 * Turns the subscriptions reply body into a SubscriptionResult. It adds one UserSubscription per
 * key of the subscriptions object, or marks the result not ok and keeps the server's errors.
 */
package subscription;

import com.renvarix.encuentra24.model.UserSubscription;

import org.json.JSONObject;

import java.util.Iterator;

import api.ResponseCache;
import util2.Logger;

/**
 * The user's e-mail subscriptions, keyed by type: {"subscriptions": {"news": {"label", "help",
 * "ismulti", "email"}, ...}}, or {"status": "error", "errors": ...}.
 */
public class SubscriptionParser extends ResponseCache {

    @Override
    public SubscriptionResult load(String data) {
        SubscriptionResult result = new SubscriptionResult();
        // A null body returns a fresh result without setting ok either way.
        if (data == null) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(data);
            // optString gives an empty value when status is missing, so only an explicit "error"
            // takes this branch.
            if ("error".equals(json.optString("status"))) {
                result.setOk(false);
                result.parseBody(json.opt("errors"));
            } else {
                // This throws when subscriptions is missing, and the catch then marks the result
                // not ok.
                JSONObject subscriptions = json.getJSONObject("subscriptions");
                Iterator<String> types = subscriptions.keys();
                while (types.hasNext()) {
                    String type = types.next();
                    // If one entry fails, the entries already added stay in the list while ok is
                    // false.
                    result.getSubscriptions().add(new UserSubscription(type, subscriptions.getJSONObject(type)));
                }
                result.setOk(true);
            }
        } catch (Exception e) {
            Logger.error("Error while parsing subscriptions: " + e.getMessage());
            result.setOk(false);
        }
        return result;
    }
}
