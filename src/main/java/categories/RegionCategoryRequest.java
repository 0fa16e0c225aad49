package categories;

import app.bridge.AppPreferences;

import api.ApiRequest;

/**
 * Cached GET of the property-category menu for one region of the stored country (price
 * statistics).
 */
public class RegionCategoryRequest extends ApiRequest {
    public RegionCategoryRequest(String regionSlug) {
        setName("STAT_CAT_GET");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/stat/categorymenu");
        addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        addParam("region", regionSlug);
        setCacheEnabled(true);
    }
}
