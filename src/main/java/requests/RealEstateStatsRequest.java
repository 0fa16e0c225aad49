package requests;

import api.ApiRequest;

import app.bridge.AppPreferences;

/**
 * GET ad/region: the region tree of the current country (parsed by TreeDropDownParser), cached.
 */
public class RealEstateStatsRequest extends ApiRequest {

    public RealEstateStatsRequest() {
        setName("SERVICE_GET_AD_REGION");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/ad/region");
        if (AppPreferences.getInstance().getCountryId() != null) {
            addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        }
        setCacheEnabled(true);
    }
}
