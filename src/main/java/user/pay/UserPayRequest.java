/*
 * Builds the POST request for a user payment. It carries the position id, payment method,
 * preference country id and an optional provider-specific token, with caching off.
 */
package user.pay;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class UserPayRequest extends ApiRequest {

    /**
     * paymentMethod must be non-null because equals is called on it below.
     */
    public UserPayRequest(String positionId, String paymentMethod, String token) {
        setName("USER_PAY");
        setMethod("POST");
        addParam("paymentmethod", paymentMethod);
        addParam("positionid", positionId);
        addParam("countryid", String.valueOf(AppPreferences.getInstance3().getCountryId()));

        // Only "stripe" or "paypal" with a non-null token add a token parameter; any other method
        // sends none.
        if (paymentMethod.equals("stripe") && token != null) {
            addParam("stripeToken", token);
        } else if (paymentMethod.equals("paypal") && token != null) {
            addParam("paypalToken", token);
        }

        setUrl("https://www.marketplace.example/api.php/v1/user/pay");
        setCacheEnabled(false);
    }
}
