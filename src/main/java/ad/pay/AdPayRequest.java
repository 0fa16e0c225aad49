/*
 * Builds the POST request that fetches payment details for one ad. It sends the payment method, ad
 * id, preference country id, ids of fee-bearing pay items and an optional provider-specific token.
 * Caching is turned off.
 */
package ad.pay;

import com.renvarix.encuentra24.model.PayItem;

import java.util.ArrayList;

import org.json.JSONArray;

import api.ApiRequest;

import app.bridge.AppPreferences;

/**
 * Get the Pay information of an ad
 */
public class AdPayRequest extends ApiRequest {

    /**
     * payItems is a raw list cast to PayItem elements. paymentMethod must be non-null, because the
     * token checks call equals on it.
     */
    public AdPayRequest(String paymentMethod, long adId, ArrayList payItems, String token) {
        setName("SERVICE_GET_AD_PAY");
        setMethod("POST");
        addParam("paymentmethod", paymentMethod);
        addParam("adid", String.valueOf(adId));
        addParam("countryid", String.valueOf(AppPreferences.getInstance3().getCountryId()));

        // Convert the ids of the payItems that have a fee to a json array
        if (payItems != null) {
            JSONArray positionIds = new JSONArray();
            for (PayItem payItem : (ArrayList<PayItem>) payItems) {
                // Only items whose fee is exactly 0.0 are left out. For example, ids 1, 2 and 3
                // with fees 5.0, 0.0 and 2.5 produce positionids [1,3].
                if (payItem.getFee() != 0.0D) {
                    positionIds.put(payItem.getId());
                }
            }
            putBodyParam("positionids", positionIds);
        }

        // Methods other than "stripe" or "paypal", or a null token, add no token parameter.
        if (paymentMethod.equals("stripe") && token != null) {
            addParam("stripeToken", token);
        } else if (paymentMethod.equals("paypal") && token != null) {
            addParam("paypalToken", token);
        }

        setUrl("https://www.marketplace.example/api.php/v1/ad/pay");
        setCacheEnabled(false);
    }
}
