/*
 * Shows a flat list of string choices and returns the tapped item's value. Values and labels come
 * from two parallel string lists in a Bundle and are paired by index into ListItems for a
 * SingleSelectListAdapter. Tapping an item puts its value under RESULT and finishes the activity
 * through deliverResult. The current selection is saved and restored under "SELECTED_PARAMETER".
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.adapters.ListItem;
import com.oblera.scm.nextgenapp.adapters.SingleSelectListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectListFragment extends GeneralSelectListFragment<String> {

    private static final String TAG = SingleSelectListFragment.class.getSimpleName();

    private SingleSelectListAdapter mAdapter;


    public SingleSelectListFragment() {
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Creates the adapter only on the first attach, so a reattached instance keeps its items
        // and selection.
        if (mAdapter == null) {
            mAdapter = new SingleSelectListAdapter(context);
        }
    }


    public static Fragment newInstance() {
        SingleSelectListFragment singleSelectListFragment = new SingleSelectListFragment();
        return singleSelectListFragment;
    }

    @Override
    protected List<ListItem<String>> extractValues(
            final Bundle bundle) {

        // Both lists must be present and "LABEL_LIST" at least as long as "VALUE_LIST". A missing
        // list throws NullPointerException and a shorter label list throws
        // IndexOutOfBoundsException.
        ArrayList<String> values = bundle.getStringArrayList("VALUE_LIST");
        ArrayList<String> labels = bundle.getStringArrayList("LABEL_LIST");
        List<ListItem<String>> results = new ArrayList<>(values.size());
        for (int i = 0; i < values.size(); ++i) {
            // Pairs by index. For example, values [a, b] and labels [A, B] give items (a, A) and
            // (b, B).
            results.add(new ListItem<>(values.get(i), labels.get(i)));
        }
        return results;
    }

    @Override
    protected void setCurrentSelection(
            final Bundle bundle) {

        String value = bundle.getString("SELECTED_VALUE");
        // A missing "SELECTED_VALUE" leaves the adapter's current selection untouched.
        if (value != null) {
            mAdapter.setCurrentSelection(value);
        }
    }

    @Override
    protected void setValues(
            final List<ListItem<String>> value) {

        mAdapter.setListItems(value);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void requestScrollTo(final int position) {
        // Nothing
    }

    @Override
    public int getCurrentAdIndex() {
        return 0;
    }

    @Override
    public boolean activatePullToRefresh() {
        return false;
    }

    @Override
    public SingleSelectListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id) {

        final Bundle extras = new Bundle();
        // The cast relies on every item holding String data, as built by extractValues.
        final String value = (String) mAdapter.getItem(position).getData();
        extras.putString(RESULT, value);
        deliverResult(extras);
    }

    @Override
    public void onSaveState(final Bundle bundle) {
        super.onSaveState(bundle);
        bundle.putString("SELECTED_PARAMETER", mAdapter.getCurrentSelection());
    }

    @Override
    public void onLoadState(final Bundle savedInstanceState) {
        super.onLoadState(savedInstanceState);
        // Unlike setCurrentSelection, this also passes a null value to the adapter when the key is
        // absent.
        mAdapter.setCurrentSelection(savedInstanceState.getString("SELECTED_PARAMETER"));
    }
}
