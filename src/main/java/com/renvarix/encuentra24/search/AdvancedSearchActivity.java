/*
 * Builds an advanced-search form and turns its choices into an ad-list query. onCreate reads the
 * filter from the launching intent and requests the country's search fields. The reply is passed
 * to the UI thread, where showFields picks the field list for the filter's category and adds one
 * builder per field. The builders list is the state shared with search(). search() reads every
 * builder and records the non-empty values both in a map for the list screen and in the shared
 * saved-search builder, then closes the screen.
 */
package com.renvarix.encuentra24.search;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import app.bridge.AppPreferences;
import app.search.fields.SearchFieldsParser;
import app.search.fields.SearchFieldsRequest;
import app.search.fields.SearchFieldsResult;
import app.searchcache.SavedSearch;
import app.searchcache.SavedSearchBuilder;

import api.ApiResponse;
import api.NetworkService;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Filter;
import com.renvarix.encuentra24.model.SearchField;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util2.Logger;

/**
 * Advanced search: one SearchFieldBuilder per search field of the filter's category (GET
 * list/searchfields). "Search" keeps the chosen values as a saved search and opens the list with
 * them.
 */
public class AdvancedSearchActivity extends BaseDeepLinkActivity {

    /**
     * Told when a field's selection changes the whole search (true) or only clears it (false).
     */
    public interface ResultListener {
        void onResult(boolean changed);
    }

    /**
     * Told of each value a field takes.
     */
    public interface ValueListener {
        void onValueSelected(String value);
    }

    /**
     * Filled only by showFields, one builder per field. If search() runs before the reply has
     * arrived, this list is empty and the ad list opens with no field values.
     */
    private final List<SearchFieldBuilder> builders = new ArrayList<>();
    private ViewGroup container;
    private Filter filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_search);
        container = findViewById(R.id.advanced_search_container);
        Button searchButton = findViewById(R.id.advanced_search_button);
        searchButton.setOnClickListener(view -> search());
        // A missing extra falls back to an empty Filter, so the later filter calls have an object
        // to work on, though its slug may still be null.
        filter = getIntent().getParcelableExtra(LaunchUtilsBase.EXTRA_FILTER);
        if (filter == null) {
            filter = new Filter();
        }
        // A missing country is sent as 0 instead of unboxing null, which would throw.
        Long countryId = AppPreferences.getInstance().getCountryId();
        new NetworkService(new SearchFieldsParser()).execute(new SearchFieldsRequest(countryId == null ? 0 : countryId, false), this);
    }

    @Override
    public void onCallObtained(String requestTag, ApiResponse response) {
        // Only the search-fields reply is handled here; every other tag goes to the base activity.
        if ("SEARCH_FIELDS".equals(requestTag)) {
            runOnUiThread(() -> showFields(response));
        } else {
            super.onCallObtained(requestTag, response);
        }
    }

    private void showFields(ApiResponse response) {
        // A failed reply leaves the form empty. The isFinishing check keeps views from being added
        // to a screen that is closing.
        if (!response.isOk() || isFinishing()) {
            return;
        }
        // Field lists are keyed by fieldset rather than by category, so the category slug is first
        // mapped to its fieldset.
        String fieldset = filter.getCategorySlug() == null ? null
                : Encuentra24Application.getInstanceOrNull().findFieldsetBySlug(filter.getCategorySlug());
        List<SearchField> fields = ((SearchFieldsResult) response).getSearchFields().get(fieldset);
        // An unknown fieldset yields no list, and the form stays empty.
        if (fields == null) {
            return;
        }
        for (SearchField field : fields) {
            // Each builder is handed the shared container. Its result listener does nothing here,
            // and no value listener is given.
            builders.add(new SearchFieldBuilder(container, field, changed -> { }, null));
        }
    }

    private void search() {
        HashMap<String, String> values = new HashMap<>();
        SavedSearchBuilder savedSearch = SavedSearchBuilder.getInstance();
        // The saved-search builder comes from getInstance and is shared, so it is cleared first to
        // drop the values of any earlier search.
        savedSearch.clear();
        savedSearch.setCategory(filter.getCategorySlug());
        for (SearchFieldBuilder builder : builders) {
            // commitTextValue is called before buildSearchField for every builder, so the field
            // read next reflects that commit.
            builder.commitTextValue();
            SearchField field = builder.buildSearchField();
            // Null or empty values are skipped, so untouched fields neither narrow the list nor
            // enter the saved search or its history.
            if (field != null && field.getValue() != null && !field.getValue().isEmpty()) {
                values.put(field.getField(), field.getValue());
                savedSearch.putField(field.getField(), field.getValue());
                // The history entry uses the builder's label text when there is one, and the raw
                // value otherwise.
                savedSearch.addHistoryValue(builder.getLabelText() != null ? builder.getLabelText() : field.getValue());
            }
        }
        // A failure to build or store the saved search is only logged. The list still opens with
        // the chosen values.
        try {
            SavedSearch search = savedSearch.build();
            AppPreferences.getInstance().addSavedSearch(search);
        } catch (Exception e) {
            Logger.error("Search not saved: " + e.getMessage());
        }
        // The values map, not the saved search, carries the choices to the list. Category, map
        // flag and sorting come from the filter, and an empty list of extra filters is passed.
        LaunchUtilsBase.launchAdsListFragmentWithFilter(this, filter.getCategorySlug(), filter.isHasMap(), values,
                new ArrayList<>(), false, filter.getSorting());
        // RESULT_OK tells the caller that a search was launched before this screen closes.
        setResult(RESULT_OK);
        finish();
    }
}
