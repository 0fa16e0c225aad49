/*
 * Base for list screens that show a RecyclerView fed by a RemoteListManager, with pull-to-refresh
 * and a header and footer that reflect the list's current state. The manager's callbacks map to
 * STATE_ constants passed to setState, except onListUpdated, which goes to handleListUpdate.
 * setState remembers the state, then swaps the header and footer on a HeaderAdapter using the
 * get...Header and get...Footer hooks that subclasses may override. handleListUpdate rebinds the
 * adapter while keeping the scroll position. The listener is attached in onResume and detached in
 * onDestroyView, and the remembered state is replayed once the view and activity exist.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.adapters.HeaderAdapter;
import com.oblera.scm.nextgenapp.adapters.testing.AdAdapter;
import com.oblera.scm.nextgenapp.backend.bus.messages.ListNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.presentation.favorite.FavoriteAdapter;
import com.oblera.scm.nextgenapp.ui.views.SwipeRefreshContainer;

import java.util.List;

public abstract class ListingFragment
        extends RecyclerViewFragment
        implements SwipeRefreshLayout.OnRefreshListener,
                   RemoteListManager.OnListChangedListener {
    public static final String TAG = ListingFragment.class.getSimpleName();
    /**
     * List states chosen by setState; mRecyclerViewState holds the current one, and
     * STATE_REFRESHING is the only state that shows the swipe spinner.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_END_OF_LIST = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_EMPTY = 3;
    private static final int STATE_LOADING = 4;
    private static final int STATE_REFRESHING = 5;
    protected SwipeRefreshContainer swipeRefreshContainer;
    /**
     * Created lazily by getState and then reused, so every caller gets the same Bundle.
     */
    protected Bundle state;
    /**
     * Starts at STATE_DEFAULT and is updated even when setState returns early, so a state reported
     * before the view exists is applied later from onViewCreated and onActivityCreated.
     */
    private int mRecyclerViewState = STATE_DEFAULT;
    protected View mCurrentHeaderView;
    protected View mCurrentFooterView;
    /**
     * Null until setListManager is called; onResume registers this fragment as its list listener,
     * so it must be set before the fragment resumes for callbacks to arrive.
     */
    private RemoteListManager mAdListManager = null;

    public ListingFragment() {
        super();
    }

    // -------------------------------------------------------------------------------------------
    // Lifecycle methods
    // -------------------------------------------------------------------------------------------

    protected final RemoteListManager getListManager() {
        return mAdListManager;
    }

    public final void setListManager(final RemoteListManager manager) {
        mAdListManager = manager;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Re-applies the remembered state; by now onViewCreated has run, so swipeRefreshContainer
        // is assigned.
        setState(mRecyclerViewState);

        // Subclasses decide; when disabled, no refresh listener is attached, so a swipe cannot
        // reach onRefresh.
        if (activatePullToRefresh()) {
            swipeRefreshContainer.setEnabled(true);
            swipeRefreshContainer.setOnRefreshListener(this);
        } else {
            swipeRefreshContainer.setEnabled(false);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshContainer = (SwipeRefreshContainer) view.findViewById(R.id.swipe_to_refresh);
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        swipeRefreshContainer.setRecyclerView(recyclerView);
        swipeRefreshContainer.setColorSchemeResources(
                R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimary);
        // Applies the remembered state now that the container exists, so the spinner matches it;
        // setState does nothing further while no adapter is set.
        setState(mRecyclerViewState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener stays attached until the view is destroyed, so callbacks while paused still
        // reach the list. The notifyDataSetChanged below rebinds the current data.
        if (mAdListManager != null) {
            mAdListManager.setListChangeListener(this);
        }
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Another screen on the same manager may have attached itself since.
        if (mAdListManager != null && mAdListManager.getListChangeListener() == this) {
            mAdListManager.setListChangeListener(null);
        }
        super.onDestroyView();
    }

    /**
     * Whether pull-down to refresh should be activated.
     */
    public abstract boolean activatePullToRefresh();

    public abstract int getCurrentAdIndex();

    /**
     * Returns false even when a header view is attached; scrollTo checks mCurrentHeaderView
     * instead.
     */
    public boolean hasCurrentHeader() {
        // List can never have headers unless explicitly overridden
        return false;
    }

    public boolean hasCurrentFooter() {
        return mCurrentFooterView != null;
    }

    protected View getDefaultHeader(final LayoutInflater inflater) {
        // By default fragments do not use a list header
        return null;
    }

    protected View getDefaultFooter(final LayoutInflater inflater) {
        return inflater.inflate(R.layout.list_notification_default, null);
    }

    protected View getErrorHeader(final LayoutInflater inflater) {
        // By default fragments do not use a list header
        return null;
    }

    /**
     * The retry button restarts loading through the list manager; a new footer and listener are
     * built each time the error state is entered.
     */
    protected View getErrorFooter(final LayoutInflater inflater) {
        final LinearLayout errorFooter =
                (LinearLayout) inflater.inflate(R.layout.list_notification_network_error, null);

        Button retryButton = (Button) errorFooter.findViewById(R.id.ad_list_error_retry_button);
        retryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getListManager().startLoading();
                    }
                });

        return errorFooter;
    }

    protected View getEmptyHeader(final LayoutInflater inflater) {
        return null;
    }

    protected View getEmptyFooter(final LayoutInflater inflater) {
        return inflater.inflate(R.layout.list_notification_empty, null);
    }

    protected View getLoadingHeader(final LayoutInflater inflater) {
        return null;
    }

    protected View getLoadingFooter(final LayoutInflater inflater) {
        return inflater.inflate(R.layout.list_notification_loading, null);
    }

    protected View getEndOfListFooter(final LayoutInflater inflater) {
        // By default fragments do not use a list footer
        return null;
    }

    protected View getRefreshingHeader(final LayoutInflater inflater) {
        // By default fragments do not use a list header
        return null;
    }

    protected View getRefreshingFooter(final LayoutInflater inflater) {
        // By default fragments do not use a list footer
        return null;
    }

    /**
     * Always records the state, then returns early when the fragment is not added or has no
     * adapter. Otherwise it clears the HeaderAdapter's header and footer, asks the hook pair for
     * that state and attaches any non-null view. STATE_END_OF_LIST only replaces the footer, so
     * the header from the previous state stays in mCurrentHeaderView and is attached again; an
     * unknown value leaves both fields as they were. Example: STATE_EMPTY with the default hooks
     * gives no header and the list_notification_empty footer.
     */
    private void setState(final int state) {
        mRecyclerViewState = state;
        if (!isAdded() || getAdapter() == null) {
            return;
        }

        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        try {
            final RecyclerView.Adapter recyclerAdapter = getAdapter();
            if (recyclerAdapter instanceof HeaderAdapter) {
                final HeaderAdapter headerAdapter = (HeaderAdapter) recyclerAdapter;
                // Clearing both first means a hook that returns null leaves no view from the
                // previous state on the adapter.
                headerAdapter.setHeaderView(null);
                headerAdapter.setFooterView(null);
            }
        } catch (ClassCastException ex) {
            Log.e(TAG, "list view crashed", ex);
        }

        switch (state) {
            case STATE_DEFAULT:
                mCurrentHeaderView = getDefaultHeader(inflater);
                mCurrentFooterView = getDefaultFooter(inflater);
                break;
            case STATE_ERROR:
                mCurrentHeaderView = getErrorHeader(inflater);
                mCurrentFooterView = getErrorFooter(inflater);
                break;
            case STATE_EMPTY:
                mCurrentHeaderView = getEmptyHeader(inflater);
                mCurrentFooterView = getEmptyFooter(inflater);
                break;
            case STATE_LOADING:
                mCurrentHeaderView = getLoadingHeader(inflater);
                mCurrentFooterView = getLoadingFooter(inflater);
                break;
            case STATE_REFRESHING:
                mCurrentHeaderView = getRefreshingHeader(inflater);
                mCurrentFooterView = getRefreshingFooter(inflater);
                break;
            case STATE_END_OF_LIST:
                mCurrentFooterView = getEndOfListFooter(inflater);
                break;
            default:
                break;
        }
        if (mCurrentHeaderView != null) {
            addHeaderView(mCurrentHeaderView, null, false);
        }
        if (mCurrentFooterView != null) {
            addFooterView(mCurrentFooterView, null, false);
        }
        // Entering any state other than STATE_REFRESHING stops a spinner started by onRefresh or
        // onListIsRefreshing.
        if (swipeRefreshContainer != null) {
            swipeRefreshContainer.setRefreshing(STATE_REFRESHING == state ? true : false);
        }
    }

    /**
     * Restarts loading only when the last state was STATE_ERROR and a manager is set; otherwise it
     * does nothing.
     */
    public void resumeOnError() {
        if (STATE_ERROR == mRecyclerViewState && getListManager() != null) {
            getListManager().startLoading();
        }
    }

    /**
     * The view is recorded in the field either way, but it only reaches the screen when the
     * adapter is a HeaderAdapter.
     */
    public void addHeaderView(final View view, final Object data, final boolean isSelectable) {
        mCurrentHeaderView = view;
        final RecyclerView.Adapter recyclerAdapter = getAdapter();
        if (recyclerAdapter instanceof HeaderAdapter) {
            ((HeaderAdapter) recyclerAdapter).setHeaderView(view);
        }
    }

    public void addFooterView(final View view, final Object data, final boolean isSelectable) {
        mCurrentFooterView = view;
        final RecyclerView.Adapter recyclerAdapter = getAdapter();
        if (recyclerAdapter instanceof HeaderAdapter) {
            ((HeaderAdapter) recyclerAdapter).setFooterView(view);
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The container is given the change directly; this is skipped before onViewCreated has
        // assigned it.
        if (swipeRefreshContainer != null) {
            swipeRefreshContainer.dispatchConfigurationChanged(newConfig);
        }
    }

    // -------------------------------------------------------------------------------------------
    // SwipeRefreshLayout - OnRefreshListener
    // -------------------------------------------------------------------------------------------

    @Override
    public abstract String getFragmentTag();

    @Override
    public void onRefresh() {
        // The spinner is shown right away; it is turned off later by setState for any
        // non-refreshing state or by handleListUpdate.
        if (swipeRefreshContainer != null) {
            swipeRefreshContainer.setRefreshing(true);
        }
        if (getListManager() != null) {
            getListManager().refresh();
        }
    }

    @Override
    public void onNetworkError(final VolleyError error) {
        // setState already stops the spinner, since STATE_ERROR is not STATE_REFRESHING; the
        // explicit call below also covers the case where setState returned early because no
        // adapter was set.
        setState(STATE_ERROR);

        if (swipeRefreshContainer != null) {
            swipeRefreshContainer.setRefreshing(false);
        }

        final ListNetworkErrorMessage event = new ListNetworkErrorMessage(error);
        M.getMessageBus().post(event);
    }

    /**
     * Same as a swipe refresh, except that the spinner is not turned on here.
     */
    public void reload() {
        if (getListManager() != null) {
            getListManager().refresh();
        }
    }

    // -------------------------------------------------------------------------------------------
    // list state transitions
    // -------------------------------------------------------------------------------------------

    @Override
    public void onListHalted() {
        setState(STATE_DEFAULT);
    }

    @Override
    public void onListIsLoading() {
        setState(STATE_LOADING);
    }

    @Override
    public void onListIsEmpty() {
        setState(STATE_EMPTY);
    }

    @Override
    public void onListIsComplete() {
        setState(STATE_END_OF_LIST);
    }

    // -------------------------------------------------------------------------------------------
    // OnListChangedListener

    @Override
    public void onListUpdated() {
        handleListUpdate();
    }

    @Override
    public void onListIsRefreshing() {
        // Set before setState so the spinner shows even when setState returns early for lack of an
        // adapter.
        if (swipeRefreshContainer != null) {
            swipeRefreshContainer.setRefreshing(true);
        }
        setState(STATE_REFRESHING);
    }
    // -------------------------------------------------------------------------------------------

    public abstract void requestScrollTo(int position); //override your custom scroll behaviour

    public boolean isRefreshing() {
        return (swipeRefreshContainer != null) && swipeRefreshContainer.isRefreshing();
    }

    // -------------------------------------------------------------------------------------------
    // List content updated
    // -------------------------------------------------------------------------------------------

    @Override
    public Bundle getState() {
        if (state == null) {
            state = new Bundle();
        }
        return state;
    }

    public final void scrollTo(final int position) {

        if (mLayoutManager != null
                && mRecyclerView != null
                && getAdapter() != null
                && getAdapter().getItemCount() > 0) {
            // Shifts by one past an attached header: position 3 with a header scrolls to adapter
            // row 4, and offset 0 places that row at the top.
            mLayoutManager.scrollToPositionWithOffset(position + (mCurrentHeaderView != null ? 1 : 0), 0);
        }
    }

    /**
     * Takes the first matching adapter type: a HeaderAdapter is only told its data changed, while
     * an AdAdapter or FavoriteAdapter is given the manager's current list. For those two, the
     * layout manager's saved state is taken before items are added and restored afterwards, so the
     * visible scroll position survives the rebind; with no layout manager the items are not added
     * at all. The spinner is stopped at the end for any non-null adapter.
     */
    private void handleListUpdate() {

        final RecyclerView.Adapter adapter = getAdapter();

        if (adapter == null) {
            return; // prevent crash
        }

        if (adapter instanceof HeaderAdapter) {
            ((HeaderAdapter) adapter).notifyDataSetChanged();
        } else if (adapter instanceof AdAdapter) {
            final AdAdapter adAdapter = (AdAdapter) adapter;
            final List updatedList = getListManager().getList();

            final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
            if (layoutManager != null) {
                final Parcelable state = layoutManager.onSaveInstanceState();

                adAdapter.addItemsFromAdDetailsApiModels(
                        updatedList, ListingFragment.this.getContext());
                layoutManager.onRestoreInstanceState(state);
            }
        } else if (adapter instanceof FavoriteAdapter) {
            final FavoriteAdapter adAdapter = (FavoriteAdapter) adapter;
            final List updatedList = getListManager().getList();

            final RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
            if (layoutManager != null) {
                final Parcelable state = layoutManager.onSaveInstanceState();

                adAdapter.addItemsFromAdDetailsApiModels(updatedList, getContext());
                layoutManager.onRestoreInstanceState(state);
            }
        }
        if (swipeRefreshContainer != null) {
            swipeRefreshContainer.setRefreshing(false);
        }
    }
}
