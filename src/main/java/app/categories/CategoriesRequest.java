package app.categories;

import api.ApiRequest;

import app.bridge.AppPreferences;

/**
 * GET ad/category: the category tree of the stored country (type flat), parsed by
 * TreeDropDownParser and stored with Encuentra24Application.saveCategories.
 */
public class CategoriesRequest extends ApiRequest {

    public CategoriesRequest() {
        setName("SERVICE_GET_CATEGORIES");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/ad/category");
        addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        addParam("type", "flat");
        setCacheEnabled(true);
    }
}
