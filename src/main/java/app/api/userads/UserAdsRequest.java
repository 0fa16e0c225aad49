/*
 * Builds a GET request for the user's own ads, scoped by the stored country id. Callers add the
 * optional filter, page and page-size parameters through the setters before sending.
 */
package app.api.userads;

import api.ApiRequest;
import app.bridge.AppPreferences;

public class UserAdsRequest extends ApiRequest
{

    public UserAdsRequest()
    {
        setName("SERVICE_USER_ADS");
        setMethod("GET");
        setUrl("https://www.listings.example/api.php/v1/ad");
        addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
    }

    public void setFilter(String s)
    {
        addParam("filter", s);
    }

    public void setPage(int i)
    {
        addParam("page", String.valueOf(i));
    }

    public void setPerPage(int i)
    {
        addParam("per_page", String.valueOf(i));
    }
}
