/*
 * Describes an uncached GET request for ad payment options, scoped by the country id read from app
 * preferences when the request is built.
 */
package app.api.payment;

import api.ApiRequest;
import app.bridge.AppPreferences;

public class AdPaymentRequest extends ApiRequest
{

    public AdPaymentRequest()
    {
        setName("SERVICE_GET_AD_PAYMENT");
        setMethod("GET");
        addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        setUrl("https://www.listings.example/api.php/v1/ad/payment");
        setCacheEnabled(false);
    }
}
