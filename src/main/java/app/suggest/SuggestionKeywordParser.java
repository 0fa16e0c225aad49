/*
 * Parses a suggestion reply into a KeywordSuggestionResponse. Strings in the keyword array become
 * type 1 entries with an empty value. Objects in the category array become type 2 entries built
 * from their label and value. Keywords come before categories in the list.
 */
package app.suggest;

import com.renvarix.encuentra24.model.SuggestionKeyword;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import api.ResponseCache;

public class SuggestionKeywordParser extends ResponseCache<KeywordSuggestionResponse> {

    @Override
    public KeywordSuggestionResponse load(String data) {

        KeywordSuggestionResponse response = new KeywordSuggestionResponse();

        try {
            List<SuggestionKeyword> keywords = new ArrayList<>();
            // Null data skips parsing but still reaches setOk(true), leaving the default empty
            // list.
            if(data != null) {
                JSONObject json = new JSONObject(data);

                JSONArray keywordArray = json.optJSONArray("keyword");
                if(keywordArray != null) {
                    for(int i = 0, l = keywordArray.length(); i < l ;i++) {
                        String keywordStr = keywordArray.getString(i);
                        SuggestionKeyword keyword = new SuggestionKeyword(keywordStr,"",
                                1);

                        keywords.add(keyword);
                    }
                }

                JSONArray categoryArray = json.optJSONArray("category");
                if(categoryArray != null) {
                    for(int i = 0, l = categoryArray.length(); i < l ;i++) {
                        JSONObject category = categoryArray.getJSONObject(i);

                        if(category != null) {
                            SuggestionKeyword keyword = new SuggestionKeyword(category.optString("label"),
                                    category.optString("value"),
                                    2);

                            keywords.add(keyword);
                        }
                    }
                }

                // The list is attached only after both arrays parse, so a failure part-way leaves
                // the response's empty default list.
                response.setKeywords(keywords);
            }
            // Any exception above jumps past this line, so ok is not set to true.
            response.setOk(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }
}
