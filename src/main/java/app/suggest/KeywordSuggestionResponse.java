/*
 * Holds parsed suggestions in a list that starts empty, so getKeywords returns null only after
 * setKeywords(null); the list is stored and returned without copying.
 */
package app.suggest;

import com.renvarix.encuentra24.model.SuggestionKeyword;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;

public class KeywordSuggestionResponse extends ApiResponse {
	private List<SuggestionKeyword> keywords;
	
	public KeywordSuggestionResponse() {
		keywords = new ArrayList<>();
	}

	public List<SuggestionKeyword> getKeywords() {
		return keywords;
	}

	public void setKeywords(List<SuggestionKeyword> keywords) {
		this.keywords = keywords;
	}
}
