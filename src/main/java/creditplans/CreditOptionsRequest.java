/*
 * Builds the credit plans request, scoped to the stored country when one is set.
 */
package creditplans;

import api.ApiRequest;
import app.bridge.AppPreferences;

/**
 * GET user/creditplans: the credit packages on sale in the current country.
 */
public class CreditOptionsRequest extends ApiRequest {

    public CreditOptionsRequest() {
        setName("CREDIT_PLANS");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/user/creditplans");
        Object countryId = AppPreferences.getInstance().getCountryId();
        if (countryId != null) {
            addParam("countryid", String.valueOf(countryId));
        }
        // Caching follows the country: it is enabled when a countryid parameter was added and
        // disabled when no country is stored.
        setCacheEnabled(countryId != null);
    }
}
