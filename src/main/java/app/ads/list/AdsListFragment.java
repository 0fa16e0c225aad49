/*
 * Shows a paged, sortable grid of ads for the home screen, a category, a text search or the
 * favorites list, and keeps it in step with actions taken on other screens. loadAds builds a
 * request from the current filter, records its request id and runs it through a NetworkService.
 * The reply arrives in onCallObtained or onError and is moved onto the UI thread. handleResponse
 * then drops replies whose id is unknown, rebuilds the working ad list, reorders banners and hands
 * the result to the adapter. Paging state lives in the shared AdTracker singleton and the active
 * sort in SortManager, and every fresh load sets the page to 1 and total pages to
 * Integer.MAX_VALUE before calling loadAds.
 */
package app.ads.list;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.FilterCategorySlugFunction;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.Filter;
import com.renvarix.encuentra24.model.Sort;
import com.renvarix.encuentra24.presentation.utils.StateFlowLiveDataUtils;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LocationUtils;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.SpacesAdsListItemDecoration;
import com.renvarix.encuentra24.views.WrapStaggeredGridLayoutManager;

import app.ads.list2.AdListParser;
import app.ads.list2.AdListRequest;
import app.ads.list2.AdListResult;

import adview.AdTracker;

import app.analytics.Analytics;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.ads2.ShowcaseBannerViewModel;

import app.bridge.AppPreferences;

import com.rits.cloning.Cloner;

import app.dialog.NetworkConnectionDialog;

import errors.ServiceError;

import favorites.FavoriteAdListRequest;

import app.filters.FilterHolder;

import java9.util.function.Predicate;

import app.listing.AdActionListener;
import app.listing.AdPlatinumPhotoViewHolder;
import app.listing.AdsListAdapter;

import resources.ResourceStrings;

import sorting.SortManager;

import app.analytics.AnalyticsParams;
import app.analytics.AnalyticsUtils;

import util2.DimensionUtils;
import util2.NetworkUtils;
import util2.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

/**
 * Receives network results through ResponseCallback and ad taps from the adapter through
 * AdActionListener and AdActions. The host activity must implement AdsListCallbacks; onAttach
 * enforces this and throws if it does not.
 */
public class AdsListFragment extends HiltPermissionFragment implements ResponseCallback,
        AdActionListener,
        AdsListAdapter.AdActions {

    /**
     * Host activity, cast from the context in onAttach; loadAds and handleResponse call it, so
     * both need the fragment to be attached.
     */
    private AdsListCallbacks callbacks;
    /**
     * Ids of the requests sent by loadAds. handleResponse applies an OK response only if its id is
     * listed here, and applyFilter clears the list so replies to an earlier filter are ignored.
     */
    private ArrayList requestIds;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private ArrayList extraAds;
    private ArrayList tempAds;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Working list for one response: emptied, filled with the new items, banner-reordered and then
     * passed to adapter.addAds.
     */
    private List ads;
    private boolean forceRefresh = false;
    private WrapStaggeredGridLayoutManager layoutManager;
    /**
     * Set when a load starts and cleared when a SERVICE_GET_ADS response is handled or the cache
     * is reloaded. While set, infinite scroll requests no further page and isOpenAllowed defers
     * opening an ad.
     */
    private boolean loading;
    private AdsListAdapter adapter;
    private int adCounter = 0;
    /**
     * Running count of banner (and, in non-collapsed lists, featured) slots seen by reorderBanners
     * across pages. Its parity or remainder mod 3 is matched against grid positions, so it is
     * reset to 0 whenever the list starts again from page 1.
     */
    private int bannerCount = 0;
    /**
     * Sort options offered in the menu; a menu item id is used directly as an index into this
     * list. The server's sort fields replace them in handleResponse, and buildSortOptions rebuilds
     * them locally.
     */
    private List sorts;
    /**
     * Adapter position of the first visible item last reported while sorting by distance; the
     * distance label is refreshed only when this changes.
     */
    private int scrollAdPosition;
    private Filter filter;
    /**
     * Set only during swipe-to-refresh so the scroll listener does not also show the bottom
     * progress indicator.
     */
    private boolean refreshing;
    private FrameLayout progressLayout;
    /**
     * Ad, position and external-app flag from a tap made while loading; handleResponse replays the
     * tap after the next page arrives and then clears pendingAd. A later tap overwrites an earlier
     * one.
     */
    private Ad pendingAd;
    private int pendingPosition;
    private boolean pendingFlag;
    /**
     * Snapshot of the adapter's ads taken after every updateListVisibility; filterFavorites always
     * searches this snapshot, so a shorter query can bring back items that an earlier query hid.
     */
    private List<Ad> filteredAds;
    private ShowcaseBannerViewModel viewModel;
    /**
     * Handles the broadcasts registered in registerReceivers, so other screens can hide, restore,
     * refresh, scroll to or open ads in this list.
     */
    private final BroadcastReceiver adReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A hidden ad is removed from the adapter.
            if ("com.renvarix.encuentra24.ACTION_AD_HID".equals(intent.getAction())) {
                hideAd(intent.getParcelableExtra("AD"));
            } else if ("com.renvarix.encuentra24.ACTION_AD_UNHID".equals(intent.getAction())) {
                // An unhidden ad is put back through the adapter together with the replacement ad
                // carried in the intent.
                replaceAd(intent.getParcelableExtra("AD"), intent.getParcelableExtra(
                        "EXTRA_KEY_INTENT_REPLACEMENT_AD"
                ));
            } else if ("com.renvarix.encuentra24.ACTION_REFRESH_FAVORITE"
                    .equals(intent.getAction())) {
                if (intent.getExtras() != null) {
                    long id = intent.getExtras().getLong("AD");
                    // Bundle.getLong returns 0 when the "AD" extra is missing, so a broadcast
                    // without it asks the adapter about id 0.
                    getAdapter(AdsListFragment.this).notifyAdChanged(id);
                }
            } else if ("com.renvarix.encuentra24.ACTION_ADS_LOADED"
                    .equals(intent.getAction())) {
                // Another screen has filled AdTracker, so the list is rebuilt from that cache
                // instead of from the network.
                reloadAds(AdsListFragment.this);
            } else if ("com.renvarix.encuentra24.ACTION_SCROLL_TO_AD".equals(intent.getAction())
                    || "com.renvarix.encuentra24.ACTION_SET_CURRENT_PHOTO".equals(intent.getAction())) {
                if (intent.getExtras() != null) {
                    // Both positions default to 0 when absent. Position is counted in plain ads,
                    // so it must be converted to an adapter position before it is used.
                    int position = intent.getExtras().getInt("EXTRA_KEY_INTENT_AD_POSITION");
                    int photoPosition = intent.getExtras().getInt("EXTRA_KEY_INTENT_AD_PHOTO_POSITION");
                    // Positions at or beyond the adapter's item count are ignored.
                    if (position < getAdapter(AdsListFragment.this).getItemCount()) {
                        // map the ad position to the adapter position, skipping nested groups and banners
                        if (getAdapter(AdsListFragment.this).getNestedAds().size() > 0) {
                            // SparseArray keys come back in ascending order. Each nested group
                            // fills one adapter row but holds several ads, so for every group
                            // keyed below the position, size - 1 is subtracted. Example: a group
                            // of 4 at key 2 turns position 10 into 7. The loop stops at the first
                            // key that is not below the position.
                            for (int i = 0; i < getAdapter(AdsListFragment.this).getNestedAds().size(); i++) {
                                int key = getAdapter(AdsListFragment.this).getNestedAds().keyAt(i);
                                if (position > key) {
                                    position -= (((List) getAdapter(AdsListFragment.this).getNestedAds().get(key)).size() - 1);
                                } else {
                                    break;
                                }
                            }
                        }
                        // Each banner or info card before the target takes an adapter slot but is
                        // not an ad, so each one moves the position up by one. The loop bound is
                        // the growing position, so slots newly covered by that growth are checked
                        // too. Example: target 5 with a banner at index 2 becomes 6, and index 5
                        // is then checked as well.
                        for (int n = 0; n < position; n++) {
                            if (n < getAdapter(AdsListFragment.this).getAds().size()) {
                                Ad adAux = (Ad) getAdapter(AdsListFragment.this)
                                        .getAds().get(n);
                                if (adAux.getType() == Ad.TYPE_BANNER ||
                                        adAux.getType() == Ad.TYPE_BANNER_MELSADEX ||
                                        (adAux.getType() == Ad.TYPE_INFO_CARD)) {
                                    position++;
                                }
                            }
                        }
                        if ("com.renvarix.encuentra24.ACTION_SCROLL_TO_AD".equals(intent.getAction())) {
                            // The 60dp offset keeps the item clear of the top edge instead of
                            // flush with it.
                            getLayoutManager(AdsListFragment.this).scrollToPositionWithOffset(position, DimensionUtils.dpToPx(60));
                        } else {
                            // A bound platinum photo holder switches straight to the photo. If the
                            // row is not bound yet, the adapter keeps the position and photo as a
                            // pending scroll. Any other holder type is left as it is.
                            RecyclerView.ViewHolder adViewHolder = getRecyclerView(
                                    AdsListFragment.this).findViewHolderForAdapterPosition(position);
                            if (adViewHolder instanceof AdPlatinumPhotoViewHolder) {
                                ((AdPlatinumPhotoViewHolder) adViewHolder).showImage(photoPosition);
                            } else if (adViewHolder == null) {
                                getAdapter(AdsListFragment.this).setPendingScroll(position, photoPosition);
                            }
                        }
                    }
                }
            } else if ("com.renvarix.encuentra24.ACTION_LAUNCH_AD_DETAIL"
                    .equals(intent.getAction())) {
                if (intent.getExtras() != null) {
                    Ad launchAd = intent.getParcelableExtra("AD");
                    // The ad is routed through the adapter's onAdAction, the same path a tap
                    // takes, with the external-app flag false; a missing position defaults to 0.
                    int position = intent.getIntExtra("EXTRA_KEY_INTENT_AD_POSITION", 0);
                    if (launchAd != null) {
                        getAdapter(AdsListFragment.this).onAdAction(launchAd, position, false);
                    }
                }
            }
        }
    };

    /**
     * Reconnect handler of the offline dialog: the dialog is closed and the same page is requested
     * again.
     */
    private void dismissAndRetry(NetworkConnectionDialog finalDialog, int page, View view) {
        finalDialog.dismiss();
        loadAds(page);
    }

    /**
     * Ads without fieldsets sort ahead of ads with them, in either direction. A zero USD price
     * stands for "use USD rent", so sale and rent ads are compared on a common amount. Example,
     * ascending: price 0 with rent 500 against price 1000 compares 500 with 1000 and returns -1.
     * Any direction other than "asc" swaps the operands. SortManager must hold a sort, which
     * applySort checks before using this comparator.
     */
    private static int comparePrice(Ad lhs, Ad rhs) {
        if (!lhs.hasFieldsets()) return rhs.hasFieldsets() ? -1 : 0;
        if (!rhs.hasFieldsets()) return 1;
        int result;
        if (SortManager.getInstance().getSort().getSortDir().equals("asc")) {
            if (lhs.getUsdPrice() == 0 && rhs.getUsdPrice() == 0)
                result = Double.compare(lhs.getUsdRent(), rhs.getUsdRent());
            else if (lhs.getUsdPrice() != 0 && rhs.getUsdPrice() == 0)
                result = Double.compare(lhs.getUsdPrice(), rhs.getUsdRent());
            else if (lhs.getUsdPrice() == 0 && rhs.getUsdPrice() != 0)
                result = Double.compare(lhs.getUsdRent(), rhs.getUsdPrice());
            else
                result = Double.compare(lhs.getUsdPrice(), rhs.getUsdPrice());
        } else {
            if (lhs.getUsdPrice() == 0 && rhs.getUsdPrice() == 0)
                result = Double.compare(rhs.getUsdRent(), lhs.getUsdRent());
            else if (lhs.getUsdPrice() != 0 && rhs.getUsdPrice() == 0)
                result = Double.compare(rhs.getUsdRent(), lhs.getUsdPrice());
            else if (lhs.getUsdPrice() == 0 && rhs.getUsdPrice() != 0)
                result = Double.compare(rhs.getUsdPrice(), lhs.getUsdRent());
            else
                result = Double.compare(rhs.getUsdPrice(), lhs.getUsdPrice());
        }
        return result;
    }

    /**
     * Ads without fieldsets or without a created date sort first. The others compare by date, and
     * the result is negated for any direction other than "asc".
     */
    private static int compareDate(Ad lhs, Ad rhs) {
        if (!lhs.hasFieldsets() || lhs.getCreatedDate() == null)
            return !rhs.hasFieldsets() || rhs.getCreatedDate() == null ? 0 : -1;
        if (!rhs.hasFieldsets() || rhs.getCreatedDate() == null)
            return 1;
        int result;
        if (SortManager.getInstance().getSort().getSortDir().equals("asc"))
            result = lhs.getCreatedDate().compareTo(rhs.getCreatedDate());
        else
            result = lhs.getCreatedDate().compareTo(rhs.getCreatedDate()) * -1;

        return result;
    }

    /**
     * Runs on the UI thread, posted by onCallObtained. Both progress indicators are stopped first
     * whatever the outcome. An OK reply with an unknown id is dropped without notice, while any
     * non-OK reply shows the generic error dialog.
     */
    private void handleResponse(ApiResponse response, String serviceName) {
        stopRefreshing();
        this.hideProgress();
        if (response.isOk() && requestIds.contains(response.getRequestId())) {
            switch (serviceName) {
                case "SERVICE_GET_ADS": {
                    // Page 1 replaces the list: resetBannerCount restarts banner counting and
                    // clears the adapter.
                    if (AdTracker.getInstance().getPage() == 1)
                        resetBannerCount();
                    loading = false;
                    final AdListResult adListResult = (AdListResult) response;
                    // Header image is fetched before the list is rebuilt.
                    loadHeaderImage(adListResult);
                    // Search results are tracked only on page 1, and only when there is search
                    // text or more than one filter value. At most the first 5 ads are sent, and
                    // Math.min keeps subList in range when fewer come back.
                    if (filter != null && AdTracker.getInstance().getPage() == 1 && ((filter.getSearch() != null && !filter.getSearch().isEmpty()) || filter.getFilterValues().size() > 1))
                        AnalyticsUtils.trackSearchResults(adListResult.getAds().subList(0, Math.min(adListResult.getAds().size(), 5)));
                    // ads ends up holding only this response's items before they go to the
                    // adapter.
                    resetAdLists();
                    List resultAds = adListResult.getAds();
                    // The server's active sort, when present, overrides the local sort. Without
                    // one, a favorites reply overwrites the locally stored favorite ids with the
                    // ids it returned.
                    if (adListResult.getActiveSort() != null) {
                        SortManager.getInstance().setSort(adListResult.getActiveSort());
                        callbacks.setSortFields(adListResult.getSortFields());
                    } else {
                        if (filter != null && filter.isFavoriteMode()) {
                            AppPreferences.getInstance().setFavoriteAds((ArrayList) StreamSupport.stream(adListResult.getAds())
                                    .map(new AdIdFunction())
                                    .collect(Collectors.toCollection(ArrayList::new)));
                        }
                    }
                    // Super-featured ads become one nested group keyed at the current item count,
                    // which is where this page starts.
                    if (!adListResult.getSuperFeaturedAds().isEmpty())
                        adapter.putNestedAds(adapter.getItemCount(), adListResult.getSuperFeaturedAds());

                    ads.addAll(resultAds);

                    // Total pages caps infinite scroll: the scroll listener stops requesting once
                    // the page reaches this value.
                    AdTracker.getInstance().setTotalPages(adListResult.getTotalPages());
                    AdTracker.getInstance().setBannerInterstitial(adListResult.getBannerInterstitial());
                    if (adListResult.getFilterFields() != null) {
                        if (filter != null) {
                            // Filter fields from the server replace those held by the filter, and
                            // the fieldset is set to a fixed code along with them.
                            filter.setFieldset("CO");
                            filter.setFilterFields(adListResult.getFilterFields());
                        }
                    }

                    // Server sort fields replace the menu options, but the host's filters are
                    // refreshed only while this fragment is resumed and attached.
                    if (adListResult.getSortFields() != null) {
                        sorts.clear();
                        sorts.addAll(adListResult.getSortFields());
                        if (isResumed() && getActivity() != null)
                            callbacks.refreshFilters(true, false);
                    }

                    // Additional records go after the regular ads, and the inline position marks
                    // the index where they start. Example: 20 regular ads give an inline position
                    // of 20. -1 means none, and reorderBanners never swaps an item into that
                    // index.
                    if (adListResult.getAdditionalRecords().size() > 0) {
                        adapter.setInlinePosition(ads.size());
                        ads.addAll(adListResult.getAdditionalRecords());
                    } else {
                        adapter.setInlinePosition(-1);
                    }
                    // The list is reordered and shown only while attached; otherwise the rebuilt
                    // ads stay in the working list.
                    if (isAdded() && this.callbacks != null && this.getActivity() != null) {
                        reorderBanners();
                        updateListVisibility();
                    }
                    // Replays the tap that isOpenAllowed stored while this page was loading.
                    if (pendingAd != null) {
                        adapter.onAdAction(pendingAd, pendingPosition, pendingFlag);
                        pendingAd = null;
                    }
                    break;
                }
            }
        } else if (!response.isOk()) {
            DialogUtils.showErrorDialog(this.getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * The "filter" key is shared with newInstance, applyFilter and onSaveInstanceState.
     */
    private static Filter getFilterFromBundle(Bundle bundle) {
        return bundle.getParcelable("filter");
    }

    /**
     * Swipe-to-refresh handler: restarts from page 1 with an unbounded page count. refreshing
     * stops the scroll listener from adding the bottom progress indicator.
     */
    private void refreshAds() {
        loading = true;
        refreshing = true;
        this.resetBannerCount();
        AdTracker.getInstance().setPage(1);
        AdTracker.getInstance().setTotalPages(Integer.MAX_VALUE);
        this.loadAds(AdTracker.getInstance().getPage());
    }


    /**
     * Observer of the view model's loading state set up in onCreateView; toggles the full-screen
     * progress layout.
     */
    private void setProgressVisible(Boolean isBusy) {
        progressLayout.setVisibility(isBusy ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the server's error message when it is present and not empty, and the generic message
     * otherwise.
     */
    private void showLoadError(ServiceError error) {
        stopRefreshing();
        this.hideProgress();
        if (error != null && !StringUtils.isNullOrEmpty(error.getMessage())) {
            DialogUtils.showErrorDialog(this.getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
        } else {
            DialogUtils.showErrorDialog(this.getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    /**
     * Called once the location future completes, whether it succeeded or failed, so the progress
     * indicator never stays on.
     */
    private void onFutureComplete(Object v, Throwable th) {
        hideProgress();
    }


    /**
     * Needs viewModel, adapter and callbacks, which are set up in onCreateView and onAttach. Each
     * branch records its request id before executing, so handleResponse will accept the reply.
     */
    private void loadAds(int page) {
        //if there's Internet connection we proceed to get the ads
        if (NetworkUtils.isConnected(this.getActivity())) {
            loading = true;
            // Banner visibility comes from the filter through FavoriteFilterFunction and is false
            // without a filter. The ad slot comes from the filter's category slug and is null
            // without a filter.
            viewModel.setShowBanner((Boolean) Optional.ofNullable(filter).map(new FavoriteFilterFunction()).orElse(false));
            viewModel.setAdSlot((String) Optional.ofNullable(filter).map(new FilterCategorySlugFunction()).orElse(null));
            if (filter != null && filter.isFavoriteMode()) { // here we should retrieve favorite ads, depending of the login status
                adapter.setPageId("favorite_list");
                adapter.setCollapsed(false);
                // Favorites use list type 2, are never collapsed, and never show the map.
                adapter.setListType(2);
                callbacks.setMapVisible(false);
                AdListRequest adListRequest = new AdListRequest();
                requestIds.add(adListRequest.getRequestId());
                // Without a logged-in user, favorites are the ids stored in preferences and are
                // fetched by id. With no stored ids no request is sent: the list is emptied, or
                // taken from the tracker if it does not exist yet, and the empty state is shown.
                if (LoginUtils.getInstance().getCurrentUser() == null) {
                    ArrayList<Long> ids = AppPreferences.getInstance().getFavoriteAds();
                    if (ids == null || ids.isEmpty()) {
                        if (ads != null)
                            ads.clear();
                        else ads = AdTracker.getInstance().getAds();
                        updateListVisibility();
                        this.hideProgress();
                        return;
                    }
                    adListRequest.addCountryId();
                    adListRequest.setIds(ids);
                    adListRequest.addFilterParams(filter);
                    new NetworkService(new AdListParser()).execute(adListRequest, this);
                } else {
                    // A logged-in user's favorites come from the server and are paged like a
                    // normal list.
                    FavoriteAdListRequest request = new FavoriteAdListRequest();
                    requestIds.add(request.getRequestId());
                    request.setPage(page);
                    new NetworkService(new AdListParser()).execute(request, this);
                }
            } else {
                //get normal or filtered ads according to the selected filter,
                // check if is the HOME/category or search screen
                AdListRequest request = new AdListRequest();
                requestIds.add(request.getRequestId());
                request.setPage(page);
                // Page size comes from an integer resource rather than from the filter.
                request.setPerPage(getResources().getInteger(R.integer.results_for_page_ads_list));
                adapter.setListType(0);
                if (this.filter == null) { //home
                    callbacks.setMapVisible(false);
                    adapter.setPageId("home");
                    adapter.setCollapsed(true);
                    // Home uses a blank default Filter, so no category or search parameters are
                    // sent.
                    Filter filterDefault = new Filter();
                    request.addFilterParams(filterDefault);
                    AnalyticsUtils.trackHome();
                } else {
                    // A filter counts as a category only if its slug resolves to a known category;
                    // other filters fall through to the search branch. The map follows the
                    // filter's flag unless the host's list type is 6. Leaf categories get page id
                    // "list" and others "category_home".
                    if (this.filter.getCategorySlug() != null && Encuentra24Application.getInstance2().findCategoryBySlug(this.filter.getCategorySlug()) != null) { //category
                        if (this.callbacks.getListType() != 6)
                            callbacks.setMapVisible(this.filter.isHasMap());
                        request.addFilterParams(this.filter);
                        adapter.setPageId(Encuentra24Application.getInstance2().findCategoryBySlug(this.filter.getCategorySlug()).isLeaf() ? "list" : "category_home");
                        adapter.setCollapsed(false);
                        AnalyticsUtils.trackCategory(this.filter.getCategorySlug());
                    } else { //search
                        callbacks.setMapVisible(false);
                        adapter.setPageId("home");
                        // A search list is collapsed only when it has no search text.
                        adapter.setCollapsed(filter.getSearch() == null);
                        request.addFilterParams(this.filter);
                        AnalyticsUtils.trackHome();
                    }
                }
                new NetworkService(new AdListParser()).execute(request, this);
            }

            // The list is tracked under FAVORITES, the category slug or HOME, with the sort field
            // or "NO_SORT". A SEARCH_RESULTS screen is tracked only for page 1 of a filter that
            // has values.
            if (this.filter != null) {
                if (this.filter.isFavoriteMode()) {
                    Analytics.getInstance().trackAdList("AD", "FAVORITES", SortManager.getInstance().getSort() != null ? SortManager.getInstance().getSort().getSortBy() : "NO_SORT");
                } else if (filter.getCategorySlug() != null) {
                    Analytics.getInstance().trackAdList("AD", filter.getCategorySlug(), SortManager.getInstance().getSort() != null ? SortManager.getInstance().getSort().getSortBy() : "NO_SORT");
                } else {
                    Analytics.getInstance().trackAdList("AD", "HOME", SortManager.getInstance().getSort() != null ? SortManager.getInstance().getSort().getSortBy() : "NO_SORT");
                }
                if (this.filter.getFilterValues() != null && this.filter.getFilterValues().size() > 0
                        && page == 1)
                    Analytics.getInstance().trackScreen("SEARCH_RESULTS");
            } else {
                Analytics.getInstance().trackAdList("AD", "HOME", SortManager.getInstance().getSort() != null ? SortManager.getInstance().getSort().getSortBy() : "NO_SORT");
            }
        } else {
            // Offline: the dialog retries the same page, and it is shown only while attached,
            // while the activity is not finishing, and while the host also reports no connection.
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener(view -> AdsListFragment.this.dismissAndRetry(dialog, page, view));

            if (this.isAdded() && !this.getActivity().isFinishing() && this.callbacks != null && !callbacks.isConnected()) {
                dialog.show(this.getParentFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    /**
     * The filter travels in the arguments, and onCreate reads it back under the same key.
     */
    public static AdsListFragment newInstance(Filter filter) {
        AdsListFragment f = new AdsListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("filter", filter);
        f.setArguments(bundle);
        return f;
    }

    /**
     * clearList is true when called from the options menu. applyFilter passes false because it
     * calls loadAds right afterwards.
     */
    private void applySort(boolean clearList) {
        // Stored user coordinates are kept only while sorting by distance ("f_dist"); every other
        // sort, or no sort, removes them from the shared filter.
        if (FilterHolder.getInstance().getFilter() != null
                && (SortManager.getInstance().getSort() == null || !SortManager.getInstance().getSort().getSortBy().equals("f_dist")))
            FilterHolder.getInstance().getFilter().removeUserCoordinates();
        // Favorites are sorted on the device with no request. Deep copies of the nested groups and
        // the ads are taken before resetBannerCount clears the adapter, then added back in the new
        // order.
        if (this.isFavoriteMode()) {

            Cloner copier = new Cloner();
            SparseArray cachedAds = (SparseArray) copier.deepClone(adapter.getNestedAds());
            List<Ad> adList = (List<Ad>) copier.deepClone(adapter.getAds());
            resetBannerCount();
            if (SortManager.getInstance().getSort() != null) {
                // Only "f_added" and "f_price" reorder the list; any other sort field keeps the
                // current order. With no sort the ads' natural ordering is used.
                switch (SortManager.getInstance().getSort().getSortBy()) {
                    case "f_added":
                        Collections.sort(adList, AdsListFragment::compareDate);
                        break;
                    case "f_price":
                        Collections.sort(adList, AdsListFragment::comparePrice);
                        break;
                }
            } else {
                Collections.sort(adList);
            }

            adapter.putAllNestedAds(cachedAds);
            adapter.addAds(adList, true);
            if (this.getActivity() != null)
                this.getActivity().invalidateOptionsMenu();
        } else if (SortManager.getInstance().getSort() != null && SortManager.getInstance().getSort().getSortBy().equals("f_dist")) {
            requestLocationPermission();
        } else {
            // Server-side sort: paging restarts, and a load is sent only when clearList is true.
            loading = true;
            showProgress();
            resetBannerCount();
            callbacks.setLocationLoading(false);
            AdTracker.getInstance().setPage(1);
            AdTracker.getInstance().setTotalPages(Integer.MAX_VALUE);
            if (clearList)
                this.loadAds(AdTracker.getInstance().getPage());
        }
    }

    /**
     * On first use, ads is created as a deep clone of the tracker's list and then cleared.
     * Clearing the clone leaves AdTracker's own list untouched.
     */
    private void resetAdLists() {
        if (ads == null) {
            Cloner copier = new Cloner();
            ads = (List) copier.deepClone(AdTracker.getInstance().getAds());
        }
        ads.clear();
        tempAds.clear();
        extraAds.clear();
    }

    /**
     * Pushes ads to the adapter, takes the snapshot that filterFavorites uses, and shows the empty
     * state when the adapter ends up with no items.
     */
    private void updateListVisibility() {
        if (ads != null) {
            adapter.addAds(ads, true);
            filteredAds = new ArrayList(adapter.getAds());
            if (adapter.getItemCount() > 0) {
                emptyText.setVisibility(View.GONE);
                callbacks.setEmptyVisible(false);
            } else {
                ads.clear();
                callbacks.setEmptyVisible(true);
                emptyText.setVisibility(View.VISIBLE);
            }
        } else {
            callbacks.setEmptyVisible(true);
            emptyText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Static entry point so helper classes that hold the fragment can reach the private completion
     * handler.
     */
    public static void onLoadComplete(AdsListFragment fragment, Object v, Throwable th) {
        fragment.onFutureComplete(v, th);
    }

    /**
     * Rebuilds the list from AdTracker without a request, after another screen broadcast that ads
     * were loaded. Favorites are sorted in natural order and every id is recorded as a favorite.
     */
    private void reloadAdsFromCache() {
        loading = false;
        resetAdLists();
        List adTrackerAdList = AdTracker.getInstance().getAds();
        if (filter != null && filter.isFavoriteMode()) {
            Collections.sort(adTrackerAdList);
            for (Ad ad : (List<Ad>) adTrackerAdList) {
                AppPreferences.getInstance().addFavorite(ad.getId());
            }
        }
        // Each cached nested group goes to the adapter keyed at the current item count, and an
        // empty Ad placeholder is added to ads to hold that row's slot in the list.
        for (int key = 0; key < AdTracker.getInstance().getNestedAds().size(); key++) {
            List nestedAdList = (List) AdTracker.getInstance().getNestedAds().get(AdTracker.getInstance().getNestedAds().keyAt(key));
            adapter.putNestedAds(adapter.getItemCount(), nestedAdList);
            ads.add(new Ad());
        }
        ads.addAll(adTrackerAdList);

        // Additional ads are appended after the cached ones, with the same inline-position rule
        // that handleResponse uses.
        if (AdTracker.getInstance().getAdditionalAds().size() > 0) {
            adapter.setInlinePosition(ads.size());
            ads.addAll(AdTracker.getInstance().getAdditionalAds());
        } else {
            adapter.setInlinePosition(-1);
        }
        updateListVisibility();
    }

    public static Filter getFilter(Bundle bundle) {
        return getFilterFromBundle(bundle);
    }

    /**
     * Static accessors used by the anonymous receiver and scroll listener to reach this fragment's
     * private state.
     */
    static WrapStaggeredGridLayoutManager getLayoutManager(AdsListFragment fragment) {return fragment.layoutManager;}

    static boolean isLoading(AdsListFragment fragment) {return fragment.loading;}

    /**
     * Called from onCreate and undone in onDestroy. RECEIVER_NOT_EXPORTED keeps broadcasts from
     * other apps out. Nothing is registered if no activity is attached.
     */
    private void registerReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.renvarix.encuentra24.ACTION_REFRESH_FAVORITE");
        filter.addAction("com.renvarix.encuentra24.ACTION_ADS_LOADED");
        filter.addAction("com.renvarix.encuentra24.ACTION_SCROLL_TO_AD");
        filter.addAction("com.renvarix.encuentra24.ACTION_LAUNCH_AD_DETAIL");
        filter.addAction("com.renvarix.encuentra24.ACTION_SET_CURRENT_PHOTO");
        filter.addAction("com.renvarix.encuentra24.ACTION_AD_HID");
        filter.addAction("com.renvarix.encuentra24.ACTION_AD_UNHID");
        if (this.getActivity() != null)
            this.getActivity().registerReceiver(adReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }


    static boolean isRefreshing(AdsListFragment fragment) {return fragment.refreshing;}

    /**
     * Only sets the view model flag; the observer added in onCreateView makes the progress layout
     * visible.
     */
    private void showProgress() {
        this.viewModel.setLoading(true);
    }

    static AdsListAdapter getAdapter(AdsListFragment fragment) {return fragment.adapter;}

    static RecyclerView getRecyclerView(AdsListFragment fragment) {return fragment.recyclerView;}

    /**
     * Shows progress while the location is being fetched; ErrorHandlerConsumer is attached to the
     * future's completion.
     */
    private void awaitLocation(CompletableFuture future) {
        this.showProgress();
        future.whenComplete(new ErrorHandlerConsumer(this));
    }

    static int getScrollPosition(AdsListFragment fragment) {return fragment.scrollAdPosition;}

    static void setScrollPosition(AdsListFragment fragment, int scrollAdPosition) {fragment.scrollAdPosition = scrollAdPosition;}

    static void loadAdsAtPage(AdsListFragment fragment, int page) {fragment.loadAds(page);}

    static void reloadAds(AdsListFragment fragment) {fragment.reloadAdsFromCache();}

    static void showBottomProgress(AdsListFragment fragment) {fragment.showProgress();}

    /**
     * The image at the header URL is requested but never displayed. It loads into a throwaway
     * ImageView at 1x1, is stored in the disk cache, skips the memory cache and runs at low
     * priority. Empty or missing URLs and a finishing activity skip it.
     */
    private void loadHeaderImage(AdListResult result) {
        if (result.getBiUrl() != null && getActivity() != null
                && !result.getBiUrl().isEmpty() && !this.getActivity().isFinishing()) {
            final RequestOptions options = new RequestOptions()
                    .override(1, 1)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.LOW);
            Glide.with(getActivity())
                    .asBitmap()
                    .load(result.getBiUrl())
                    .apply(options)
                    .into(new ImageView(getActivity()));
        }
    }

    /**
     * Moves banners so they line up with grid rows. Under 720dp the grid has 2 columns and parity
     * is used; wider screens have 3 columns and use mod 3. A banner's grid position is the adapter
     * item count plus its index in this page. Non-collapsed lists also count featured platinum and
     * platinum-plus ads, and exempt positions where every earlier item was counted.
     */
    private void reorderBanners() {
        if (getResources().getConfiguration().smallestScreenWidthDp < 720) {
            if (adapter.isCollapsed()) {
                for (int i = 0; i < ads.size(); i++) {
                    //after banner recalculate if we need to put the ad before or after
                    //i + 1 make possible the swap, else can't switch so many banners together
                    //every 2 banners has to be between ads of the same type as 1 ad on each row only
                    Ad adBanner = (Ad) ads.get(i);
                    if (adBanner.getType() == Ad.TYPE_BANNER || adBanner.getType() == Ad.TYPE_BANNER_MELSADEX) {
                        // A swap happens when the position's parity differs from the banner
                        // count's parity. Example: 20 items in the adapter and a banner at i = 3
                        // gives position 23, odd; with bannerCount 0, even, the banner swaps with
                        // i + 1 and the next item is skipped. A banner at the end of the list or
                        // next to the inline position is never moved.
                        if (((((adapter.getItemCount() + i) % 2) != 0) && ((bannerCount % 2) == 0)) ||
                                ((((adapter.getItemCount() + i) % 2) == 0) && ((bannerCount % 2) != 0))) {
                            if ((i + 1) < ads.size() && (i + 1) != adapter.getInlinePosition()) {
                                Collections.swap(ads, i, i + 1);
                                i++;
                            }
                        }
                        bannerCount++;
                    }
                }
            } else {
                for (int i = 0; i < ads.size(); i++) {
                    // every 2 banners ONLY has to be between platinum or platinum plus
                    Ad adBanner = (Ad) ads.get(i);
                    if (adBanner.getType() == Ad.TYPE_BANNER || adBanner.getType() == Ad.TYPE_BANNER_MELSADEX || (adBanner.getType() == Ad.TYPE_AD && adBanner.isFeaturedPlatinium()) || adBanner.getType() == Ad.TYPE_PLAT_PLUS) {
                        // When position equals bannerCount, every item so far has been counted, so
                        // no swap is considered.
                        if ((adapter.getItemCount() + i) != bannerCount) {
                            if ((adBanner.getType() == Ad.TYPE_BANNER || adBanner.getType() == Ad.TYPE_BANNER_MELSADEX)) {
                                if (((((adapter.getItemCount() + i) % 2) != 0) && ((bannerCount % 2) == 0)) ||
                                        ((((adapter.getItemCount() + i) % 2) == 0) && ((bannerCount % 2) != 0))) {
                                    if ((i + 1) < ads.size() && (i + 1) != adapter.getInlinePosition()) {
                                        Collections.swap(ads, i, i + 1);
                                        i++;
                                    }
                                }
                            }
                        }
                        bannerCount++;
                    }
                }
            }
        } else {
            if (adapter.isCollapsed()) {
                for (int i = 0; i < ads.size(); i++) {
                    //after banner recalculate if we need to put the ad before or after mod 3
                    Ad adBanner = (Ad) ads.get(i);
                    if (adBanner.getType() == Ad.TYPE_BANNER || adBanner.getType() == Ad.TYPE_BANNER_MELSADEX) {
                        //i + 1 make possible the swap, else can't switch so many banners together
                        //every 2 banners has to be between ads of the same type
                        if (((((adapter.getItemCount() + i) % 3) != 0) && ((bannerCount % 3) == 0)) ||
                                ((((adapter.getItemCount() + i) % 3) == 0) && ((bannerCount % 3) != 0))) {
                            //swap a row
                            if ((i + 2) < ads.size() && (i + 1) != adapter.getInlinePosition() && (i + 2) != adapter.getInlinePosition()) {
                                if ((((adapter.getItemCount() + i) % 3) > 1)) {
                                    Collections.swap(ads, i, i + 2);
                                    i += 2;
                                } else {
                                    Collections.swap(ads, i, i + 1);
                                    i++;
                                }
                            }
                        }
                        bannerCount++;
                    }
                }
            } else {
                for (int i = 0; i < ads.size(); i++) {
                    // every 2 banners ONLY has to be between platinum or platinum plus mod 3
                    Ad adBanner = (Ad) ads.get(i);
                    if (adBanner.getType() == Ad.TYPE_BANNER || adBanner.getType() == Ad.TYPE_BANNER_MELSADEX || (adBanner.getType() == Ad.TYPE_AD
                            && adBanner.isFeaturedPlatinium()) || adBanner.getType() == Ad.TYPE_PLAT_PLUS) {
                        if ((adapter.getItemCount() + i) != bannerCount) {
                            if ((adBanner.getType() == Ad.TYPE_BANNER || adBanner.getType() == Ad.TYPE_BANNER_MELSADEX)) {
                                if (((((adapter.getItemCount() + i) % 3) != 0) && ((bannerCount % 3) == 0)) ||
                                        ((((adapter.getItemCount() + i) % 3) == 0) && ((bannerCount % 3) != 0))) {
                                    //swap a row
                                    if ((i + 2) < ads.size() && (i + 1) != adapter.getInlinePosition() && (i + 2) != adapter.getInlinePosition()) {
                                        if ((((adapter.getItemCount() + i) % 3) > 1)) {
                                            Collections.swap(ads, i, i + 2);
                                            i += 2;
                                        } else {
                                            Collections.swap(ads, i, i + 1);
                                            i++;
                                        }
                                    }
                                }
                            }
                        }
                        bannerCount++;
                    }
                }
            }
        }
    }

    /**
     * Ensures a filter exists so onLocationReceived has somewhere to store coordinates. The parent
     * class runs the permission check and calls permissionGranted on success.
     */
    private void requestLocationPermission() {
        if (filter == null)
            filter = new Filter();
        super.setPermissionCheck(R.string.TR_PERMISSION_LOCATION_RATIONALE, R.string.TR_PERMISSION_LOCATION, 2131231645, 1);
        super.checkPermission();
    }

    private void hideProgress() {
        viewModel.setLoading(false);
    }

    /**
     * Also clears refreshing so the bottom progress indicator can be shown again.
     */
    private void stopRefreshing() {
        this.swipeRefresh.setRefreshing(false);
        refreshing = false;
    }

    /**
     * The view model is scoped to this fragment. It must exist before onCreateView adds its
     * observers and calls loadAds.
     */
    private void initViewModel() {
        ViewModelProvider provider = new ViewModelProvider(this);
        this.viewModel = provider.get(ShowcaseBannerViewModel.class);
    }

    /**
     * Runs through runOnUiThread from resetBannerCount; an empty adapter is not touched.
     */
    private void notifyAdsChanged() {
        if (adapter.getItemCount() > 0)
            adapter.clearAll();
    }

    /**
     * Returns whether the list is still loading. While loading, the tap is stored for
     * handleResponse to replay and the progress indicator is shown.
     */
    @Override
    public boolean isOpenAllowed(Ad ad, int position, boolean externalApp) {
        if (loading) {
            showProgress();
            pendingAd = ad;
            pendingPosition = position;
            pendingFlag = externalApp;
        }
        return loading;
    }

    @Override
    public void onCallAction(String action, Ad ad, boolean clickOnView, String phoneNumber) {
        callbacks.onCallAction(action, ad, clickOnView, phoneNumber);

        Analytics.trackGenerateLead(getContext(), Encuentra24Application.getInstanceOrNull()
                        .findCategoryWithImage(ad.getCategorySlug())
                        .getName(),
                Encuentra24Application.getInstanceOrNull()
                        .findCategoryBySlug(ad.getCategorySlug())
                        .getName(),
                AppPreferences.getInstance()
                        .getCurrentCountry()
                        .getCountryCode(),
                ad.getRegionName(),
                AnalyticsParams.create("LEAD_TYPE", "SHOW_NUMBER"));

    }

    /**
     * Stores the coordinates in the shared filter and reloads from page 1. It does nothing without
     * a filter, which requestLocationPermission creates beforehand.
     */
    public void onLocationReceived(Location location) {
        if (this.filter != null) {
            this.filter.setUserCoordinates(location.getLatitude(), location.getLongitude());
            FilterHolder.getInstance().setFilter(this.filter);
            AdTracker.getInstance().setPage(1);
            AdTracker.getInstance().setTotalPages(Integer.MAX_VALUE);
            this.loadAds(AdTracker.getInstance().getPage());
        }
    }

    @Override
    public void onEmailAction(final String emailTo, Ad ad, boolean isClick, String preTxt) {
        if (ad != null)
            callbacks.onEmailAction(ad, isClick, preTxt);
    }

    /**
     * Returns whatever the adapter's removeAd returns.
     */
    public Ad hideAd(Ad ad) {
        return adapter.removeAd(ad);
    }

    public void scrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Applies to favorites only. Matching is a case-insensitive substring search of title or
     * description against the filteredAds snapshot; non-matching ads are collected and removed
     * from a copy. An empty query matches every ad with a title or description, and ads with
     * neither are always hidden.
     */
    public void filterFavorites(String query) {
        if (filter != null && filter.isFavoriteMode()) {
            ArrayList<Ad> filteredAds2 = new ArrayList<>();
            ArrayList<Ad> auxAux = new ArrayList<>(filteredAds);
            for (Ad adx : filteredAds) {
                boolean show = (adx.getDescription() != null
                        && adx.getDescription().toLowerCase()
                        .contains(query.toLowerCase())) ||
                        (adx.getTitle() != null && adx.getTitle()
                                .toLowerCase().contains(query.toLowerCase()));
                if (!show) {
                    filteredAds2.add(adx);
                }
            }
            auxAux.removeAll(filteredAds2);
            resetBannerCount();
            adapter.addAds(auxAux, false);

        }
    }

    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Offers sorts other than the current one. If the current sort is by date, only price
     * descending is offered. Any other current sort gives date descending plus price in the
     * opposite direction (desc gives asc). With no sort, both are offered descending.
     */
    public void buildSortOptions() {
        sorts.clear();
        Sort savedSortValue = SortManager.getInstance().getSort();
        if (savedSortValue != null) {
            if (savedSortValue.getSortBy().equals("f_added")) {
                sorts.add(new Sort(ResourceStrings.getString(R.string.TR_PRECIO), "f_price", "desc"));
            } else {
                sorts.add(new Sort(ResourceStrings.getString(R.string.TR_FECHA), "f_added", "desc"));
                if (savedSortValue.getSortDir().equals("desc")) {
                    sorts.add(new Sort(ResourceStrings.getString(R.string.TR_PRECIO), "f_price", "asc"));
                } else {
                    sorts.add(new Sort(ResourceStrings.getString(R.string.TR_PRECIO), "f_price", "desc"));
                }
            }
        } else {
            sorts.add(new Sort(ResourceStrings.getString(R.string.TR_FECHA), "f_added", "desc"));
            sorts.add(new Sort(ResourceStrings.getString(R.string.TR_PRECIO), "f_price", "desc"));
        }
    }

    /**
     * Before the view exists (adapter null), the filter is only stored in the arguments for
     * onCreate to read. Otherwise the pending request ids, paging and sort are reset before the
     * new load.
     */
    public void applyFilter(Filter filter) {
        if (this.getAdapterInstance() == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("filter", filter);
            this.setArguments(bundle);
        } else {
            requestIds.clear();
            this.filter = filter;
            loading = true;
            refreshing = false;
            resetBannerCount();
            FilterHolder.getInstance().setFilter(filter);
            AdTracker.getInstance().setPage(1);
            AdTracker.getInstance().setTotalPages(Integer.MAX_VALUE);
            sorts.clear();
            SortManager.getInstance().clearSort();
            this.showProgress();
            emptyText.setVisibility(View.GONE);
            callbacks.setEmptyVisible(false);
            // A sort carried by the filter is applied first. applySort(false) does not load by
            // itself, so the loadAds call below sends the single request.
            if (Optional.ofNullable(filter).map(new FilterSortingFunction()).isPresent()) {
                SortManager.getInstance().setSort(filter.getSorting());
                applySort(false);
            }
            if (filter != null && filter.isFavoriteMode()) {
                if (this.callbacks != null)
                    this.callbacks.showFavoriteMode();
                emptyText.setText(ResourceStrings.getString(R.string.TR_NO_HAY_FAVORITOS));
            } else {
                // An empty label is cleared only when there is nothing in the list, so existing
                // items do not show a stale message meanwhile.
                if (adapter.getItemCount() == 0) {
                    emptyText.setText("");
                }
            }
            this.loadAds(AdTracker.getInstance().getPage());
            if (filter == null || !filter.isFavoriteMode())
                if (this.callbacks != null)
                    this.callbacks.showNormalList();
        }
    }

    /**
     * Only the top padding changes; the other sides keep the recycler's current values.
     */
    public void setTopPadding(int topPadding) {
        recyclerView.setPadding(recyclerView.getPaddingLeft(), topPadding, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
    }

    public void stopScrolling() {
        if (recyclerView != null)
            recyclerView.stopScroll();
    }

    @Override
    public void onAdAction(Ad ad, int position) {
        callbacks.onAdSelected(ad);
    }

    /**
     * Skipped while detached. runOnUiThread runs the clear at once when already on the UI thread,
     * and otherwise posts it.
     */
    public void resetBannerCount() {
        if (getActivity() != null) {
            bannerCount = 0;
            getActivity().runOnUiThread(this::notifyAdsChanged);
        }
    }

    public AdsListAdapter getAdapterInstance() {
        return this.adapter;
    }

    /**
     * A negative position or a null distance text leaves the label unchanged.
     */
    public void notifyScrollPosition() {
        if (scrollAdPosition >= 0) {
            String distance = adapter.getDistanceText(scrollAdPosition);
            if (distance != null)
                if (callbacks != null)
                    callbacks.setDistanceLabel(distance);
        }
    }

    /**
     * The host context must implement AdsListCallbacks; the rethrown exception names the offending
     * context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callbacks = (AdsListCallbacks) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement callback");
        }
    }

    /**
     * Moves the reply onto the UI thread before handleResponse touches views; replies that arrive
     * while detached are dropped.
     */
    @Override
    public void onCallObtained(final String name, final ApiResponse response) {
        if (this.getActivity() != null) {
            this.getActivity().runOnUiThread(() -> AdsListFragment.this.handleResponse(response, name));

        }
    }

    /**
     * Creates the lists before anything can use them. The filter is taken from the arguments first
     * and then from the saved state, each mapped through BundleMapper, and the first non-null
     * result wins.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        sorts = new ArrayList();
        SortManager.getInstance().clearSort();
        tempAds = new ArrayList();
        extraAds = new ArrayList();
        this.filter = (Filter) Stream.concat(Stream.ofNullable(getArguments()), Stream.ofNullable(bundle)).map(new BundleMapper()).filter(Predicate.not(Predicate.isEqual(null))).findFirst().orElse(null);
        if (this.filter != null)
            FilterHolder.getInstance().setFilter(this.filter);
        requestIds = new ArrayList();
        filteredAds = new ArrayList();
        registerReceivers();
    }

    /**
     * Order matters: the view model must exist before the observers and loadAds, and the adapter
     * must exist before loadAds runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initViewModel();
        View rootView = inflater.inflate(R.layout.fragment_list_ads_new, container, false);
        progressLayout = rootView.findViewById(R.id.layout_progress_gif);
        swipeRefresh = rootView.findViewById(R.id.swipe_container_menu);
        swipeRefresh.setDistanceToTriggerSync(DimensionUtils.dpToPx(swipeRefresh.getContext(), 200));
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(swipeRefresh.getContext(), R.color.primary));
        swipeRefresh.setOnRefreshListener(AdsListFragment.this::refreshAds);
        recyclerView = rootView.findViewById(R.id.recycler_ads);
        recyclerView.setHasFixedSize(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Infinite scroll: the next page is requested when the last visible item in the
                // first span is within 10 of the end, nothing is loading, and pages remain.
                // Example: with 40 items, a last visible position of 31 is above 30, so the next
                // page loads.
                if (AdsListFragment.getLayoutManager(AdsListFragment.this).findLastVisibleItemPositions(null)[0] > getAdapter(AdsListFragment.this).getItemCount() - 10 && !isLoading(AdsListFragment.this) && AdTracker.getInstance().getPage() < AdTracker.getInstance().getTotalPages()) {
                    AdTracker.getInstance().nextPage();
                    int page = AdTracker.getInstance().getPage();
                    loadAdsAtPage(AdsListFragment.this, page);
                } else {
                    // At the very bottom while a non-refresh load is running on a non-empty list,
                    // the progress indicator is shown.
                    if (!recyclerView.canScrollVertically(1) && isLoading(AdsListFragment.this) && !isRefreshing(AdsListFragment.this) && getAdapter(AdsListFragment.this).getItemCount() != 0)
                        showBottomProgress(AdsListFragment.this);
                }
                // While sorting by distance, the label is refreshed only when the first visible
                // position changes.
                if (SortManager.getInstance().getSort() != null && SortManager.getInstance().getSort().getSortBy().equals("f_dist")
                        && getScrollPosition(AdsListFragment.this) != getLayoutManager(AdsListFragment.this).findFirstVisibleItemPositions(null)[0]) {
                    setScrollPosition(AdsListFragment.this, getLayoutManager(AdsListFragment.this).findFirstVisibleItemPositions(null)[0]);
                    notifyScrollPosition();
                }
            }
        });

        adapter = new AdsListAdapter(this.getActivity(), 0, this, this);
        //here we set current banner ID
        StateFlowLiveDataUtils.asLiveData(viewModel.getBannerAdUnitIdState())
                .observe(this.getViewLifecycleOwner(), adapter::setHeaderText);
        //is busy observer
        StateFlowLiveDataUtils.asLiveData(viewModel.getLoadingLiveData()).observe(this.getViewLifecycleOwner(), this::setProgressVisible);
        recyclerView.setAdapter(adapter);
        int spacingAds = getResources().getDimensionPixelSize(
                R.dimen.spacing_ads_list);
        int spacingHeader = getResources().getDimensionPixelSize(
                R.dimen.spacing);
        Configuration configuration = getResources().getConfiguration();

        recyclerView.addItemDecoration(new SpacesAdsListItemDecoration(spacingAds, spacingHeader, configuration));
        // Screens 720dp and wider get 3 columns and all others 2, which matches the mod 3 and
        // parity rules in reorderBanners.
        if (configuration.smallestScreenWidthDp >= 720)
            layoutManager = new WrapStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        else if (configuration.smallestScreenWidthDp >= 600)
            layoutManager = new WrapStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        else
            layoutManager = new WrapStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        emptyText = rootView.findViewById(R.id.tv_list_ads_empty);
        if (filter != null && filter.isFavoriteMode()) {
            emptyText.setText(ResourceStrings.getString(R.string.TR_NO_HAY_FAVORITOS));
        } else {
            if (adapter.getItemCount() == 0) {
                emptyText.setText("");
            }
        }
        this.showProgress();
        AdTracker.getInstance().setPage(1);
        AdTracker.getInstance().setTotalPages(Integer.MAX_VALUE);
        // The first load is sent only once a current country is set.
        if (AppPreferences.getInstance().getCurrentCountry() != null)
            this.loadAds(AdTracker.getInstance().getPage());
        if (filter != null && filter.isFavoriteMode())
            if (this.callbacks != null)
                this.callbacks.showFavoriteMode();
        return rootView;
    }

    /**
     * Undoes registerReceivers and releases the adapter's views.
     */
    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(adReceiver);
        }
        if (adapter != null)
            adapter.releaseViews();
        super.onDestroy();
    }

    /**
     * Moves the error onto the UI thread; errors that arrive while detached are dropped.
     */
    @Override
    public void onError(final ServiceError error) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                AdsListFragment.this.showLoadError(error);
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Item ids 0 to sorts.size() - 1 choose that sort, and an id equal to sorts.size() clears
        // the sort; any other id is ignored. Example: with 2 sorts, id 2 clears the sort.
        if (item.getItemId() >= 0 && item.getItemId() <= this.sorts.size()) {
            if (item.getItemId() < this.sorts.size()) {
                SortManager.getInstance().setSort((Sort) this.sorts.get(item.getItemId()));
            } else {
                SortManager.getInstance().clearSort();
            }
            this.applySort(true);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Saved under the key that onCreate reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putParcelable("filter", this.filter);
        super.onSaveInstanceState(bundle);
    }

    public Filter getCurrentFilter() {
        return this.filter;
    }

    /**
     * Does nothing if location services are off. Otherwise the location result goes to
     * AdsListLocationConsumer, and awaitLocation hides progress once the future completes.
     */
    @Override
    public void permissionGranted() {
        if (GenericUtils.checkLocationEnabled(this.getActivity())) {
            loading = true;
            resetBannerCount();
            callbacks.setLocationLoading(true);
            this.awaitLocation(LocationUtils
                    .getMyLocation()
                    .thenAccept(new AdsListLocationConsumer(this)));
        }
    }

    @Override
    public void onWhatsAppAction(String emailTo, Ad ad, boolean isClick, String preTxt) {
        // Ads with safe shopping take the safe shopping path, and all others go to the plain
        // contact action.
        if (ad.hasSafeShopping())
            callbacks.onSafeShoppingAction(emailTo, ad, isClick, preTxt);
        else {
            callbacks.onContactAction(emailTo, ad, isClick, preTxt);
        }

    }

    public List getSorts() {
        return this.sorts;
    }

    public void replaceAd(Ad ad, Ad replacementAd) {
        this.adapter.insertAd(ad, replacementAd);
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    public boolean isFavoriteMode() {
        return filter != null && filter.isFavoriteMode();
    }

    /**
     * Contract the host activity must implement, checked in onAttach.
     */
    public interface AdsListCallbacks {

        void onCallAction(String action, Ad ad, boolean clickOnView, String phoneNumber);

        void onEmailAction(Ad ad, boolean isClick, String preTxt);

        void setMapVisible(boolean isMapVisible);

        void setEmptyVisible(boolean isEmptyVisible);

        void onSafeShoppingAction(String emailTo, Ad mAd, boolean isClick, String preTxt);

        /**
         * Checked before the offline dialog is shown, so the dialog appears only when the host
         * also reports no connection.
         */
        boolean isConnected();

        void onContactAction(String emailTo, Ad ad, boolean isClick, String preTxt);

        void onAdSelected(Ad ad);

        void showNormalList();

        void showFavoriteMode();

        void setSortFields(List sortFields);

        void refreshFilters(boolean updateUI, boolean isFavorite);

        void setDistanceLabel(String distance);

        void setLocationLoading(boolean isLoading);

        /**
         * A value of 6 keeps the map hidden for category lists in loadAds.
         */
        int getListType();
    }
}
