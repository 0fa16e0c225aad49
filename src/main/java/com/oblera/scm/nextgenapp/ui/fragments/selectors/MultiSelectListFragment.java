/*
 * Selector that lets the user pick several string values and returns them as a list. The adapter
 * holds the items and the current selection; a list click is passed to it, the accept item
 * delivers the adapter's selection in a bundle under "RESULT", and close delivers nothing. On
 * restore, value and label lists from the bundle become list items and the saved selection is
 * reapplied.
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.adapters.ListItem;
import com.oblera.scm.nextgenapp.adapters.MultiSelectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectListFragment extends GeneralSelectListFragment<String> {

//<----------------------------- Static Fields/Methods ------------------------------------------>

    private static final String TAG = MultiSelectListFragment.class.getSimpleName();

    public static Fragment newInstance() {
        return new MultiSelectListFragment();
    }

//<----------------------------- Private fields ------------------------------------------------->

    private MultiSelectListAdapter mAdapter;
    /**
     * Selection read in onLoadState and applied once the base has restored the items.
     */
    private ArrayList<String> selected;

//<----------------------------- Fragment lifecycle methods ------------------------------------->

    public MultiSelectListFragment() {
        super();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The adapter is created once and reused on later attaches, keeping its items and
        // selection.
        if (mAdapter == null) {
            mAdapter = new MultiSelectListAdapter(context);
        }
    }

    @Override
    protected List<ListItem<String>> extractValues(Bundle savedInstanceState) {
        // Values and labels are paired by index: ["a", "b"] with ["A", "B"] gives two items;
        // labels must be at least as long as values, and both lists must be present.
        final ArrayList<String> values = savedInstanceState.getStringArrayList("VALUE_LIST");
        final ArrayList<String> labels = savedInstanceState.getStringArrayList("LABEL_LIST");

        final List<ListItem<String>> result = new ArrayList<>(values.size());
        for (int i = 0; i < values.size(); i++) {
            result.add(new ListItem<>(values.get(i), labels.get(i)));
        }

        return result;
    }

    @Override
    protected void setCurrentSelection(Bundle savedInstanceState) {
        // The bundle is not read; the selection captured in onLoadState is used, and a null one
        // leaves the adapter unchanged.
        if (selected != null) {
            mAdapter.setCurrentSelection(selected);
        }
    }

    @Override
    protected void setValues(List<ListItem<String>> values) {
        mAdapter.setListItems(values);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.multi_selection_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // Close behaves like the base class's home item, delivering no result.
            case R.id.close:
                deliverNone();
                return true;
            case R.id.accept:
                final ArrayList<String> currentSelection = mAdapter.getCurrentSelection();
                final Bundle result = new Bundle();
                result.putStringArrayList("RESULT", currentSelection);
                deliverResult(result);
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter receives the clicked view; position and id are not passed on.
        mAdapter.onClick(view);
    }

    @Override
    public void onSaveState(Bundle state) {
        super.onSaveState(state);
        // Stored under the key onLoadState reads before the base restores the lists.
        state.putStringArrayList("SELECTED_PARAMETER", mAdapter.getCurrentSelection());
    }

    /**
     * Reads the selection first, then lets the base restore the value and label lists and apply
     * the selection.
     */
    @Override
    public void onLoadState(Bundle state) {
        selected = state.getStringArrayList("SELECTED_PARAMETER");
        super.onLoadState(state);
    }

    /**
     * Scrolling, pull-to-refresh and ad index are disabled or zero here.
     */
    @Override
    public void requestScrollTo(int position) {

    }

    @Override
    public boolean activatePullToRefresh() {
        return false;
    }

    @Override
    public int getCurrentAdIndex() {
        return 0;
    }
}
