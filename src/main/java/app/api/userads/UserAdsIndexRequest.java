/*
 * Builds a GET request for the ad index endpoint, scoped by the stored country id.
 */
package app.api.userads;

import api.ApiRequest;
import app.bridge.AppPreferences;

public class UserAdsIndexRequest extends ApiRequest
{

    public UserAdsIndexRequest(int i)
    {
        setName("SERVICE_USER_ADS_INDEX");
        setMethod("GET");
        setUrl("https://www.listings.example/api.php/v1/ad/index");
        addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        // Only an argument of 0 adds per_page=20; any other value sends no page size at all.
        if(i == 0)
            addParam("per_page", String.valueOf(20));
    }
}
