/*
 * Builds a cached GET request for the model menu of one make, sending the stored country id and
 * the given make slug as parameters.
 */
package app.fieldvalues;

import app.bridge.AppPreferences;

import api.ApiRequest;

public class StatModelRequest extends ApiRequest {

	public StatModelRequest(String makeSlug) {
		setName("STAT_MODEL_GET");
        setMethod("GET");
        setUrl("https://www.classifieds.example/api.php/v1/stat/modelmenu");
        addParam("countryid", String.valueOf(AppPreferences.getInstance3().getCountryId()));
        addParam("make", makeSlug);
        setCacheEnabled(true);
	}

}
