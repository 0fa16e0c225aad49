/*
 * Holds one saved search (an id, a category, string field values, an ordered set of history values
 * and a list of search filters) and converts it to and from JSON. toJson writes the keys "id",
 * "category", "fields", "history_values" and "search_filters", and the JSONObject constructor
 * reads the same keys back, so the two sides must change together. Reading tolerates absent arrays
 * by leaving the matching collection empty.
 */
package app.searchcache;

import com.renvarix.encuentra24.model.SearchFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util2.StringUtils;

public class SavedSearch {
    /**
     * Ids given by SavedSearchBuilder are the build time in milliseconds; when read from JSON, a
     * missing id becomes 0.
     */
    private final long id;
    private final String category;
    /**
     * Maps field key to value; toJson casts every value to String, so a non-String value throws
     * ClassCastException there.
     */
    private final HashMap fields;
    private Set historyValues;
    private ArrayList searchFilters;

    /**
     * Stores the given collections as they are, so later changes the caller makes to them show in
     * this search.
     */
    public SavedSearch(long id, String category, HashMap fields, Set historyValues, ArrayList searchFilters) {
        this.id = id;
        this.category = category;
        this.fields = fields;
        this.historyValues = historyValues;
        this.searchFilters = searchFilters;
    }

    public String getCategory() {
        return this.category;
    }

    public HashMap getFields() {
        return this.fields;
    }

    public long getId() {
        return this.id;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", this.id);
        jsonObject.put("category", this.category);

        JSONArray fieldsArray = new JSONArray();
        // Each field becomes {"key": k, "value": v} in the "fields" array, in HashMap iteration
        // order rather than insertion order.
        for (String fieldKey : (Set<String>) this.fields.keySet()) {
            JSONObject fieldObject = new JSONObject();
            fieldObject.put("key", fieldKey);
            fieldObject.put("value", this.fields.get(fieldKey));
            // Fields with an empty value are left out
            if (!StringUtils.isEmpty((String) this.fields.get(fieldKey))) {
                fieldsArray.put(fieldObject);
            }
        }
        jsonObject.put("fields", fieldsArray);

        JSONArray historyArray = new JSONArray();
        // Every history value must be a String; the JSON constructor restores them into a
        // LinkedHashSet in array order.
        for (String value : (Set<String>) this.historyValues) {
            historyArray.put(value);
        }
        jsonObject.put("history_values", historyArray);

        JSONArray searchFiltersArray = new JSONArray();
        // Each element is cast to SearchFilter, and only slug, name, parent slug and field are
        // written, so any other filter state is not kept.
        Iterator<SearchFilter> filterIterator = this.searchFilters.iterator();
        while (filterIterator.hasNext()) {
            SearchFilter filter = filterIterator.next();
            JSONObject searchFilterObject = new JSONObject();
            searchFilterObject.put("search_filter_slug", filter.getSlug());
            searchFilterObject.put("search_filter_name", filter.getName());
            searchFilterObject.put("search_filter_slug_parent", filter.getParentSlug());
            searchFilterObject.put("search_filter_field", filter.getField());
            searchFiltersArray.put(searchFilterObject);
        }
        jsonObject.put("search_filters", searchFiltersArray);

        return jsonObject;
    }

    public ArrayList getSearchFilters() {
        return this.searchFilters;
    }

    public Set getHistoryValues() {
        return this.historyValues;
    }

    public SavedSearch(JSONObject json) throws JSONException {
        this.id = json.optLong("id");
        this.category = json.optString("category");

        // An absent or non-array "fields" leaves the map empty.
        JSONArray fieldsArray = json.optJSONArray("fields");
        this.fields = new HashMap();
        if (fieldsArray != null) {
            for (int i = 0; i < fieldsArray.length(); i++) {
                JSONObject fieldJson = fieldsArray.getJSONObject(i);
                // The key falls back to "" through optString, but getString throws JSONException
                // when "value" is missing, which aborts the whole constructor.
                this.fields.put(fieldJson.optString("key"), fieldJson.getString("value"));
            }
        }

        JSONArray historyArray = json.optJSONArray("history_values");
        // A LinkedHashSet keeps array order and drops repeats, so ["a","b","a"] yields {a, b}.
        this.historyValues = new LinkedHashSet();
        if (historyArray != null) {
            for (int i = 0; i < historyArray.length(); i++) {
                this.historyValues.add(historyArray.getString(i));
            }
        }

        JSONArray filtersArray = json.optJSONArray("search_filters");
        this.searchFilters = new ArrayList();
        if (filtersArray != null) {
            for (int i = 0; i < filtersArray.length(); i++) {
                // getJSONObject throws if an element isn't an object; missing filter keys become
                // "" through optString.
                JSONObject filterJSON = filtersArray.getJSONObject(i);
                SearchFilter searchFilter = new SearchFilter();
                searchFilter.setSlug(filterJSON.optString("search_filter_slug"));
                searchFilter.setName(filterJSON.optString("search_filter_name"));
                searchFilter.setParentSlug(filterJSON.optString("search_filter_slug_parent"));
                searchFilter.setField(filterJSON.optString("search_filter_field"));
                this.searchFilters.add(searchFilter);
            }
        }
    }
}
