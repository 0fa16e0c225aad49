/*
 * Collects search fields grouped by the response key they appeared under.
 */
package app.search.fields;

import com.renvarix.encuentra24.model.SearchField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiResponse;

public class SearchFieldsResult extends ApiResponse {

    private final Map<String, List<SearchField>> searchFields;

    public SearchFieldsResult() {
        searchFields = new HashMap<String, List<SearchField>>();
    }

    /**
     * The first field for a key creates its list and later ones append, so each list keeps the
     * order of addition; as a HashMap, the keys have no defined iteration order.
     */
    public void addSearchField(String key, SearchField field) {
        if (searchFields.containsKey(key)) {
            searchFields.get(key).add(field);
        } else {
            List<SearchField> list = new ArrayList<SearchField>();
            list.add(field);
            searchFields.put(key, list);
        }
    }

    public Map<String, List<SearchField>> getSearchFields() {
        return searchFields;
    }

}
