/*
 * Sets up a cached GET request for content features, and sends the stored country id as countryid
 * only when the preferences hold one.
 */
package app.parse;

import api.ApiRequest;

import app.bridge.AppPreferences;

public class ContentFeaturesRequest extends ApiRequest {

	public ContentFeaturesRequest() {
		setName("CONTENT_FEATURES");
		setMethod("GET");
		setUrl("https://www.marketplace.example/api.php/v1/content/features");

		if (AppPreferences.getInstance().getCountryId() != null) {
			String countryId = String.valueOf(AppPreferences.getInstance()
					.getCountryId());
			addParam("countryid", countryId);
		}

        setCacheEnabled(true);
    }
}
