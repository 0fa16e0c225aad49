/*
 * Builds a GET request for keyword suggestions that always carries a countryid parameter; setTerm
 * and setCategorySlug add the search term and category slug before the request is sent.
 */
package app.suggest;

import com.renvarix.encuentra24.activities.LongToStringFunction;

import java9.util.Optional;

import api.ApiRequest;
import app.bridge.AppPreferences;

public class KeywordSuggestionRequest extends ApiRequest {
	
	public KeywordSuggestionRequest() {
		setName("GET_KEYWORD_SUGGESTIONS");
		setMethod("GET");
		setUrl("https://www.classifieds.example/api.php/v1/ad/keywordsuggestion");
		
		// A null country id yields an empty parameter instead of no parameter.
		String countryId = (String) Optional.ofNullable(AppPreferences.getInstance3().getCountryId())
				.map(new LongToStringFunction())
				.orElse("");

		addParam("countryid", countryId);
	}
	
	public void setTerm(String term) {
		addParam("term", term);
	}
	
	public void setCategorySlug(String categorySlug) {
		addParam("categoryslug", categorySlug);
	}


}
