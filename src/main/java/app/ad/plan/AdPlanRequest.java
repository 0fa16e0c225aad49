/*
 * Builds the uncached GET request for the ad plans of a category in the country stored in app
 * preferences, optionally for one ad.
 */
package app.ad.plan;

import api.ApiRequest;
import app.bridge.AppPreferences;

public class AdPlanRequest extends ApiRequest {
    public AdPlanRequest(String category, Long adId) {
        setName("SERVICE_GET_AD_PLAN");
        setMethod("GET");
        addParam("countryid", String.valueOf(AppPreferences.getInstance3().getCountryId()));
        addParam("categoryslug", category);
        // With a null ad id, plans are requested for the category alone.
        if (adId != null) {
            addParam("adid", String.valueOf(adId));
        }
        setUrl("https://www.classifieds.example/api.php/v1/ad/plan");
        setCacheEnabled(false);
    }
}
