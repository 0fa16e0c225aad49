/*
 * A single shared builder gathers the category, fields, history values and filters for a search,
 * then wraps them in a SavedSearch whose id is the current time. Callers fill it with putField,
 * addHistoryValue and addSearchFilters, call build, and use clear to start over.
 */
package app.searchcache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class SavedSearchBuilder {
    private static final SavedSearchBuilder INSTANCE = new SavedSearchBuilder();
    private String category;
    private final HashMap fields = new HashMap();
    private final Set historyValues = new LinkedHashSet();
    private final ArrayList searchFilters = new ArrayList();

    private SavedSearchBuilder() {
    }

    public static SavedSearchBuilder getInstance() {
        return INSTANCE;
    }

    public void putField(String key, String value) {
        this.fields.put(key, value);
    }

    public void addSearchFilters(ArrayList filters) {
        this.searchFilters.addAll(filters);
    }

    public void addHistoryValue(String value) {
        // A value already in the set keeps its original position and is not added twice.
        this.historyValues.add(value);
    }

    /**
     * Empties the three collections but leaves the category as it was set.
     */
    public void clear() {
        this.fields.clear();
        this.historyValues.clear();
        this.searchFilters.clear();
    }

    public SavedSearch build() {
        // The new SavedSearch receives these same collection objects, so clear() or later puts
        // here also change it.
        return new SavedSearch(System.currentTimeMillis(), this.category, this.fields, this.historyValues, this.searchFilters);
    }

    public HashMap getFields() {
        return this.fields;
    }

    public ArrayList getSearchFilters() {
        return this.searchFilters;
    }

    public Set getHistoryValues() {
        return this.historyValues;
    }

    public void removeField(String key) {
        this.fields.remove(key);
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
