/*
 * Builds an uncached GET request for an ad's contact fields. The country id comes from the stored
 * preferences when the request is constructed, and the field set name comes from the caller.
 */
package app.contact2;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class ContactFieldsRequest extends ApiRequest {

    public ContactFieldsRequest(String fieldSet) {
        super();
        setName("SERVICE_GET_AD_CONTACT");
        setMethod("GET");
        addParam("countryid", String.valueOf(AppPreferences.getInstance3().getCountryId()));
        addParam("fieldset", fieldSet);
        setUrl("https://www.classifieds.example/api.php/v1/ad/fieldscontact");
        setCacheEnabled(false);
    }
}
