/*
 * Hosts a region picker on the shared tree-selection screen. It reads the "INCLUDE_ALL" and
 * "REGION_SELECT_LEVEL" arguments, builds a RegionSelectTreeAdapter from them and keeps the list
 * hidden until the region tree is loaded. While resumed it listens on the message bus for region
 * data changes, tree requests and network errors. The selection saved in state is held in a field
 * and applied to the adapter only once data arrives.
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.adapters.RegionSelectTreeAdapter;
import com.oblera.scm.nextgenapp.backend.bus.listeners.NetworkErrorListener;
import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.RegionDataChangeMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.TreeDataRequestMessage;
import com.oblera.scm.nextgenapp.database.dao.RegionTreeDao;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.squareup.otto.Subscribe;

public class RegionSelectFragment extends TreeSelectFragment implements NetworkErrorListener {

    public static final String TAG = RegionSelectFragment.class.getSimpleName();
    private RegionSelectTreeAdapter mRegionSelectionListAdapter;
    /**
     * Selection restored in onLoadState; it stays null until then and is handed to the adapter in
     * setContentIfReady.
     */
    protected RegionPathApiModel selectedFromSavedSate;
    /**
     * Level name passed to the adapter; while it is null the list content is never filled.
     */
    private String deepestLevel;


    @Override
    public void onViewCreated(
            final View view,
            final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Starts with the list hidden so nothing shows before the region tree has loaded.
        setListShown(false);
    }


    @Override
    protected View getDefaultFooter(final LayoutInflater inflater) {
        return null;
    }


    public static RegionSelectFragment newInstance() {
        RegionSelectFragment fragment = new RegionSelectFragment();
        return fragment;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to true both when there are no arguments and when the argument omits
        // "INCLUDE_ALL".
        boolean showAll = true;

        if (getArguments() != null) {
            showAll = getArguments().getBoolean("INCLUDE_ALL", true);
            deepestLevel = getArguments().getString("REGION_SELECT_LEVEL");
        }

        // The adapter is built once per fragment instance with this fragment as its third
        // argument, before any bus message can reach it.
        mRegionSelectionListAdapter = new RegionSelectTreeAdapter(getActivity(), showAll, this);
        setAdapter(mRegionSelectionListAdapter);
    }

    @Subscribe
    public void onRegionDataChange(final RegionDataChangeMessage message) {
        // The only path into setContentIfReady, so the list is filled when region data changes,
        // not on creation.
        setContentIfReady();
    }

    private void setContentIfReady() {
        RegionTreeDao regionTree = M.getDaoManager().getRegionTree();
        // Both conditions must hold. If the tree is loaded but no level argument was given, the
        // list stays hidden and only the title updates.
        if (regionTree.isLoaded() && this.deepestLevel != null) {
            setListShown(true);
            mRegionSelectionListAdapter.setDeepestLevel(this.deepestLevel);
            mRegionSelectionListAdapter.setWholeCountryLabel(regionTree.getAllLabel());
            mRegionSelectionListAdapter.setTopLevel("");
            // Re-applies the selection restored from saved state, which may be null on a fresh
            // start.
            mRegionSelectionListAdapter.setCurrentSelection(selectedFromSavedSate);
        }
        // Runs on every data change, even when the content was not filled, so the title follows
        // the adapter's current parent.
        setTitle();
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

    @Subscribe
    public void onRegionRequestEvent(
        final TreeDataRequestMessage event) {

        // A synchronous start shows the list at once without animation. An asynchronous start
        // hides it until a finished event arrives.
        if (event.isStarting()) {
            setListShownNoAnimation(true);
        } else if (event.isStartingAsynchronous()) {
            setListShown(false);
        } else if (event.hasFinished()) {
            setListShown(true);
        }
    }

    @Override
    @Subscribe
    public void onNetworkError(
            final ConfigNetworkErrorMessage event) {

        // Shows the list again on a network error so it does not stay hidden while no finished
        // event is coming.
        setListShown(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bus messages reach this fragment only between onResume and onPause.
        M.getMessageBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
    }

    @Override
    public void onSaveState(final Bundle bundle) {
        super.onSaveState(bundle);
        // Stores the adapter's selection under "SELECTED_PARAMETER" with -1 as the position
        // argument; onLoadState reads it back.
        mRegionSelectionListAdapter.putSelection(-1, "SELECTED_PARAMETER", bundle);
    }

    @Override
    public void onLoadState(final Bundle savedInstanceState) {
        super.onLoadState(savedInstanceState);
        if (savedInstanceState.containsKey("SELECTED_PARAMETER")) {
            selectedFromSavedSate = (RegionPathApiModel) savedInstanceState.getParcelable("SELECTED_PARAMETER");
        }
    }
}
