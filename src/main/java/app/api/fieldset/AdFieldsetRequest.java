/*
 * Describes a cached GET request for the field details of one fieldset, scoped to the country id
 * stored in the app preferences.
 */
package app.api.fieldset;

import app.bridge.AppPreferences;

import api.ApiRequest;

public class AdFieldsetRequest extends ApiRequest {

    public AdFieldsetRequest(String id) {
        super();
        this.setName("SERVICE_GET_AD_FIELDSET");
        this.setMethod("GET");
        // The country id is read once here, so a later change to the stored country does not
        // affect a request that is already built.
        this.addParam("countryid", String.valueOf(AppPreferences.getInstance().getCountryId()));
        this.addParam("fieldset", id);
        this.setUrl("https://www.classifieds.example/api.php/v1/ad/fieldsdetail");
        this.setCacheEnabled(true);
    }
}
