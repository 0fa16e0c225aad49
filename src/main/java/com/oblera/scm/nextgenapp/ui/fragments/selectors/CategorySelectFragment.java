/*
 * Tree selector for categories that waits for category data before showing its list. onCreate
 * picks the stored data key from the endpoint type and, when arguments exist, builds the tree
 * adapter. While resumed it listens on the message bus: a successful search or insert category
 * update matching the endpoint type initializes the adapter with any restored selection and shows
 * the list, and a network error just shows the list. The selection is saved and restored under
 * "SELECTED_PARAMETER".
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.oblera.scm.nextgenapp.ServiceLocator;
import com.oblera.scm.nextgenapp.adapters.CategorySelectTreeAdapter;
import com.oblera.scm.nextgenapp.backend.bus.listeners.CategoryDataChangedListener;
import com.oblera.scm.nextgenapp.backend.bus.listeners.NetworkErrorListener;
import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.InsertCategoryDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchCategoryDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.squareup.otto.Subscribe;

public class CategorySelectFragment extends TreeSelectFragment
        implements CategoryDataChangedListener, NetworkErrorListener {

    private static final String TAG = "CategorySelectFragment";
    private CategorySelectTreeAdapter mCategorySelectionListAdapter;
    /**
     * Selection read in onLoadState, passed to the adapter when category data arrives.
     */
    protected String selectedFromSavedSate;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list stays hidden until a data-changed or network-error message arrives.
        setListShown(false);
    }

    public static CategorySelectFragment newInstance() {
        return new CategorySelectFragment();
    }

    @Subscribe
    @Override
    public void onSearchCategoryDataChanged(SearchCategoryDataChangedMessage message) {
        // Only a successful message for this fragment's own endpoint type fills the list; the
        // insert handler below follows the same rule.
        if (message.isSuccess() && mEndpointType == ConfigManager.MetaDataType.SEARCH_CATEGORIES) {
            mCategorySelectionListAdapter.initialize(selectedFromSavedSate);
            setListShown(true);
            setTitle();
        }
    }

    @Subscribe
    @Override
    public void onInsertCategoryDataChanged(InsertCategoryDataChangedMessage message) {
        if (message.isSuccess() && mEndpointType == ConfigManager.MetaDataType.INSERT_CATEGORIES) {
            mCategorySelectionListAdapter.initialize(selectedFromSavedSate);
            setListShown(true);
            setTitle();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key;
        // Insert categories use their own data key; every other endpoint type uses the search key.
        if (mEndpointType == ConfigManager.MetaDataType.INSERT_CATEGORIES) {
            key = "insert_category_data";
        } else {
            key = "category_data";
        }
        Bundle bundle = getArguments();
        // Without arguments no adapter is created or set.
        if (bundle != null) {
            if (bundle.getString("CATEGORY_SELECT_LEVEL") != null) {
                // The level argument is only checked for presence; its value is not read.
                mCategorySelectionListAdapter = new CategorySelectTreeAdapter(getActivity(), key, this, false);
            } else {
                mCategorySelectionListAdapter = new CategorySelectTreeAdapter(getActivity(), key, this);
            }
            setAdapter(mCategorySelectionListAdapter);
        }

    }

    @Subscribe
    @Override
    public void onNetworkError(ConfigNetworkErrorMessage message) {
        setListShown(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus subscriptions are active only between onResume and onPause.
        ServiceLocator.getMessageBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceLocator.getMessageBus().unregister(this);
    }

    @Override
    public void onSaveState(Bundle state) {
        super.onSaveState(state);
        // Writes the adapter's selection under the key onLoadState reads back.
        mCategorySelectionListAdapter.putSelection(-1, "SELECTED_PARAMETER", state);
    }

    @Override
    public void onLoadState(Bundle state) {
        super.onLoadState(state);
        selectedFromSavedSate = state.getString("SELECTED_PARAMETER");
    }

    /**
     * Pull-to-refresh, ad index, scrolling and footer are all disabled or empty for this selector.
     */
    @Override
    public boolean activatePullToRefresh() {
        return false;
    }

    @Override
    public int getCurrentAdIndex() {
        return 0;
    }

    @Override
    public void requestScrollTo(int position) {

    }

    @Override
    protected View getDefaultFooter(LayoutInflater inflater) {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
