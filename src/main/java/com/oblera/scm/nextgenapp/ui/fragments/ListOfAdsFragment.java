/*
 * Shows the remote ad listing screen. It takes a RemoteAdListManager from the host activity, fills
 * a child container with either a list fragment or an error fragment, and reacts to bus messages
 * about regions, location, network failures and loaded ads. Region setup runs once through
 * firstStart, either from onActivityCreated when region data is available or later from a region
 * change message, and then starts the manager loading. Bus subscriptions are live only between
 * onResume and onPause. The fields mState, firstStart and gridMode carry screen state through
 * onSaveState and onLoadState, while the menu, saved searches, ad insertion and analytics all read
 * the manager's shared SearchParametersContainer.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.internal.view.SupportMenuItem;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.RemoteListManagerProvider;
import com.oblera.scm.nextgenapp.activities.FiltersActivity;
import com.oblera.scm.nextgenapp.activities.SignInActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.ConfigNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.bus.messages.ListNetworkErrorMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.MetaDataManagerCompletedMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.NetworkRestoredMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.RegionDataChangeMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.RemoteAdsResponseMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.UserLocationReceivedMessage;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.oblera.scm.nextgenapp.backend.managers.PreferencesManager;
import com.oblera.scm.nextgenapp.backend.managers.StartupManager;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteAdListManager;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.ApiErrorResponse;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage;
import com.oblera.scm.nextgenapp.database.SavedSearchesList;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.submodels.Coordinate;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCode;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.models.AdCategoryEvent;
import com.oblera.scm.nextgenapp.presentation.listing.tracking.ListingEventDispatcher;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.tracking.braze.FilterEventDispatcher;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ToggleServerDialogFragment;
import com.oblera.scm.nextgenapp.ui.listeners.OnReloadActionListener;
import com.oblera.scm.nextgenapp.utils.CategoryHelper;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;
import com.squareup.otto.Produce;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * The host activity must implement RemoteListManagerProvider, because onCreate casts it to get the
 * manager.
 */
public class ListOfAdsFragment extends StatefulFragment implements OnReloadActionListener {

    @SuppressWarnings("ConstantNamingConvention")
    public static final String
            TAG = ListOfAdsFragment.class.getSimpleName();
    /**
     * Tag under which the current child, list or error, sits in the container; getListFragment and
     * activateErrorFragment look it up by this tag.
     */
    public static final String TAG_VISIBLE_FRAGMENT = "VISIBLE_FRAGMENT";
    /**
     * Delay in milliseconds before onResume checks for a saved draft and shows the draft snackbar.
     */
    private static final int SNACKBAR_TIMEOUT = 1000;
    /**
     * Display time in milliseconds given to the draft snackbar through setDuration, replacing the
     * indefinite length it is created with.
     */
    private static int SNACKBAR_DURATION = 5000;

    @Inject
    ConfigRepository configRepository;

    @Inject
    AdInsertLocalStorage sharedPreferencesAdInsert;

    /**
     * Koin resolves this on the first getValue, which only saveSearch calls after a successful
     * add.
     */
    private final Lazy<FilterEventDispatcher> eventDispatcher = KoinJavaComponent.inject(FilterEventDispatcher.class);

    /**
     * Values for mState: DEFAULT while the listing shows, RESET_REQUIRED after the filters screen
     * returns OK so that onResume clears the manager, and ERROR while the error fragment is or
     * should be shown.
     */
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_RESET_REQUIRED = 1;
    private static final int STATE_ERROR = 2;
    /**
     * Static, so once any instance has run firstStart it stays true for the process, and every
     * later UserLocationReceivedMessage is ignored.
     */
    private static boolean DEFAULT_REGION_FILTER_SET = false;

    /**
     * Supplied by the host activity; its SearchParametersContainer is the one source for region,
     * category, filters, title and saved-search checks.
     */
    private RemoteAdListManager mAdListManager;
    private AdView mAdView;
    /* Variables */

    private boolean firstStart = true;
    /**
     * Set from preferences in onCreate, where only the stored value GRID gives true.
     */
    private boolean gridMode = true;
    /**
     * Persisted under the STATE key, so a recreated fragment can reopen the error view in
     * onActivityCreated.
     */
    private int mState = STATE_DEFAULT;

    /* Menu items */

    private SupportMenuItem saveSearchMenuItem;
    /**
     * Menu items are cached in onPrepareOptionsMenu so that updateMenuItems can restyle them
     * later; they are null until the menu is first prepared.
     */
    private SupportMenuItem switchItem;
    private SupportMenuItem toggleServerItem;
    private SupportMenuItem notificationCenterItem;

    private ListingEventDispatcher tracker = KoinJavaComponent.get(ListingEventDispatcher.class);

    /**
     * Limits the metadata-failure snackbar to one per fragment creation; onCreate resets it.
     */
    private boolean networkMessageRaised;

    public static ListOfAdsFragment newInstance() {
        return new ListOfAdsFragment();
    }

    /**
     * Injection runs here only below API 23. androidx calls this overload from onAttach(Context),
     * and the opposite check there keeps injection to a single run.
     */
    @Override
    public void onAttach(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        // From API 23 on, injection happens here, before onCreateView reads configRepository and
        // sharedPreferencesAdInsert.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This cast throws unless the host implements RemoteListManagerProvider; the fragment
        // arguments are passed through to it.
        mAdListManager = (RemoteAdListManager) ((RemoteListManagerProvider) getActivity()).getRemoteListManager(getArguments());
        getActivity().supportInvalidateOptionsMenu();
        // Reset so that each new instance may show the metadata failure snackbar once.
        networkMessageRaised = false;

        PreferencesManager settings = new PreferencesManager(getActivity());
        String listMode = settings.loadDefaultAdListMode();
        // Any stored value other than GRID, including none, starts the screen in list mode.
        gridMode = "GRID".equals(listMode);

        // Re-applies the manager's own category and region. setCategory resets filters first, and
        // setRegion stores a non-null region as the saved default.
        SearchParametersContainer searchParams = mAdListManager.getSearchParameters();
        setCategory(searchParams.getCategory());
        setRegion(searchParams.getRegion());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ad_list, container, false);
        initAdInsertButton(view);
        return view;
    }

    /**
     * Loads the footer banner ad and wires the insert button. A draft opens only when one exists
     * and both draft config flags are on; otherwise openNewAdInsert discards any draft.
     */
    private void initAdInsertButton(View view) {
        mAdView = view.findViewById(R.id.adView_footer);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        ExtendedFloatingActionButton fab = view.findViewById(R.id.new_ad_insert_fab);
        fab.setOnClickListener((View v) -> {
            if (sharedPreferencesAdInsert.hasDraft() && configRepository.isAdDraftEnabled() && configRepository.isForceDraftAccessEnabled()) {
                openDraftAdInsert();
            } else {
                openNewAdInsert();
            }
        });
        fab.setText(configRepository.getAdInsertButtonText());
        fab.setVisibility(View.VISIBLE);
        fab.setBackgroundTintList(
                ColorStateList.valueOf(
                        requireContext().getResources().getColor(R.color.colorControlActivated)
                )
        );
    }

    /**
     * Called from a delayed callback in onResume, so the view may be gone or detached by then;
     * both cases return without showing anything.
     */
    private void showDraftSnack(View view) {

        if (view == null || view.getParent() == null) return;

        Snackbar snackbar = Snackbar.make(view, "¿Ibas a publicar algo? Guardamos un borrador", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("aquí", v -> openDraftAdInsert());
        snackbar.setDuration(SNACKBAR_DURATION);
        snackbar.setBackgroundTint(getResources().getColor(R.color.color_perfect_blue));
        snackbar.setTextColor(getResources().getColor(R.color.white));
        snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
        snackbar.show();
    }

    /**
     * Deletes the stored draft before opening a blank insertion form.
     */
    private void openNewAdInsert() {
        sharedPreferencesAdInsert.deleteDraft();
        EventPostHandler.postBusEvent(EventType.CLICK_OPEN_AD_INSERTION);
        startActivity(AdInsertActivity.newIntent(getActivity()));
    }

    /**
     * Keeps the draft and passes it to the insertion activity as the DRAFT_AD extra.
     */
    private void openDraftAdInsert() {
        EventPostHandler.postBusEvent(EventType.CLICK_OPEN_AD_INSERTION);
        Intent intent = AdInsertActivity.newIntent(getActivity());
        intent.putExtra("DRAFT_AD", sharedPreferencesAdInsert.restoreDraft());
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A failed startup or a restored ERROR state shows the error fragment; anything else shows
        // the list in the current mode.
        if (StartupManager.getInstance().getStatus() == StartupManager.STATUS_FAILED || mState == STATE_ERROR) {
            activateErrorFragment();
        } else {
            activateCurrentListFragment();
        }

        RegionPathApiModel region = mAdListManager.getSearchParameters().getRegion();
        // Region setup needs either a region already in the search or a loaded region tree.
        // Otherwise it waits for a RegionDataChangeMessage in onRegionModelFetched.
        if (firstStart) {
            if (region != null) {
                firstStart();
            } else if (M.getDaoManager().getRegionTree().isLoaded()) {
                firstStart();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means messages posted while paused never
        // reach this fragment.
        M.getMessageBus().register(this);

        // onActivityResult sets RESET_REQUIRED after the filters screen returns OK, and it runs
        // before onResume. The list is then shown and the manager cleared, so the new filters take
        // effect.
        if (mState == STATE_RESET_REQUIRED) {
            activateCurrentListFragment();
            resetAdListManager();
        } else {
            refreshOptionsMenu();
        }

        if (mAdListManager != null) {
            // A non-empty text search becomes the title; null or empty falls back to the default
            // listing title.
            String query = mAdListManager.getSearchParameters().getTextSearch();
            if (query != null && !query.equals("")) {
                setActivityTitle(query);
            } else {
                setActivityTitle(R.string.main_menu_list_ads);
            }
        }

        getActivity().invalidateOptionsMenu();
        // After SNACKBAR_TIMEOUT milliseconds, offers the saved draft if draft support is on.
        // Unlike the insert button, this does not require the force-draft flag.
        new Handler().postDelayed(() -> {
            if (sharedPreferencesAdInsert.hasDraft() && configRepository.isAdDraftEnabled()) {
                showDraftSnack(getView());
            }
        }, SNACKBAR_TIMEOUT);
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
    }

    @Subscribe
    public void onRegionModelFetched(RegionDataChangeMessage message) {
        if (firstStart) {
            firstStart();
        }
    }

    /**
     * Picks the starting region: first the saved default looked up in the region tree, then one
     * rebuilt from the saved identifier and label, otherwise none. It then starts loading and
     * blocks location-based region setup.
     */
    private void firstStart() {
        firstStart = false;
        // Get region settings, if this is the 1st time, they will be null
        PreferencesManager settings = new PreferencesManager(getActivity());
        Identifier defaultRegionIdentifier = settings.loadDefaultRegion();
        RegionPathApiModel defaultRegion = null;

        if (defaultRegionIdentifier != null) {
            if (M.getDaoManager().getRegionTree().isLoaded()) {
                defaultRegion = M.getDaoManager().getRegionTree().findRegion(defaultRegionIdentifier);
            }
            if (defaultRegion == null) { //Checking in case the region tree isn't populated yet
                String label = settings.loadDefaultRegionLabel();
                defaultRegion = new RegionPathApiModel(defaultRegionIdentifier, label);
            }
        }

        // With no saved region, the config must already exist; requireNonNull throws if it does
        // not.
        if (defaultRegion == null) {
            Objects.requireNonNull(ConfigContainer.getConfig());
        }

        // A null region clears any region from the search parameters and stores nothing in
        // preferences.
        setRegion(defaultRegion);
        startAdListManager();
        DEFAULT_REGION_FILTER_SET = true;
    }

    @Subscribe
    public void onCoordinatesReceived(UserLocationReceivedMessage message) {
        if (DEFAULT_REGION_FILTER_SET) {
            return;
        }
        boolean coordinatesAvailable = message.isSuccess();

        if (coordinatesAvailable) {
            Coordinate coordinates = new Coordinate();
            coordinates.latitude = message.getLatitude();
            coordinates.longitude = message.getLongitude();
            mAdListManager.getSearchParameters().getFilterParameters().put("sort", new SingleParameterValue("proximity"));
            mAdListManager.getSearchParameters().setLocationCoordinates(coordinates);
            setRegion(null);
            mAdListManager.clear();
        } else {
            mAdListManager.getSearchParameters().getFilterParameters().remove("sort");
            Log.i(TAG, "The phone did not return any coordinates, we do nothing then. No sort.");
            setRegion(null);
            startAdListManager();
        }
    }

    private void setRegionFilterFromLocation(Coordinate coordinates) {
        M.getTrafficManager().doRequest(new APIRequest.Builder()
                .requestId("getUserLocation")
                .endpoint(ApiEndpoint.GEOLOCATION_TO_REGION)
                .parameter("latitude", String.valueOf(coordinates.latitude))
                .parameter("longitude", String.valueOf(coordinates.longitude))
                .cancelSameRequests(true)
                .listener(new OnNetworkResponseListener<RegionPathApiModel>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        setRegion(null); // reset the region to any region
                        startAdListManager();
                    }

                    @Override
                    public void onResponse(RegionPathApiModel response) {
                        setRegion(response);
                        startAdListManager();
                    }
                })
                .build()
        );
    }

    @Subscribe
    public void onNetworkErrorMessage(final ListNetworkErrorMessage message) {

        final VolleyError error = message.getError();
        if (error instanceof ApiErrorResponse) {
            ApiErrorResponse response = (ApiErrorResponse) error;
            if (response != null && response.getErrorModel() != null &&
                    response.getErrorModel().error.code == ErrorCode.VALIDATION_FAILED) {
                Snacks.show(getActivity(), R.string.message_error_malformed_filters, Snackbar.LENGTH_LONG);
            } else {
                activateErrorFragment();
            }
        } else {
            activateErrorFragment();
        }
    }

    @Subscribe
    public void onNetworkErrorMessage(final ConfigNetworkErrorMessage message) {
        if (!networkMessageRaised && isAdded()) {
            Snacks.show(getActivity(), R.string.error_message_metadata_load_failed, Snackbar.LENGTH_LONG);
            networkMessageRaised = true;
        }
    }

    @Subscribe
    public void onNetworkRestored(NetworkRestoredMessage message) {
        if (mState == STATE_ERROR) {
            reload();
        } else {
            ListingFragment listFragment = getListFragment();
            if (listFragment != null) {
                listFragment.resumeOnError();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.ad_list, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        if (getActivity() == null || menu == null) {
            return;
        }
        notificationCenterItem = (SupportMenuItem) menu.findItem(R.id.action_notification);
        notificationCenterItem.setVisible(configRepository.isNotificationCenterEnabled());
        switchItem = (SupportMenuItem) menu.findItem(R.id.action_switch);
        saveSearchMenuItem = (SupportMenuItem) menu.findItem(R.id.action_save_search);
        toggleServerItem = (SupportMenuItem) menu.findItem(R.id.action_toggle_server);
        updateMenuItems();
    }

    /**
     * Each item is skipped while null, so this can run before the menu is prepared. The save item
     * shows the remove action when the current search is saved, and the switch item offers the
     * mode not in use. The server toggle is enabled and visible only outside production.
     */
    private void updateMenuItems() {
        if (saveSearchMenuItem != null && getActivity() != null) {
            if (currentSearchIsSaved()) {
                saveSearchMenuItem.setTitle(getString(R.string.action_remove_search));
                saveSearchMenuItem.setIcon(R.drawable.ic_action_like);
            } else {
                saveSearchMenuItem.setTitle(getString(R.string.action_save_search));
                saveSearchMenuItem.setIcon(R.drawable.ic_action_like_off);
            }
        }

        if (switchItem != null) {
            switchItem.setIcon(gridMode ? R.drawable.ic_action_listing_view : R.drawable.ic_action_grid_view);
            switchItem.setTitle(gridMode ? R.string.action_ads_list_mode : R.string.action_ads_grid_mode);
        }

        if (toggleServerItem != null) {
            toggleServerItem.setEnabled(!ConfigContainer.getConfig().isProduction());
            toggleServerItem.setVisible(!ConfigContainer.getConfig().isProduction());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AD_VIEWED) {
            if (getManager() != null) {
                M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_LIST).setSearchParametersContainer(getManager().getSearchParameters()).setGridView(gridMode).setItemsNumber(getManager().getCount()).build());
            }
            if (data != null && data.getExtras() != null && data.getExtras().containsKey(REQUEST_CODE_AD_VIEWED_KEY)) {
                int resultPosition = data.getExtras().getInt(REQUEST_CODE_AD_VIEWED_KEY);
                final ListingFragment listFragment = getListFragment();
                if (listFragment != null) {
                    listFragment.requestScrollTo(resultPosition);
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // A return from the sign-in wall opened by the save-search action; the save it was
            // blocking is carried out now.
            if (requestCode == REQUEST_CODE_SIGN_IN_WALL_SAVE) {
                saveSearch();
            } else if (requestCode == FiltersActivity.FILTER) {
                tagCategorySearchEvents();
                tagRegionSearchEvents();
                // Defers the reload to onResume, after the analytics above have read the new
                // parameters.
                mState = STATE_RESET_REQUIRED;
            }
        }
    }

    @Subscribe
    public void onRemoteAdsResponse(RemoteAdsResponseMessage message) {
        if (getListFragment() != null) {
            M.getMessageBus()
                    .post(new EventBuilder().setEventType(EventType.PAGE_LIST)
                            .setSearchParametersContainer(message.getSearchParametersContainer()).setGridView(gridMode)
                            .setItemsNumber(message.getItemsNumber()).setListingItems(message.getListingItemsTag()).build());
        }
    }

    @Subscribe
    public void onMetaDataManagerCompleted(MetaDataManagerCompletedMessage event) {
        refreshOptionsMenu();
    }

    /**
     * Stores a non-null region as the default for the next start, then always sets it, null
     * included, on the search parameters.
     */
    private void setRegion(RegionPathApiModel region) {
        if (region != null) {
            PreferencesManager settings = new PreferencesManager(getActivity());
            settings.saveDefaultRegion(region.getIdentifier());
            settings.saveDefaultRegionLabel(region.getLabel());
        }
        mAdListManager.getSearchParameters().setRegion(region);
    }

    /**
     * Filters are reset before the category is set; the flag passed is true only when category is
     * null.
     */
    private void setCategory(DbCategoryNode category) {
        mAdListManager.getSearchParameters().resetOnlyFilters(category == null);
        mAdListManager.getSearchParameters().setCategory(category, null);
    }

    @SuppressWarnings("FeatureEnvy")
    private void reload() {
        if (StartupManager.getInstance().getStatus() == StartupManager.STATUS_STARTED) {
            mAdListManager.clear();
        } else {
            StartupManager.getInstance().notifyConnectionAvailable();
        }
        activateCurrentListFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_switch) {
            toggleViewMode();
            return true;
        } else if (i == R.id.action_save_search) {
            if (M.getAccountManager().isSignedIn()) {
                if (currentSearchIsSaved()) {
                    unsaveSearch();
                } else {
                    saveSearch();
                }
            } else {
                startActivityForResult(SignInActivity.newIntent(getActivity(), false), REQUEST_CODE_SIGN_IN_WALL_SAVE);
            }
            return true;
        } else if (i == R.id.action_toggle_server) {
            ToggleServerDialogFragment dialogToggleServer = new ToggleServerDialogFragment();
            dialogToggleServer.show(getChildFragmentManager(), dialogToggleServer.getTag());
            return true;
        } else if (i == R.id.action_search) {
            startActivityForResult(FiltersActivity.newIntent(getActivity()), FiltersActivity.FILTER);
            return true;
        } else if (i == R.id.action_notification) {
            startActivity(NotificationCenterActivity.newIntent(getActivity()));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Analytics
     */
    private void tagCategorySearchEvents() {
        // Reports the category choice after the filters screen returns. It builds a two-level
        // category list as JSON, sends it to the listing tracker with the seller-type answer, then
        // posts a category-changed bus event.
        SearchParametersContainer search = mAdListManager.getSearchParameters();

        String customAnswer = null;
        Map<String, ParameterValue> filters = search.getFilterParameters();
        // customAnswer is pri when company_ad holds exactly the value 0, and pro for any other
        // single value. It stays null when the filter is absent or holds zero or several values.
        if (filters.containsKey("company_ad")) {
            MultiParameterValue companyAdParameter = (MultiParameterValue) filters.get("company_ad");
            List<String> values = companyAdParameter.getValue();

            if (values.size() == 1) {
                customAnswer = values.get(0).equals("0") ? "pri" : "pro";
            }
        }

        DbCategoryNode parentCategory = search.getParentCategory();
        DbCategoryNode category = search.getCategory();

        String subCategoryCode = (category == null) ? "" : category.getCode();

        String agregatedCategoryCode = (parentCategory == null) ? "" : parentCategory.getCode();

        // Codes must be numeric strings, since parseInt throws otherwise; a missing category or
        // parent gives null.
        Integer categoryCode = agregatedCategoryCode.isEmpty() ? null : Integer.parseInt(agregatedCategoryCode);
        Integer category1Code = subCategoryCode.isEmpty() ? null : Integer.parseInt(subCategoryCode);

        // For a main category, the selected code goes to level 0 and the parent code to level 1;
        // otherwise the parent goes to level 0 and the selected code to level 1. Example: selected
        // 2040 under parent 2000, not main, gives level 0 = 2000 and level 1 = 2040.
        Boolean isMainCategory = CategoryHelper.Companion.isMainCategory(subCategoryCode);

        Integer category2Code = isMainCategory ? categoryCode : category1Code;
        categoryCode = isMainCategory ? category1Code : categoryCode;

        // A level 1 code of 8020 forces level 0 to 8000, whatever the parent was.
        if (category2Code != null && category2Code == 8020) {
            categoryCode = 8000;
        }

        AdCategoryEvent daughterCategory = new AdCategoryEvent(1, category2Code);
        AdCategoryEvent parentCategoryEvent = new AdCategoryEvent(0, categoryCode);
        List<AdCategoryEvent> categories = new ArrayList<>();

        // The list order fixes the JSON order: the level 0 entry first, then level 1.
        categories.add(parentCategoryEvent);
        categories.add(daughterCategory);

        String categoriesJSON;
        try {
            categoriesJSON = new ObjectMapper().writer().writeValueAsString(categories);
        } catch (JsonProcessingException e) {
            // A serialization failure is rethrown unchecked, so it propagates out of
            // onActivityResult.
            throw new IllegalArgumentException("Error occurred parsing categories string");
        }

        tracker.firebaseSelectCategory(search, customAnswer, categoriesJSON);


        M.getMessageBus()
                .post(new EventBuilder()
                        .setEventType(EventType.SEARCH_CATEGORY_CHANGED_LISTING)
                        .setSearchParametersContainer(search)
                        .build());
    }

    private void tagRegionSearchEvents() {
        SearchParametersContainer search = mAdListManager.getSearchParameters();
        M.getMessageBus().post(new EventBuilder()
                .setEventType(EventType.SEARCH_REGION_CHANGED_LISTING)
                .setSearchParametersContainer(search)
                .build());
    }

    /**
     * Saves the current search only if it is not already saved and fewer than MAX_SAVED_SEARCHES
     * exist; with a limit of 10 and 10 saved, the limit message shows. CLICK_SAVE_SEARCH is posted
     * whatever the outcome.
     */
    private void saveSearch() {
        AccountManager am = M.getAccountManager();
        SearchParametersContainer search = mAdListManager.getSearchParameters();

        SavedSearchesList savedSearches = am.getSavedSearchesList();
        if (!currentSearchIsSaved()) {
            int savedCount = savedSearches.size();
            if (savedCount < ConfigContainer.getConfig().MAX_SAVED_SEARCHES) {
                // add reports failure through its return value; only success sends the Braze event
                // and refreshes the menu icon.
                if (savedSearches.add(search)) {
                    eventDispatcher.getValue().brazeSearchSaved(search);
                    Snacks.show(getActivity(), getResources().getString(R.string.message_search_saved), Snacks.CONFIRM);
                    refreshOptionsMenu();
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
                .setSearchParametersContainer(getParameterContainer())
                .build());
    }

    /**
     * Mirrors saveSearch: it removes the current search only if saved, and posts
     * CLICK_DELETE_SAVED_SEARCH in every case.
     */
    private void unsaveSearch() {
        AccountManager am = M.getAccountManager();
        SearchParametersContainer search = mAdListManager.getSearchParameters();

        SavedSearchesList savedSearches = am.getSavedSearchesList();
        if (currentSearchIsSaved()) {
            if (savedSearches.remove(search)) {
                Snacks.show(getActivity(), getResources().getString(R.string.message_search_unsaved), Snacks.CONFIRM);
                refreshOptionsMenu();
            } else {
                Log.e(TAG, "Unable to remove a search");
                Snacks.show(getActivity(), getResources().getString(R.string.generic_technical_error_message), Snacks.ALERT);
            }
        } else {
            Snacks.show(getActivity(), getResources().getString(R.string.message_error_search_not_removed), Snacks.INFO);
        }
        M.getMessageBus().post(new EventBuilder()
                .setEventType(EventType.CLICK_DELETE_SAVED_SEARCH)
                .setSearchParametersContainer(search)
                .build());
    }

    /**
     * Returns false without a manager, before metadata has loaded, when signed out or when no
     * saved list exists. Otherwise it asks the saved list whether it contains the current
     * parameters.
     */
    private boolean currentSearchIsSaved() {
        if (mAdListManager == null) {
            return false;
        } else if (M.getConfigManager().getStatus() == ConfigManager.STATUS_METADATA_LOADED) {
            return M.getAccountManager().getSavedSearchesList() != null &&
                    M.getAccountManager().isSignedIn() &&
                    M.getAccountManager().getSavedSearchesList().contains(mAdListManager.getSearchParameters());
        }
        return false;
    }

    /**
     * Does nothing once detached or without an activity. Otherwise it flips the mode, tracks the
     * page with the new mode, then rebuilds the child fragment.
     */
    private void toggleViewMode() {
        if (isDetached() || getActivity() == null) {
            return;
        }

        gridMode = !gridMode;
        if (getManager() != null) {
            M.getMessageBus().post(new EventBuilder().setEventType(EventType.PAGE_LIST).setSearchParametersContainer(getManager().getSearchParameters()).setGridView(gridMode).setItemsNumber(getManager().getCount()).build());
        }

        activateCurrentListFragment();
    }

    /**
     * Clears the error state first, even when not added, so a later onActivityCreated shows the
     * list.
     */
    private void activateCurrentListFragment() {
        mState = STATE_DEFAULT;
        if (!isAdded()) {
            return;
        }

        ListingFragment currentListFragment = getListFragment();
        // A new child is needed when none is showing, when the error fragment is showing
        // (getListFragment then returns null), or when the child's type does not match gridMode.
        boolean shouldChangeFragment =
                currentListFragment == null
                        || (currentListFragment instanceof AdGridFragment && !gridMode)
                        || (currentListFragment instanceof AdListFragment && gridMode);
        if (shouldChangeFragment) {
            // The visible ad index is carried into the new fragment so the position survives a
            // mode switch; it is 0 when replacing nothing or the error view.
            int currentVisibleAd = currentListFragment != null ? currentListFragment.getCurrentAdIndex() : 0;

            PreferencesManager settings = new PreferencesManager(getActivity());
            // A grid request reaching this point is logged to crash reporting and turned into list
            // mode, so the list fragment is installed and LIST is stored as the default.
            if (gridMode) {
                CrashlyticsReportTool.logException(new Exception("AdListing Presentation has Init in Grid "));
                gridMode = false;
            }

            ListingFragment fragment;
            if (gridMode) {
                fragment = AdGridFragment.newInstance(currentVisibleAd);
                settings.saveDefaultAdListMode("GRID");
            } else {
                fragment = AdListFragment.newInstance(currentVisibleAd);
                settings.saveDefaultAdListMode("LIST");
            }

            // replace removes whatever occupies the container, so the tag always points at the
            // newest child.
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.ad_list_container, fragment, TAG_VISIBLE_FRAGMENT);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commit();
        }

        // Runs whether or not the child changed, so the switch icon follows gridMode.
        refreshOptionsMenu();
    }

    private void activateErrorFragment() {
        // A list that already has ads stays on screen, and the state is left unchanged. Otherwise
        // ERROR is recorded even if not added, and the error fragment is shown with a retry button
        // unless it is already the visible child.
        ListingFragment currentListFragment = getListFragment();
        if (currentListFragment != null && currentListFragment.getListManager().getCount() > 0) {
            return;
        }

        mState = STATE_ERROR;
        if (!isAdded()) {
            return;
        }

        if (!(getChildFragmentManager().findFragmentByTag(TAG_VISIBLE_FRAGMENT) instanceof GenericErrorFragment)) {
            GenericErrorFragment fragment = GenericErrorFragment.newInstance();
            fragment.setTitle(getResources().getString(R.string.list_notification_error_message));
            fragment.setSubtitle(getResources().getString(R.string.list_notification_error_message_details));
            fragment.setRetryButton(true);

            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.ad_list_container, fragment, TAG_VISIBLE_FRAGMENT);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commit();
        }
    }

    private void refreshOptionsMenu() {
        updateMenuItems();
    }

    /**
     * Clears the manager, then refreshes the save-search state for the changed parameters.
     */
    private void resetAdListManager() {
        mAdListManager.clear();
        refreshOptionsMenu();
    }

    /**
     * Starts the manager loading once the region is chosen, then refreshes the menu.
     */
    private void startAdListManager() {
        mAdListManager.startLoading();
        refreshOptionsMenu();
    }

    /**
     * Returns null when nothing is tagged or when the tagged child is the error fragment.
     */
    private ListingFragment getListFragment() {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_VISIBLE_FRAGMENT);

        if (fragment instanceof ListingFragment) {
            return (ListingFragment) fragment;
        } else {
            return null;
        }
    }

    public RemoteAdListManager getManager() {
        return mAdListManager;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * As an Otto producer, this hands the current search parameters to any
     * SearchParametersContainer subscriber that registers while this fragment is registered.
     */
    @Produce
    public SearchParametersContainer getParameterContainer() {
        return mAdListManager.getSearchParameters();
    }

    /**
     * Writes the three state fields under fixed keys that onLoadState reads back.
     */
    @Override
    public void onSaveState(Bundle state) {
        state.putInt("STATE", mState);
        state.putBoolean("FIRST_START", firstStart);
        state.putBoolean("GRID_MODE", gridMode);
    }

    @Override
    public void onLoadState(Bundle state) {
        if (state.containsKey("STATE")) {
            mState = state.getInt("STATE");
        }
        if (state.containsKey("FIRST_START")) {
            firstStart = state.getBoolean("FIRST_START");
        }
        if (state.containsKey("GRID_MODE")) {
            gridMode = state.getBoolean("GRID_MODE");
        }
    }

    @Override
    public void onReloadPetitionLaunched() {
        reload();
    }

    /**
     * Request codes 400 for ad detail and 300 for the sign-in wall, plus the extra key that
     * carries the returned list position.
     */
    public static final String REQUEST_CODE_AD_VIEWED_KEY = "position";
    public static final int REQUEST_CODE_AD_VIEWED = 400;
    public static final int REQUEST_CODE_SIGN_IN_WALL_SAVE = 300;
}
