/*
 * Screen for editing search filters that writes the result back to the main ad list's search
 * parameters. When the message bus reports changed filter data, the config manager's filters feed
 * a SearchParameterManager, which the FiltersListView displays and edits. The search button and
 * the home item compare the manager's updated values with the stored filter parameters, store them
 * and set RESULT_OK if they differ, otherwise RESULT_CANCELED, then finish the activity. A state
 * value picks one of four layouts, and the clear-filters item is shown only when loaded. The
 * instance is retained, so the manager survives view re-creation.
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ServiceLocator;
import com.oblera.scm.nextgenapp.backend.bus.listeners.NetworkErrorListener;
import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchFilterDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.ViewMotionEventMessage;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.oblera.scm.nextgenapp.backend.managers.SearchParameterManager;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersResponseMainEntity;
import com.oblera.scm.nextgenapp.ui.fragments.StatefulFragment;
import com.oblera.scm.nextgenapp.ui.views.FiltersListView;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.otto.Subscribe;

public class FiltersSelectFragment extends StatefulFragment implements NetworkErrorListener {
    private static final String TAG = FiltersSelectFragment.class.getSimpleName();

    /**
     * View states chosen through setState; each maps to one show*Layout method.
     */
    static final int STATE_EMPTY = 0;
    static final int STATE_LOADED = 1;
    static final int STATE_LOADING = 2;
    static final int STATE_ERROR = 3;
    /**
     * Built on the first non-null filter data and kept afterwards; null until then, which
     * setActivityResultFromParamsChange and clear-filters both check.
     */
    private SearchParameterManager mManager;

    private Button mSearchButton;
    private TextView mErrorMessage;
    private ProgressWheel mProgressBar;
    /**
     * Null until onCreateOptionsMenu runs, so every layout method guards it.
     */
    private MenuItem mClearFiltersMenuItem;
    private FiltersListView mListView;
    private SearchParametersContainer mSearchParametersContainer;
    private int mState = STATE_EMPTY;
    private ConfigManager.MetaDataType mEndpointType;

    public FiltersSelectFragment() {
    }

    public static FiltersSelectFragment newInstance() {
        return new FiltersSelectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.parameter_list, container, false);
        getActivity().setTitle(R.string.filters_dialog_title);
        mProgressBar = (ProgressWheel) rootView.findViewById(R.id.progressBar);
        // Re-read on each view creation; it is the container that receives accepted filter values.
        mSearchParametersContainer = ServiceLocator.getMainAdListManager(getContext()).getSearchParameters();

        // With a retained instance the previous list view can still be held here; it is reset
        // before the new one replaces it.
        if (mListView !=null) {
            mListView.reset();
        }
        mListView = (FiltersListView) rootView.findViewById(R.id.filters_list);

        mSearchButton = (Button) rootView.findViewById(R.id.search_button);
        mSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result must be set before finish so the calling activity receives it.
                setActivityResultFromParamsChange();
                Utils.hideSoftKeyboard(getActivity());
                getActivity().finish();
            }
        });
        mErrorMessage = (TextView) rootView.findViewById(R.id.error_message);
        mErrorMessage.setVisibility(View.GONE);

        setTouchInterceptor(rootView);

        return rootView;
    }

    private  final void setActivityResultFromParamsChange() {
        // Values are compared with equals; when no manager exists yet, nothing is written and the
        // result is RESULT_CANCELED.
        if (mManager != null && !mManager.getUpdatedParameterValues().equals(mSearchParametersContainer.getFilterParameters())) {
            mSearchParametersContainer.setFilterParameters(mManager.getUpdatedParameterValues());
            getActivity().setResult(Activity.RESULT_OK);
        } else getActivity().setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onResume() {
        super.onResume();

        ServiceLocator.getMessageBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        ServiceLocator.getMessageBus().unregister(this);
    }

    private void setTouchInterceptor(View rootView) {
        FrameLayout touchInterceptor = (FrameLayout) rootView.findViewById(R.id.touch_interceptor);
        // Each touch is posted to the bus as a ViewMotionEventMessage; returning false leaves the
        // event unconsumed so normal touch handling continues.
        touchInterceptor.setOnTouchListener((v, motionEvent) -> {
            ServiceLocator.getMessageBus().post(new ViewMotionEventMessage(motionEvent));
            return false;
        });
    }

    @Subscribe
    public void onFilterDataChanged(SearchFilterDataChangedMessage message) {
        // The message's contents are not read; the current filters are fetched from the config
        // manager instead.
        populateList(ServiceLocator.getConfigManager().getFilters());
    }


    private void populateList(FiltersResponseMainEntity filters) {
        // Null filter data changes nothing, leaving the current layout in place.
        if (filters != null) {
            if (mManager == null) {
                SearchParametersContainer container = ServiceLocator.getMainAdListManager(getContext()).getSearchParameters();
                // The manager starts from the listing filters plus the container's current region,
                // category and filter parameters.
                mManager = new SearchParameterManager(filters.listingFilters, container.getRegion(), container.getCategory(), container.getFilterParameters() );
            } else {
                // Later updates hand the new description to the existing manager rather than
                // building a new one from the container.
                mManager.applyFiltersDescription(filters.listingFilters);
            }

            // The layout is switched before the list gets the manager and refreshes.
            setState(STATE_LOADED);
            mListView.setManager(mManager);
            mListView.refresh();
        }
    }

    private void setState(int newState) {
        mState = newState;
        switch (mState) {
            case STATE_EMPTY:
                showEmptyLayout();
                break;
            case STATE_LOADED:
                showLoadedLayout();
                break;
            case STATE_LOADING:
                showLoadingLayout();
                // Loading also asks the config manager for filters.
                ServiceLocator.getConfigManager().getFilters();
                break;
            case STATE_ERROR:
                showErrorLayout();
                break;
        }
    }

    /**
     * Only the progress wheel is visible while loading.
     */
    private void showLoadingLayout() {
        mErrorMessage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mSearchButton.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        if (mClearFiltersMenuItem != null) {
            mClearFiltersMenuItem.setVisible(false);
        }
    }

    private void showLoadedLayout() {
        mErrorMessage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mSearchButton.setVisibility(View.VISIBLE);
        mListView.setVisibility(View.VISIBLE);
        if (mClearFiltersMenuItem != null) {
            mClearFiltersMenuItem.setVisible(true);
        }
    }

    /**
     * The empty and error layouts differ only in the message text shown.
     */
    private void showEmptyLayout() {
        mErrorMessage.setText(R.string.no_filters_found);
        mErrorMessage.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mSearchButton.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        if (mClearFiltersMenuItem != null) {
            mClearFiltersMenuItem.setVisible(false);
        }
    }

    private void showErrorLayout() {
        mErrorMessage.setText(R.string.error_loading_pickers);
        mErrorMessage.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mSearchButton.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        if (mClearFiltersMenuItem != null) {
            mClearFiltersMenuItem.setVisible(false);
        }
    }

    public SearchParameterManager getParameterManager() {
        return mManager;
    }

    @Subscribe
    @Override
    public void onNetworkError(ConfigNetworkErrorMessage message) {
        // Any config network error replaces the current layout with the error message.
        setState(STATE_ERROR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so mManager and mListView outlive the view.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter_menu, menu);
        mClearFiltersMenuItem = menu.findItem(R.id.action_clear_filters);
        // Matches the visibility the layout methods give the item, in case the menu is built after
        // the state changed.
        if (mState != STATE_LOADED) {
            mClearFiltersMenuItem.setVisible(false);
        } else {
            mClearFiltersMenuItem.setVisible(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            Activity activity = getActivity();

            setActivityResultFromParamsChange();
            activity.finish();
            // No enter animation; the closing screen slides down.
            activity.overridePendingTransition(0, R.anim.slide_out_down);
            return true;
        } else if (id == R.id.action_clear_filters) {
            // Clearing does nothing before the manager exists.
            if (mManager != null) {
                mManager.clearFilters();
                mListView.refresh();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // The endpoint type is stored by enum name and restored with valueOf, which throws for a
        // name not in MetaDataType.
        if (mEndpointType != null)
            bundle.putString("ENDPOINT_TYPE", mEndpointType.name());
    }

    @Override
    public void onLoadState(Bundle bundle) {
        if (bundle.containsKey("ENDPOINT_TYPE"))
            mEndpointType = ConfigManager.MetaDataType.valueOf(bundle.getString("ENDPOINT_TYPE"));
    }
}
