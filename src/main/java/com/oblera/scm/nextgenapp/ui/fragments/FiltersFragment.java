/*
 * Lets the user edit the shared search parameters (text, category, region and listing filters)
 * held in the main ad list manager's SearchParametersContainer, then finishes the host activity
 * with RESULT_OK. Category and region are chosen in SelectionListActivity through
 * startActivityForResult, and onActivityResult writes each choice back into the container and
 * re-syncs the SearchParameterManager that backs the filter list. The filter list is built in
 * populateList when a SearchFilterDataChangedMessage arrives on the Otto bus, which only happens
 * between onResume and onPause. setState switches which of the progress wheel, error text, list
 * and picker buttons are visible and forwards the change to an optional LoadingLayoutListener
 * host.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.AdvertisementSingleton;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.FiltersActivity;
import com.oblera.scm.nextgenapp.activities.SelectionListActivity;
import com.oblera.scm.nextgenapp.backend.bus.listeners.NetworkErrorListener;
import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchFilterDataChangedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.ViewMotionEventMessage;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.oblera.scm.nextgenapp.backend.managers.PreferencesManager;
import com.oblera.scm.nextgenapp.backend.managers.SearchParameterManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FiltersResponseMainEntity;
import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource;
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource;
import com.oblera.scm.nextgenapp.database.SavedSearchesList;
import com.oblera.scm.nextgenapp.database.dao.CategoryTreeDao;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.tracking.braze.FilterEventDispatcher;
import com.oblera.scm.nextgenapp.ui.views.CustomSearchView;
import com.oblera.scm.nextgenapp.ui.views.FilterButton;
import com.oblera.scm.nextgenapp.ui.views.FiltersListView;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.otto.Subscribe;


import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The host must be a FiltersActivity, because onCreateView casts getActivity() to it to reach the
 * shared search view. Network errors from configuration loading switch the screen to the error
 * layout.
 */
public class FiltersFragment extends StatefulFragment implements NetworkErrorListener {

    public static final String TAG = FiltersFragment.class.getSimpleName();

    // State
    static final int STATE_DEFAULT = 0;
    static final int STATE_RESET_REQUIRED = 1;
    static final int STATE_EMPTY = 2;
    static final int STATE_LOADED = 3;
    static final int STATE_LOADING = 4;
    static final int STATE_ERROR = 5;

    public static final String TAG_VISIBLE_FRAGMENT = "VISIBLE_FRAGMENT";

    private FiltersListView mListView;
    private FilterButton mCategoryButton;
    private FilterButton mRegionButton;
    private CustomSearchView mSearchView;
    private TextView mErrorMessage;
    private ProgressWheel mProgressBar;
    private SearchParametersContainer mSearchParametersContainer;
    /**
     * Stays null until populateList first receives non-null filters, so every use either checks
     * for null or sits inside a try block.
     */
    private SearchParameterManager mManager;
    /**
     * Set only when the attached activity implements the interface; otherwise the show*Layout
     * methods skip the callback.
     */
    private LoadingLayoutListener loadingLayoutListener;
    /**
     * Only written to and read from the saved-state bundle here.
     */
    private ConfigManager.MetaDataType mEndpointType;
    /**
     * Koin resolves the dispatcher lazily, on the first getValue() call, which happens when a
     * search is submitted.
     */
    private final Lazy<FilterEventDispatcher> eventDispatcher = KoinJavaComponent.inject(FilterEventDispatcher.class);
    /**
     * Built directly instead of injected; it is only used to read the region picker level for the
     * region button.
     */
    ConfigRepository configRepository= new ConfigDataRepository(new ConfigDataSourceFactory(new FireBaseRemoteConfigDataSource(), new PaymentConfigDataSource()));

    // Internal
    private int mState = STATE_DEFAULT;
    private boolean firstStart = true;

    public static FiltersFragment newInstance() {
        FiltersFragment filtersFragment = new FiltersFragment();
        return filtersFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement LoadingLayoutListener leaves the field null, which the
        // show*Layout methods tolerate.
        if (activity instanceof LoadingLayoutListener) {
            loadingLayoutListener = (LoadingLayoutListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields, such as mManager and mListView, across
        // configuration changes, so onCreateView can see a list view from the previous view
        // hierarchy.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        mCategoryButton = view.findViewById(R.id.filters_categories);
        mCategoryButton.setTitle(getResources().getString(R.string.label_category));
        mRegionButton = view.findViewById(R.id.filters_regions);
        mRegionButton.setTitle(getResources().getString(R.string.label_region));
        mProgressBar = view.findViewById(R.id.progressBar);
        // The container is fetched again on every view creation, and all later edits in this
        // fragment go into this object.
        mSearchParametersContainer = M.getMainAdListManager(getContext()).getSearchParameters();
        // With a retained instance the old list view is still referenced here, so it is reset
        // before being replaced by the newly inflated one.
        if (mListView != null) {
            mListView.reset();
        }

        mListView = view.findViewById(R.id.filters_list);
        mErrorMessage = view.findViewById(R.id.error_message);

        mCategoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = SelectionListActivity.newSearchCategoryIntent(getActivity(), null);
                startActivityForResult(intent, SelectionListActivity.CATEGORY);
            }
        });

        // The picker level is read once, when the view is created, and the click listener below
        // captures that value.
        final String  region=configRepository.getRegionPickerLevel();

        mRegionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = SelectionListActivity.newRegionIntent(getActivity(), null, region);
                startActivityForResult(intent, SelectionListActivity.REGION);
            }
        });
        FrameLayout touchInterceptor = view.findViewById(R.id.touch_interceptor);

        // Every touch on the interceptor is broadcast on the bus; returning false leaves the event
        // unconsumed so the views underneath still receive it.
        touchInterceptor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                M.getMessageBus().post(new ViewMotionEventMessage(motionEvent));
                return false;
            }
        });

        mErrorMessage.setVisibility(View.GONE);

        // Throws ClassCastException if the fragment is hosted by any other activity type.
        mSearchView = ((FiltersActivity) getActivity()).getCustomSearch();
        // Keyboard submit follows the same path as search(), except that the tracking event is
        // posted for every submitted query rather than only for non-empty text.
        mSearchView.setSubmitListener(new CustomSearchView.OnSubmitListener() {
            @Override
            public void onSearchSubmit(String query) {
                mSearchParametersContainer.setTextSearch(query);
                // Generate Search Submitted message
                M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.SEARCH_TERM_SUBMITTED)
                        .setSearchParametersContainer(mSearchParametersContainer)
                        .build()
                );
                // When a manager exists, this overwrites the text just set with the search view's
                // current text and also stores the filter values.
                setActivityResultFromParamsChange();
                Utils.hideSoftKeyboard(getActivity());
                eventDispatcher.getValue().brazeSearch(mSearchParametersContainer);
                //Reset values
                AdvertisementSingleton.getInstance().setFirstBanner(false);
                AdvertisementSingleton.getInstance().setLastBanner(false);
                getActivity().finish();
            }

            @Override
            public void onSearchError(String errorMessage) {
                Snacks.show(getActivity(), errorMessage, Snacks.ALERT);
            }
        });
        return view;
    }

    /**
     * Used by the toolbar home action. The search text is copied into the container first, and the
     * submit event is posted only for non-empty text: an empty query still writes the result,
     * tracks and finishes, but posts no SEARCH_TERM_SUBMITTED.
     */
    public void search() {
        if (mSearchView != null) {
            mSearchParametersContainer.setTextSearch(mSearchView.getSearchText());
            // Generate Search Submitted message
            if ((mSearchView.getSearchText() != null) && (mSearchView.getSearchText().length() != 0)) {
                M.getMessageBus().post(new EventBuilder()
                        .setEventType(EventType.SEARCH_TERM_SUBMITTED)
                        .setSearchParametersContainer(mSearchParametersContainer)
                        .build()
                );
            }
        }

        setActivityResultFromParamsChange();
        Utils.hideSoftKeyboard(getActivity());
        eventDispatcher.getValue().brazeSearch(mSearchParametersContainer);
        //Reset values
        AdvertisementSingleton.getInstance().setFirstBanner(false);
        AdvertisementSingleton.getInstance().setLastBanner(false);
        getActivity().finish();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the category button label is refreshed here; the stored category and parent are
        // kept as they are.
        DbCategoryNode storedCategory = mSearchParametersContainer.getCategory();
        // The button shows the parent of the stored category, the same node setCategory uses as
        // its label, looked up in the "category_data" tree.
        setCategoryButtonLabel(storedCategory == null ? null
                : M.getDaoManager().getCategoryTree("category_data").getNode(storedCategory.getParent()));
        // setRegion also rewrites the default-region preferences from the container's current
        // region.
        setRegion(mSearchParametersContainer.getRegion());
        setSearchText(mSearchParametersContainer.getTextSearch());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is tied to the resumed state, so filter data messages posted while paused
        // are not delivered to this fragment.
        M.getMessageBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.filter_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Leaving through home always submits, so the activity finishes with the current
            // parameters as its result.
            case android.R.id.home:
                //Generate Search Submitted on return from Filters

                search();
                return true;
            // Clearing does nothing until the manager exists; when it does, the text, manager
            // values, region (including the stored default region) and category are cleared before
            // the list is redrawn.
            case R.id.action_clear_filters:
                if (mManager != null) {
                    mSearchView.setText(null);
                    mManager.clear();
                    setRegion(null);
                    setCategory(null,null);
                    mListView.refresh();
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers leave the parameters untouched; for RESULT_OK the extras are read
        // without a null check.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            //Category picking
            case SelectionListActivity.CATEGORY: {
                // The category picker returns a category code string under "RESULT", which is
                // resolved against the "category_data" tree.
                String category_selected = data.getExtras().getString("RESULT");
                CategoryTreeDao daoTree = M.getDaoManager().getCategoryTree("category_data");
                DbCategoryNode categorySelected = daoTree.getByCode(category_selected);

                DbCategoryNode parentCategory = daoTree.getNode(categorySelected.getParent());
                DbCategoryNode currentCategory = mSearchParametersContainer.getCategory();
                //User has chosen "All Categories"
                if(category_selected.isEmpty())
                    setCategory(null, categorySelected);
                // A node with an empty parent is treated as no category, so it is compared as null
                // below.
                if(TextUtils.isEmpty(categorySelected.getParent()))
                    categorySelected = null;
                // The category is only rewritten when it changed: null to null does nothing, an
                // existing category to null clears it, and any different node replaces it.
                // currentCategory was read before the "All Categories" branch, so that branch does
                // not stop this check.
                if (categorySelected == null && currentCategory != null ||
                        (categorySelected != null && !categorySelected.equals(currentCategory)))
                {
                    setCategory(categorySelected, parentCategory);
                }
                // The manager is re-synced with the updated region, category and filter values;
                // any exception, including a null manager or unloaded filters, is printed and
                // ignored so the picker result itself stays applied.
                try{
                    mManager.setAllValues(M.getConfigManager().getFilters().listingFilters,mSearchParametersContainer.getRegion(), mSearchParametersContainer.getCategory(),mSearchParametersContainer.getFilterParameters());
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            //Region picking
            case SelectionListActivity.REGION: {
                Object resultExtras = data.getExtras().get("RESULT");
                // The region picker's "RESULT" is either the String "proximity" or a parcelable
                // RegionPathApiModel; proximity only starts geolocation and leaves the stored
                // region unchanged here.
                Boolean proximityFlag = resultExtras instanceof String &&
                        ("proximity").equals(resultExtras.toString());

                if (proximityFlag) {
                    M.getGeolocationManager().start();
                } else {
                    RegionPathApiModel rpam = data.getExtras().getParcelable("RESULT");
                    RegionPathApiModel currentRegion = mSearchParametersContainer.getRegion();
                    // A region counts as changed when it goes from null to set, from set to null,
                    // or when both are set with different identifiers; the same identifier leaves
                    // filters and sort untouched.
                    if ((rpam == null && currentRegion != null) || (rpam != null && currentRegion == null)
                            || (rpam != null && currentRegion != null && !rpam.getIdentifier().equals(currentRegion.getIdentifier()))) {
                        FiltersResponseMainEntity f = M.getConfigManager().getFilters();
                        // Region-dependent filters are reset only when the filter configuration is
                        // loaded, while the "sort" parameter is removed on every region change.
                        if (f != null)
                            mSearchParametersContainer.resetRegionFilters(f.listingFilters);
                        mSearchParametersContainer.getFilterParameters().remove("sort");
                        setRegion(rpam);
                    }
                }
                try{
                    mSearchParametersContainer.getRegion();
                    mSearchParametersContainer.getCategory();
                    mSearchParametersContainer.getFilterParameters();
                    mManager.setAllValues(M.getConfigManager().getFilters().listingFilters,mSearchParametersContainer.getRegion(), mSearchParametersContainer.getCategory(),mSearchParametersContainer.getFilterParameters());
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * A search is added only if it is not already saved and the list is below MAX_SAVED_SEARCHES;
     * for example with a limit of 10 and 10 saved entries, the user gets the limit-exceeded
     * message. The click event is posted whichever branch runs.
     */
    private void saveSearch() {
        SavedSearchesList savedSearchesList = M.getAccountManager().getSavedSearchesList();

        if (!currentSearchIsSaved()) {
            int size = savedSearchesList.size();
            if (size < ConfigContainer.getConfig().MAX_SAVED_SEARCHES) {
                if (savedSearchesList.add(mSearchParametersContainer)) {
                    Snacks.show(getActivity(), getResources().getString(R.string.message_search_saved), Snacks.CONFIRM);
                } else {
                    Log.e(TAG, "Unable to add saved search to database");
                    Snacks.show(getActivity(), getResources().getString(R.string.generic_technical_error_message), Snacks.ALERT);
                }
            } else {
                Snacks.show(getActivity(), getResources().getString(R.string.message_error_save_search_limit_exceeded), Snacks.INFO);
            }
        } else {
            Snacks.show(getActivity(), getResources().getString(R.string.message_error_search_not_saved), Snacks.INFO);
        }

        M.getMessageBus().post(new EventBuilder()
                .setEventType(EventType.CLICK_SAVE_SEARCH)
                .setSearchParametersContainer(mSearchParametersContainer)
                .build()
        );
    }

    /**
     * Removes the current search only if it is saved, and reports a technical error when the list
     * refuses the removal. The delete event is posted in every branch.
     */
    private void unsaveSearch() {
        SavedSearchesList savedSearchesList = M.getAccountManager().getSavedSearchesList();

        if (currentSearchIsSaved()) {
            if (savedSearchesList.remove(mSearchParametersContainer)) {
                Snacks.show(getActivity(), getResources().getString(R.string.message_search_unsaved), Snacks.CONFIRM);
            } else {
                Log.e(TAG, "Unable to remove a search");
                Snacks.show(getActivity(), getResources().getString(R.string.generic_technical_error_message), Snacks.ALERT);
            }
        } else {
            Snacks.show(getActivity(), getResources().getString(R.string.message_error_search_not_removed), Snacks.INFO);
        }
        M.getMessageBus().post(new EventBuilder()
                .setEventType(EventType.CLICK_DELETE_SAVED_SEARCH)
                .setSearchParametersContainer(mSearchParametersContainer)
                .build()
        );
    }

    /**
     * Always false until the config metadata has loaded; after that it requires a saved-searches
     * list, a signed-in account and a matching entry.
     */
    private boolean currentSearchIsSaved() {
        if(M.getConfigManager().getStatus() != ConfigManager.STATUS_METADATA_LOADED)
            return false;
        else
            return M.getAccountManager().getSavedSearchesList() != null
                    && M.getAccountManager().isSignedIn()
                    && M.getAccountManager().getSavedSearchesList().contains(mSearchParametersContainer);
    }


    // Otto Events

    @Subscribe
    public void onFilterDataChanged(SearchFilterDataChangedMessage event) {
        // The message payload is ignored; the filters are read from the config manager each time.
        populateList(M.getConfigManager().getFilters());
    }

    // Internal
    private void populateList(FiltersResponseMainEntity filters) {
        // Null filters leave the state and list untouched. The first call builds the manager from
        // the main ad list manager's current parameters, and later calls only apply a new filter
        // description to the existing manager.
        if (filters != null) {
            if (mManager == null) {
                SearchParametersContainer searchParametersContainer = M.getMainAdListManager(getContext()).getSearchParameters();
                mManager = new SearchParameterManager(filters.listingFilters, searchParametersContainer.getRegion(), searchParametersContainer.getCategory(), searchParametersContainer.getFilterParameters());
            } else
                mManager.applyFiltersDescription(filters.listingFilters);

            // The loaded layout is shown before the manager is attached and the list is redrawn.
            setState(STATE_LOADED);
            mListView.setManager(mManager);
            mListView.refresh();
        }
    }

    /**
     * The manager's edited values and the search view's text are copied into the container only
     * when a manager exists; RESULT_OK is set either way, so the caller always sees a successful
     * result.
     */
    private void setActivityResultFromParamsChange() {
        if (mManager != null) {
            mSearchParametersContainer.setFilterParameters(mManager.getUpdatedParameterValues());
            mSearchParametersContainer.setTextSearch(mSearchView.getText().toString());
        }
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void onSaveState(final Bundle outState) {
        // These keys must match the ones checked in onLoadState.
        outState.putInt("STATE", mState);
        outState.putBoolean("FIRST_START", firstStart);
        if (mEndpointType != null)
            outState.putString("ENDPOINT_TYPE", mEndpointType.name());
    }

    @Override
    public void onLoadState(final Bundle savedState) {
        if (savedState.containsKey("STATE"))
            mState = savedState.getInt("STATE");
        if (savedState.containsKey("FIRST_START"))
            firstStart = savedState.getBoolean("FIRST_START");
        if (savedState.containsKey("ENDPOINT_TYPE")) {
            // valueOf throws IllegalArgumentException if the stored name matches no MetaDataType
            // constant.
            mEndpointType = ConfigManager.MetaDataType.valueOf(savedState.getString("ENDPOINT_TYPE"));
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onNetworkError(ConfigNetworkErrorMessage configNetworkErrorMessage) {
        setState(STATE_ERROR);
    }

    /**
     * mState is stored before the layout changes, so onSaveState persists the last requested
     * state. In the LOADING case the return value of getFilters() is not used here.
     */
    private void setState(int state) {
        mState = state;
        switch (mState) {
            case STATE_ERROR:
                showErrorLayout();
                break;
            case STATE_EMPTY:
                showEmptyLayout();
                break;
            case STATE_LOADING:
                showLoadingLayout();
                M.getConfigManager().getFilters();
                break;
            case STATE_LOADED:
                showLoadedLayout();
                break;
        }
    }

    /**
     * Hides everything but the progress wheel; the host is notified before the views change.
     */
    private void showLoadingLayout() {
        if (loadingLayoutListener != null) {
            loadingLayoutListener.onShowLoadingLayout();
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorMessage.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mRegionButton.setVisibility(View.GONE);
        mCategoryButton.setVisibility(View.GONE);
    }

    /**
     * Shows the list and both picker buttons and hides the progress wheel and error text.
     */
    private void showLoadedLayout() {
        if (loadingLayoutListener != null) {
            loadingLayoutListener.onShowLoadedLayout();
        }
        mErrorMessage.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
        mRegionButton.setVisibility(View.VISIBLE);
        mCategoryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Empty and error layouts show the same views and differ only in the message text set on
     * mErrorMessage.
     */
    private void showEmptyLayout() {
        if (loadingLayoutListener != null) {
            loadingLayoutListener.onShowEmptyLayout();
        }
        mErrorMessage.setText(R.string.no_filters_found);
        mErrorMessage.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mRegionButton.setVisibility(View.GONE);
        mCategoryButton.setVisibility(View.GONE);
    }

    private void showErrorLayout() {
        if (loadingLayoutListener != null) {
            loadingLayoutListener.onShowErrorLayout();
        }
        mErrorMessage.setText(R.string.error_loading_pickers);
        mErrorMessage.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mCategoryButton.setVisibility(View.GONE);
        mRegionButton.setVisibility(View.GONE);
    }

    /**
     * The container stores both nodes, but the button shows the parent's label: picking a node
     * under parent P makes the button read P's label.
     */
    private void setCategory(DbCategoryNode category, DbCategoryNode parentCategory) {
        mSearchParametersContainer.setCategory(category, parentCategory);
        setCategoryButtonLabel(parentCategory);
    }

    /**
     * A null node shows the category picker prompt; the null check on the button covers calls made
     * before the view exists.
     */
    private void setCategoryButtonLabel(DbCategoryNode category) {
        if(mCategoryButton !=null)
            mCategoryButton.setValue(category == null ? getResources().getString(R.string.action_category_picker) : category.getLabel());
    }

    /**
     * Every region change is also persisted as the default region id and label in preferences, and
     * clearing the region removes both, before the container and button are updated.
     */
    private void setRegion(RegionPathApiModel rpam) {
        PreferencesManager preferencesManager = new PreferencesManager(getActivity());
        if (rpam != null) {
            preferencesManager.saveDefaultRegion(rpam.getIdentifier());
            preferencesManager.saveDefaultRegionLabel(rpam.getLabel());
        } else {
            preferencesManager.removeDefaultRegion();
            preferencesManager.removeDefaultRegionLabel();
        }
        mSearchParametersContainer.setRegion(rpam);
        setRegionButtonLabel(rpam);
    }

    private void setRegionButtonLabel(RegionPathApiModel rpam) {
        // The picker prompt is the fallback label, used when no region is set.
        String regionLabel = getResources().getString(R.string.action_region_picker);
        if (rpam != null) {
            regionLabel = rpam.getLabel();
        }
        if(mRegionButton !=null)
            mRegionButton.setValue(regionLabel);
    }

    private void setSearchText(String textSearch) {
        // Null becomes "", so the search view is always given a non-null text.
        if (textSearch == null) textSearch = "";
        if(mSearchView !=null)
            mSearchView.setText(textSearch);
    }

    /**
     * Lets the host activity mirror the four layouts this fragment switches between; each method
     * is called before the fragment changes its own views.
     */
    public interface LoadingLayoutListener {
        void onShowLoadingLayout();

        void onShowLoadedLayout();

        void onShowEmptyLayout();

        void onShowErrorLayout();
    }
}
