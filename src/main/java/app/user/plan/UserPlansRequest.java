/*
 * Builds an uncached GET for the user's plans, sending the country id read from AppPreferences at
 * construction as the countryid parameter.
 */
package app.user.plan;

import api.ApiRequest;
import app.bridge.AppPreferences;

public class UserPlansRequest extends ApiRequest {

    public UserPlansRequest() {
        super();
        setName("SERVICE_GET_USER_PLAN");
        setMethod("GET");
        addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        setUrl("https://www.classifieds.example/api.php/v1/user/plan");
        setCacheEnabled(false);
    }
}
