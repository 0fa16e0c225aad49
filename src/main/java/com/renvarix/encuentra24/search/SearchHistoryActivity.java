/*
 * Lists the stored saved searches and acts on them. onCreate loads them from AppPreferences into
 * the adapter, which reports row actions back to this activity. onItemToggle deletes a search by
 * id and reloads the whole list. onItemOpen rebuilds the ad-list query from the search's category,
 * fields and filters, then closes the screen.
 */
package com.renvarix.encuentra24.search;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;
import app.history.SearchHistoryAdapter;
import app.searchcache.SavedSearch;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The saved searches (search history): opening one runs it again in the ad list; toggling one
 * removes it.
 */
public class SearchHistoryActivity extends BaseDeepLinkActivity implements SearchHistoryAdapter.Listener {

    private SearchHistoryAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_history);
        RecyclerView list = findViewById(R.id.search_history_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchHistoryAdapter(this, this);
        list.setAdapter(adapter);
        adapter.setAllItems(AppPreferences.getInstance().getSavedSearches());
        adapter.resetVisibleItems();
    }

    @Override
    public void onItemToggle(long id) {
        AppPreferences.getInstance().removeSavedSearch(id);
        // The list is reloaded from storage instead of being edited in place, so it matches
        // exactly what removeSavedSearch left.
        adapter.setAllItems(AppPreferences.getInstance().getSavedSearches());
        adapter.resetVisibleItems();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemOpen(SavedSearch search) {
        // The fields are copied into a new HashMap for the launcher. Null filters become an empty
        // list, map mode is passed as false and sorting as null.
        HashMap<String, String> values = new HashMap<>(search.getFields());
        LaunchUtilsBase.launchAdsListFragmentWithFilter(this, search.getCategory(), false, values,
                search.getSearchFilters() == null ? new ArrayList<>() : search.getSearchFilters(), false, null);
        setResult(RESULT_OK);
        finish();
    }
}
