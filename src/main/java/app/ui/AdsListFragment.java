/*
 * Shows one filtered, paged list of the user's ads and runs per-ad actions on it. The fragment is
 * the ResponseCallback for list loads, edits and deletes: onCallObtained and onError switch to the
 * UI thread and dispatch by service name to handlers that update the adapter, the progress overlay
 * and dialogs. The paging fields page, pageCount and loading are shared by loadAds, the scroll
 * listener and onAdsLoaded. Disabling and deleting first fetch a cost, and a non-zero cost is
 * confirmed in a dialog before anything is sent. The parent fragment must implement
 * ParentCallbacks, which gates loading by ad count and receives change notices.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.EmptyStringPredicate;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdPlan;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.SpacesMyAdsItemDecoration;
import com.renvarix.encuentra24.views.ActionMenu;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCache;
import api.ResponseCallback;

import app.adapters.MyAdsAdapter;
import app.ad.plan.AdPlanList;
import app.ad.plan.AdPlanRequest;
import app.ad.plan.AdPlansParser;
import app.parser.StatusOnlyParser;
import app.api.userads.UserAdsIndexRequest;
import app.api.userads.UserAdsParser;
import app.api.userads.UserAdsRequest;
import app.api.userads.UserAdsResponse;
import app.dialog.NetworkConnectionDialog;
import app.parser.AdParser;
import app.parser.AdResult;
import app.request.AdEditRequest;
import app.request.ad.AdResponseParser;
import app.request.ad.DeleteAdRequest;

import app.analytics.Analytics;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import adstatus.AdStatusRequest;

import cost.CostResult;
import cost.CostRequest;
import cost.CostParser;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import java9.util.function.Predicate;

import errors.ServiceError;

import java.util.ArrayList;
import java.util.Arrays;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionException;
import java9.util.concurrent.CompletionStage;
import java9.util.function.Supplier;

/**
 * Acts both as the adapter's action listener and as a network callback. Replies to requests sent
 * with this as their callback land in onCallObtained or onError. A reply whose service name is not
 * dispatched there only clears requestPending.
 */
public class AdsListFragment extends Fragment implements MyAdsAdapter.AdActionListener, ResponseCallback {

    /**
     * Set only in onAttach. Most methods do nothing while it is null, and network replies that
     * arrive while it is null are dropped.
     */
    private Activity activity;
    /**
     * The same list object is handed to MyAdsAdapter in setupAdapter. The size checks in loadAds
     * and onAdsLoaded read this field, not the adapter's item count.
     */
    private ArrayList<Ad> ads = new ArrayList<>();
    private MyAdsAdapter adapter;

    /**
     * Read from the arguments in onCreate. While it is null no adapter is built and loadAds sends
     * nothing. The value "active" turns on the empty-state layout.
     */
    private String filter;

    private ActionMenu actionMenu;

    /**
     * True between onStart and onStop. loadAds shows its no-connection dialog only while it is
     * true.
     */
    private boolean started = false;

    private RecyclerView recyclerView;
    /**
     * Set when a page request is prepared and cleared by onAdsLoaded or onErrorResponse. While it
     * is true the scroll listener asks for no further page.
     */
    private boolean loading;
    private WebView contentWebView;

    /**
     * 1-based page to request next. onAdsLoaded overwrites it with the page the server reports.
     */
    private int page = 1;
    /**
     * Total pages reported by the last list response. It is 0 until then, so `page < pageCount`
     * fails and scroll paging stays off before the first reply.
     */
    private int pageCount = 0;

    private RelativeLayout noAdsLayout;

    private FrameLayout progressLayout;

    /**
     * Raised when an action that changes an ad starts. Every reply to this fragment's own callback
     * clears it. If it is still set in onStop, the parent is told to refresh.
     */
    private boolean requestPending;
    /**
     * Bound to the parent fragment in onCreate; it is used for ad counts and change notices.
     */
    private ParentCallbacks callbacks;

    private void launchEditAd(Ad ad) {
        LaunchUtilsBase.launchAdEditMainActivity(activity, ad);
    }

    /**
     * Shows the progress overlay and starts the cost check in disableAd. adPosition is used later
     * to remove the row from the adapter.
     */
    public void disableAdWithProgress(Ad ad, final int adPosition) {
        requestPending = true;
        showProgress();
        disableAd(ad, adPosition);
    }


    /**
     * Set up the adapter for the current ads and filter.
     */
    private void setupAdapter() {
        // onAttach runs before onCreateView, so activity is normally set here. A null filter
        // leaves adapter null.
        if (activity != null && filter != null) {
            adapter = new MyAdsAdapter(activity, ads, this, filter);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Preload the banner image of the response, if it has one.
     * @param response {@link UserAdsResponse}
     */
    private void loadBannerImage(UserAdsResponse response) {
        // The image is loaded as a bitmap into an ImageView that is never attached, decoded at
        // 1x1, with memory and disk caching turned off and low priority. It does nothing when
        // there is no URL or the fragment has no activity.
        if (response.getBiUrl() != null && getActivity() != null) {
            ImageView dummyView = new ImageView(getActivity());
            final RequestOptions options = new RequestOptions()
                    .override(1, 1)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .priority(com.bumptech.glide.Priority.LOW);

            Glide.with(getActivity())
                    .asBitmap()
                    .load(response.getBiUrl())
                    .apply(options)
                    .into(dummyView);
        }
    }

    /**
     * Create a new fragment for the given filter.
     *
     * @param filter ad filter of the fragment
     * @return new {@link AdsListFragment}
     */
    public static AdsListFragment newInstance(String filter, int count, ArrayList<Ad> ads) {
        // The three argument keys must match those read in onCreate. The count is stored, but
        // onCreate reads only the filter and the list.
        AdsListFragment fragment = new AdsListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_KEY_INTENT_AD_FILTER", filter);
        bundle.putInt("EXTRA_KEY_INTENT_AD_COUNT", count);
        bundle.putParcelableArrayList("EXTRA_KEY_INTENT_ADS_LIST", ads);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Attach the parent fragment callback to this fragment.
     *
     * @param fragment parent fragment
     */
    private void attachCallbacks(Fragment fragment) {
        // A parent that does not implement ParentCallbacks raises ClassCastException with a custom
        // message. A null fragment casts without error and leaves callbacks null.
        try {
            callbacks = (ParentCallbacks) fragment;
        } catch (ClassCastException e) {
            throw new ClassCastException(fragment.toString()
                    + " must implement callbackGoogleLogin");
        }
    }

    /**
     * Replaces the adapter's rows with the given list. If the parent reports more ads for this
     * filter than the list holds, the whole list is reloaded from page 1. For example, a count of
     * 25 with 10 ads given calls loadAds(true). Before the adapter exists the call does nothing.
     */
    public void refreshAds(ArrayList<Ad> ads) {
        if (adapter != null) {
            adapter.clearAds();
            adapter.addAds(ads);
            if (callbacks.getAdCount(filter) > ads.size()) {
                loadAds(true);
            }
        }
    }

    public String getFilter() {
        return filter;
    }

    /**
     * Reset the paging attributes.
     */
    private void resetPaging() {
        // Called by loadAds(true), so the next request asks for page 1 and scroll paging waits for
        // a fresh pageCount.
        page = 1;
        pageCount = 0;
    }

    @Override
    public void onAdSelected(Ad ad, String rootScreenType) {
        // Runs queued fragment transactions before the detail screen is launched. It is skipped
        // when the fragment is not added.
        if (isAdded()) {
            getParentFragmentManager().executePendingTransactions();
        }
        if (activity != null) {
            LaunchUtilsBase.launchMyAdDetailActivity(activity, ad, rootScreenType);
        }
    }

    @Override
    public void onDisable(final Ad ad) {
        // Sends an edit that marks the ad approved and logs an enable event. The reply returns
        // through this fragment's onCallObtained. onAdEdited then chooses its toast from the ad's
        // approved state.
        requestPending = true;
        showProgress();
        AdEditRequest editRequest = new AdEditRequest(ad);
        editRequest.addPositionIds(ad, null, null, true);
        editRequest.markApproved();
        Analytics.getInstance().trackEvent("USER", "USER_AD_ENABLE", StringUtils.valueOf(ad.getId()));
        NetworkService networkService = new NetworkService(new AdParser());
        networkService.execute(editRequest, this);
    }

    @Override
    public void onReactivate(Ad ad) {
        if (activity != null) {
            Analytics.getInstance().trackEvent("USER", "USER_AD_FEATURE_FROM_LIST", StringUtils.valueOf(ad.getId()));
        }
        // An expired ad with no plan pending goes to plan selection through onExtend and shows a
        // toast explaining that it must be activated. Any other ad opens the edit options screen.
        if (ad.isExpired() && !ad.hasPlanInPending()) {
            onExtend(ad);
            Toast.makeText(Encuentra24Application.getAppContext(),
                    ResourceStrings.getString(R.string.TR_ES_NECESARIO_ACTIVAR_EL_ANUNCIO),
                    Toast.LENGTH_LONG).show();
        } else {
            LaunchUtilsBase.launchEditAdOption(activity, ad, false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; otherwise this cast throws ClassCastException.
        this.activity = (Activity) context;
    }

    /**
     * When online, shortCache sets the cache TTL to 259200000 ms, which is 72 hours. Offline, a
     * retry dialog is shown, and its retry re-sends with shortCache false. With a null activity
     * nothing is sent and the callback is never called.
     */
    private void sendRequest(final ApiRequest request, final ResponseCache parser, final ResponseCallback responseCallback, boolean shortCache) {
        if (activity != null) {
            if (NetworkUtils.isConnected(activity)) {
                NetworkService networkService = new NetworkService(parser);
                if (shortCache) {
                    networkService.setCacheTtl(259200000L);
                }
                networkService.execute(request, responseCallback);
            } else {
                // No dialog is shown on a destroyed activity, and the request is then simply
                // dropped.
                if (activity.isDestroyed()) return;

                NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(
                        ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO)
                        , ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));

                connectionDialog.setReconnectListener(view -> onNoConnectionRetryRequest(connectionDialog, request, parser, responseCallback, view));
                connectionDialog.show(getChildFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    private void onNoConnectionRetryRequest(NetworkConnectionDialog dialog, ApiRequest request, ResponseCache parser, ResponseCallback responseCallback, View view) {
        dialog.dismiss();
        // The retry always passes shortCache false, so a retried request keeps the service's
        // default TTL.
        sendRequest(request, parser, responseCallback, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the arguments are read, so a parent without ParentCallbacks fails fragment
        // creation at once.
        attachCallbacks(getParentFragment());
        if (getArguments() != null) {
            this.filter = getArguments().getString("EXTRA_KEY_INTENT_AD_FILTER");

            // The list in the arguments replaces the field only when it is present. Otherwise the
            // empty list from the field initializer stays.
            if (getArguments().getParcelableArrayList("EXTRA_KEY_INTENT_ADS_LIST") != null) {
                ads = getArguments().getParcelableArrayList("EXTRA_KEY_INTENT_ADS_LIST");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_ads, container, false);
        noAdsLayout = view.findViewById(R.id.rl_no_active_ads);
        TextView noActiveAdsTitle = view.findViewById(R.id.tv_no_active_ads_title);
        TextView noActiveAdsSubtitle = view.findViewById(R.id.tv_no_active_ads_subtitle);
        noActiveAdsTitle.setText(ResourceStrings.getString(R.string.TR_SIN_ANUNCIOS_ACTIVOS));
        noActiveAdsSubtitle.setText(ResourceStrings.getString(R.string.TR_SIN_ANUNCIOS_ACTIVOS_SUBTITULO));
        progressLayout = view.findViewById(R.id.layout_progress_gif);
        actionMenu = new ActionMenu(container.getContext());
        recyclerView = view.findViewById(R.id.recycler_category);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        int spacing = getResources().getDimensionPixelSize(R.dimen.spacing_my_ads);
        recyclerView.addItemDecoration(new SpacesMyAdsItemDecoration(spacing));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // The next page is requested when the last fully visible row is within the final five
        // rows. For example, with 20 items, position 16 > 15 triggers it, provided nothing is
        // loading and page < pageCount. page is raised before loadAds(false), so the raised value
        // is sent. The else branch shows progress while a later page is still loading and the list
        // cannot scroll further.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() > adapter.getItemCount() - 5 && !loading &&
                        page < pageCount) {
                    page += 1;
                    loadAds(false);
                } else if (!recyclerView.canScrollVertically(1) && loading &&
                        adapter.getItemCount() != 0 && page != 1) {
                    showProgress();
                }
            }
        });

        // The adapter must exist before the scroll listener first fires, because the listener
        // reads its item count.
        setupAdapter();

        // Only for the active filter with no ads passed in. The empty layout is shown, and when a
        // current user exists and the mapped value is non-empty, that value goes to
        // AdUnitIdConsumer together with the dynamic ad view. A null user or a null mapped value
        // leaves the Optional empty and skips it.
        if (filter != null && filter.equals("active") && ads.isEmpty()) {
            noAdsLayout.setVisibility(View.VISIBLE);

            Optional.ofNullable(LoginUtils.getInstance().getCurrentUser())
                    .map(new BannerGetterFunction())
                    .filter(Predicate.not(new EmptyStringPredicate()))
                    .ifPresent(new AdUnitIdConsumer(view.findViewById(R.id.dynamic_ad_manager_view)));

        }

        contentWebView = view.findViewById(R.id.content_box);
        // Colour 0 makes the background fully transparent. The software layer type applies to this
        // view only.
        contentWebView.setBackgroundColor(0);
        contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Requested on every onCreateView. The reply arrives through onCallObtained under
        // "CONTENT_BOX".
        loadContentBox();
        return view;
    }

    private void loadContentBox() {
        NetworkService networkService = new NetworkService(new ContentDataSource());
        // 86400000 ms is a 24-hour cache TTL for the content box.
        networkService.setCacheTtl(86400000L);
        networkService.execute(new ContentRequest("content_publish_info_options_mobile"), this);
    }

    /**
     * Requests one page of 10 ads for the current filter and page. The request is sent only when
     * the parent reports a count above 0 for this filter. With a count of 0, only the empty-state
     * layout of the active filter is switched. Offline, a retry dialog is offered that repeats the
     * call with the same reset flag.
     */
    public void loadAds(boolean reset) {
        if (reset) {
            resetPaging();
        }

        if (activity != null && filter != null) {
            if (NetworkUtils.isConnected(activity)) {
                loading = true;
                NetworkService service = new NetworkService(new UserAdsParser());
                UserAdsRequest request = new UserAdsRequest();
                request.setPage(page);
                request.setPerPage(10);
                request.setFilter(filter);

                if (callbacks.getAdCount(filter) > 0) {
                    // The progress overlay is shown here only for a first load into an empty list.
                    // Later pages rely on the scroll listener's progress.
                    if (ads.size() == 0) {
                        showProgress();
                    }
                    service.execute(request, this);
                } else if (filter.equals("active") && ads.size() != 0) {
                    noAdsLayout.setVisibility(View.GONE);
                } else if (filter.equals("active") && ads.size() == 0) {
                    noAdsLayout.setVisibility(View.VISIBLE);
                }
            } else {
                NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(
                        ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO)
                        , ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
                connectionDialog.setReconnectListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onNoConnectionRetry(connectionDialog, reset, view);
                    }
                });
                // The dialog is shown only while the fragment is added, the activity is not
                // finishing and the fragment is started. Otherwise the offline case ends silently.
                if (isAdded() && !activity.isFinishing() && started) {
                    connectionDialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
                }
            }
        }

    }

    private void onNoConnectionRetry(NetworkConnectionDialog dialog, boolean reset, View view) {
        dialog.dismiss();
        loadAds(reset);
    }

    @Override
    public void onCallObtained(String serviceName, ApiResponse response) {
        // All handling happens on the UI thread. The content box needs an OK ContentResponse and a
        // live getActivity(). Any other service name is ignored apart from clearing
        // requestPending.
        if (activity != null) {
            requestPending = false;
            if ("SERVICE_USER_ADS".equals(serviceName)) {
                activity.runOnUiThread(() -> this.onAdsLoaded(response));
            } else if ("SERVICE_EDIT_AD".equals(serviceName)) {
                activity.runOnUiThread(() -> this.onAdEdited(response));
            } else if ("SERVICE_DELETE_AD".equals(serviceName)) {
                activity.runOnUiThread(() -> this.onAdDeleted(response));
            } else if ("CONTENT_BOX".equals(serviceName) && response.isOk() && response instanceof ContentResponse) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(() -> this.loadContentHtml(response));
            }
        }
    }

    private void onAdsLoaded(ApiResponse response) {
        hideProgress();
        if (response.isOk() && response instanceof UserAdsResponse) {
            // An empty list or a reply for page 1 replaces the rows with animation; any other page
            // is appended. With currentPage 2 and totalPages 3 in the reply, the scroll listener
            // may still ask for page 3.
            if (ads.size() == 0 || page == 1) {
                adapter.setAnimate(true);
                adapter.clearAds();
            }
            adapter.addAds(((UserAdsResponse) response).getAds());
            page = ((UserAdsResponse) response).getCurrentPage();
            pageCount = ((UserAdsResponse) response).getTotalPages();
            loadBannerImage((UserAdsResponse) response);
            loading = false;

            if (filter.equals("active") && ads.size() != 0) {
                noAdsLayout.setVisibility(View.GONE);
            } else if (filter.equals("active") && ads.size() == 0) {
                noAdsLayout.setVisibility(View.VISIBLE);
            }
        } else {
            loading = false;
            // A non-OK list reply also ends loading, so scrolling can retry paging, and the
            // reply's own error message is shown.
            DialogUtils.showErrorDialog(activity, null, response.getErrorMessage());
        }
    }

    private void onAdEdited(ApiResponse response) {
        hideProgress();
        // A successful edit tells the parent to refresh. The toast says enabled or disabled
        // according to the ad's approved state in the reply, so one handler serves onDisable and
        // sendDisableRequest.
        if (response.isOk() && response instanceof AdResult) {
            callbacks.onAdsUpdated();
            Ad ad = ((AdResult) response).getAd();
            String message;
            if (ad.isApprovedUser()) {
                message = ResourceStrings.getString(R.string.TR_AD_ENABLED_SUCCESS);
            } else {
                message = ResourceStrings.getString(R.string.TR_AD_DISABLED_SUCCESS);
            }

            Toast.makeText(activity,
                    message,
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            DialogUtils.showErrorDialog(activity, null, response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_UPDATING_AD)));
        }
    }

    private void onAdDeleted(ApiResponse response) {
        hideProgress();
        // After a delete the parent is notified and the list reloads from page 1. The success text
        // is shown through the same dialog helper used for errors.
        if (response.isOk()) {
            callbacks.onAdsUpdated();
            loadAds(true);
            DialogUtils.showErrorDialog(activity, null, ResourceStrings.getString(R.string.TR_AD_DELETED_SUCCESS));
        } else {
            DialogUtils.showErrorDialog(activity, null, response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_DELETING_AD)));
        }
    }

    private void loadContentHtml(ApiResponse response) {
        // The HTML is loaded with an empty base URL and UTF-8 text/html, with no history URL.
        contentWebView.loadDataWithBaseURL("", ((ContentResponse) response).getHtml(), "text/html; charset=utf-8", null, null);
    }

    private void showProgress() {
        progressLayout.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        progressLayout.setVisibility(View.GONE);
    }

    @Override
    public void onError(ServiceError error) {
        requestPending = false;
        if (activity != null) {
            activity.runOnUiThread(() -> this.onErrorResponse(error));
        }
    }

    private void onErrorResponse(ServiceError error) {
        hideProgress();
        loading = false;
        if (error != null && !StringUtils.isEmpty(error.getDescription())) {
            DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getDescription());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAds(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
    }

    @Override
    public void onStop() {
        if (requestPending) {
            // Runs before started is cleared. An action that has had no reply yet, or one that
            // left the screen such as payment, makes the parent reload its ads.
            callbacks.onAdsUpdated();
        }
        started = false;
        super.onStop();
    }

    public void onDeleteAdIfNeeded(Ad ad, int adPosition) {
        requestPending = true;
        showProgress();
        deleteAd(ad, adPosition);
    }

    private void showActionMenu() {
        actionMenu.show();
    }

    @Override
    public void onPayAndActivate(final Ad ad) {
        // No request goes through this fragment here. requestPending stays set, so when the
        // payment screen stops this fragment, onStop tells the parent to refresh.
        requestPending = true;
        Analytics.getInstance().trackEvent("PAYMENT", "PAYMENT_FROM_AD_PENDING", StringUtils.valueOf(ad.getId()));
        LaunchUtils.launchPaymentResumeMethodsActivity(activity, ad.getPendingItems(), ad, false, false, false, true);
    }

    @Override
    public void onRepost(final Ad ad) {
        Analytics.getInstance().trackEvent("USER", "USER_AD_REPOSITION_FROM_LIST", StringUtils.valueOf(ad.getId()));
        LaunchUtilsBase.launchRepostAd(activity, ad.getId(), ad.getRepost());
    }

    @Override
    public void onFeature(Ad ad, int adPosition) {
        // Opens the action menu built for this ad instead of sending a request.
        showActionMenuFor(ad, adPosition);
    }

    /**
     * Fetches the plans for the ad's category, cached for 7200000 ms (2 hours), and opens the plan
     * editor with them. Failures show an error dialog. Offline, a retry dialog calls onExtend
     * again. This callback is separate, so requestPending is left untouched.
     */
    @Override
    public void onExtend(final Ad ad) {
        if (activity != null) {
            if (NetworkUtils.isConnected(activity)) {
                showProgress();
                NetworkService service = new NetworkService(new AdPlansParser());
                service.setCacheTtl(7200000L);
                service.execute(new AdPlanRequest(ad.getCategorySlug(), ad.getId()), new ResponseCallback() {
                    @Override
                    public void onCallObtained(String serviceName, ApiResponse response) {
                        activity.runOnUiThread(() -> this.handleResponse(ad, response));
                    }

                    private void handleResponse(Ad ad, ApiResponse response) {
                        hideProgress();
                        Analytics.getInstance().trackEvent("USER", "USER_AD_EXTEND_PLAN_FROM_LIST", StringUtils.valueOf(ad.getId()));
                        if (response.isOk() && response instanceof AdPlanList) {
                            ArrayList<AdPlan> plans = ((AdPlanList) response).getPlans();
                            LaunchUtilsBase.launchEditAdPlan(activity, plans, ad, null);
                        } else {
                            DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                        }
                    }

                    @Override
                    public void onError(ServiceError error) {
                        activity.runOnUiThread(() -> this.handleError(error));
                    }

                    private void handleError(ServiceError error) {
                        hideProgress();
                        if (error != null && !StringUtils.isEmpty(error.getDescription())) {
                            DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getDescription());
                        } else {
                            DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                        }
                    }
                });
            } else {
                NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(
                        ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO)
                        , ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
                connectionDialog.setReconnectListener(view -> retryExtendAd(connectionDialog, ad, view));
                if (isAdded()) {
                    connectionDialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
                }
            }
        }

    }

    private void retryExtendAd(NetworkConnectionDialog dialog, Ad ad, View view) {
        dialog.dismiss();
        onExtend(ad);
    }

    private void retryExtendFromDialog(NetworkConnectionDialog dialog, Ad ad, View view) {
        dialog.dismiss();
        onExtend(ad);
    }

    @Override
    public void onDraftPublish(final Ad ad) {
        requestPending = true;
        // A pending ad goes straight to payment. Otherwise the category's plans are fetched, and
        // the first one is used to publish the draft.
        if (ad.isPending()) {
            LaunchUtils.launchPaymentResumeMethodsActivity(activity, ad.getPendingItems(), ad, false, false, false, true);
        } else {
            if (activity != null) {
                if (NetworkUtils.isConnected(activity)) {
                    showProgress();
                    NetworkService service = new NetworkService(new AdPlansParser());
                    service.setCacheTtl(7200000L);
                    service.execute(new AdPlanRequest(ad.getCategorySlug(), ad.getId()), new ResponseCallback() {
                        @Override
                        public void onCallObtained(String serviceName, ApiResponse response) {
                            activity.runOnUiThread(() -> this.handleResponse(ad, response));
                        }

                        private void handleResponse(Ad ad, ApiResponse response) {
                            Analytics.getInstance().trackEvent("USER", "USER_AD_EXTEND_PLAN_FROM_LIST", StringUtils.valueOf(ad.getId()));
                            if (response.isOk() && response instanceof AdPlanList) {
                                ArrayList<AdPlan> plans = ((AdPlanList) response).getPlans();
                                // With no usable first plan, the flow ends by hiding progress,
                                // without a dialog.
                                if (plans != null && !plans.isEmpty() && plans.get(0) != null) {
                                    publishDraft(ad, plans.get(0));
                                } else {
                                    hideProgress();
                                }
                            } else {
                                hideProgress();
                                DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                        ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                            }
                        }

                        @Override
                        public void onError(ServiceError error) {
                            activity.runOnUiThread(() -> this.handleError(error));
                        }

                        private void handleError(ServiceError error) {
                            hideProgress();
                            if (error != null && !StringUtils.isEmpty(error.getDescription())) {
                                DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getDescription());
                            } else {
                                DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                                        ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                            }
                        }
                    });
                } else {
                    NetworkConnectionDialog connectionDialog = NetworkConnectionDialog.newInstance(
                            ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO)
                            , ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
                    // The retry repeats only the plan-fetch branch, because onExtend is what it
                    // calls.
                    connectionDialog.setReconnectListener(view -> retryExtendFromDialog(connectionDialog, ad, view));
                    if (isAdded()) {
                        connectionDialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
                    }
                }
            }
        }
    }

    @Override
    public void onSafeShoppingOff(Ad ad) {
        // Opens the toggle URL only when the ad currently has no safe shopping.
        if (!ad.hasSafeShopping()) {
            LaunchUtilsBase.launchAuthenticatedURL(getContext(), ad.getSafeShoppingToggleURL());
        }
    }

    @Override
    public void onSafeShoppingOn(Ad ad) {
        // Opens the toggle URL only when the ad currently has safe shopping.
        if (ad.hasSafeShopping()) {
            LaunchUtilsBase.launchAuthenticatedURL(getContext(), ad.getSafeShoppingToggleURL());
        }
    }

    /**
     * Asks the user-ads index (page argument 0) and lets AdLookupCallback resolve the future with
     * the ad of this id, or fail it.
     */
    private CompletableFuture fetchAdById(final long adId) {
        final CompletableFuture<Ad> adCompletableFuture = new CompletableFuture();
        new NetworkService(new UserAdsParser()).execute(new UserAdsIndexRequest(0),
                new AdLookupCallback(this, adId, adCompletableFuture));
        return adCompletableFuture;
    }

    /**
     * Check the cost of disabling the ad before disabling it.
     */
    private void disableAd(Ad ad, int adPosition){
        // The cost is checked with action "disable". A zero cost removes the row at adPosition and
        // sends the disable edit at once. A positive cost asks first through
        // showDisableCostDialog.
        final CostRequest disableIndexRequest = new CostRequest(ad.getId(), "disable");
        final NetworkService networkService = new NetworkService(new CostParser());
        networkService.execute(disableIndexRequest, new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse response) {
                activity.runOnUiThread(() -> this.handleResponse(response, ad, adPosition));
            }

            @Override
            public void onError(ServiceError error) {
                activity.runOnUiThread(() -> this.handleError(error));
            }

            private void handleResponse(ApiResponse response, Ad ad, int adPosition) {
                hideProgress();

                // The cast relies on CostParser yielding a CostResult. A response that is not
                // OK ends here with only the progress hidden.
                final CostResult costInfo = (CostResult) response;
                if (costInfo.isOk()) {
                    if (costInfo.getCost() > 0) {
                        showDisableCostDialog(ad, costInfo, adPosition);
                    } else {
                        adapter.removeAd(ad, adPosition);
                        sendDisableRequest(ad);
                    }
                }
            }

            private void handleError(ServiceError error) {
                hideProgress();

                if (error != null && !StringUtils.isEmpty(error.getDescription())) {
                    DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getDescription());
                } else {
                    DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                }
            }
        });
    }

    private void notifyAdChanged(Ad ad) {
        adapter.removeAdIfFound(ad);
    }

    /**
     * The Void argument is ignored. It exists so the method fits a thenCompose step reached
     * through loadAdForPublish.
     */
    private CompletionStage fetchAdForPublish(Ad ad, Void v) {
        return fetchAdById(ad.getId());
    }

    /**
     * List positions 0, 1 and 2 map to the three reason codes, in the order of
     * showDeleteReasonDialog. Any other position leaves the reason unset. The delete reply returns
     * through onCallObtained, which calls onAdDeleted.
     */
    private boolean onDeleteReasonSelected(Ad ad, MaterialDialog dialog, View view, int position, CharSequence charSequence) {
        showProgress();
        DeleteAdRequest request = new DeleteAdRequest(ad);

        switch (position) {
            case 0:
                request.setReason("solde24");
                break;
            case 1:
                request.setReason("soldelse");
                break;
            case 2:
                request.setReason("dontsell");
                break;
        }
        NetworkService networkService = new NetworkService(new AdResponseParser());
        networkService.execute(request, this);

        if (ad != null) {
            Analytics.getInstance().trackEvent("USER", "USER_AD_DELETE", StringUtils.valueOf(ad.getId()));
        }

        return true;
    }

    /**
     * Both arguments are ignored, so progress is hidden whether the chain succeeded or failed.
     */
    private void hideProgressOnUi(Object result, Throwable throwable) {
        activity.runOnUiThread(() -> this.hideProgress());
    }

    private void notifyAdChangedOnUi(Ad ad) {
        activity.runOnUiThread(() -> this.notifyAdChanged(ad));
    }

    private ActionMenu.ActionMenuItem createMenuItem(int titleResId, Runnable action) {
        return new ActionMenu.ActionMenuItem(action, ResourceStrings.getString(titleResId));
    }

    private void onDisableCostConfirm(CostResult costInfo, Ad ad, int adPosition, MaterialDialog customDialog, DialogAction dialogAction) {
        // The action goes ahead when the cost does not exceed the available credits. For example,
        // a cost of 5 with 3 credits opens the credit plans instead, while 5 with 5 disables.
        if (costInfo.getCost() <= costInfo.getAvailableCredits()) {
            adapter.removeAd(ad, adPosition);
            sendDisableRequest(ad);
        } else {
            LaunchUtilsBase.launchCreditPlansActivity(activity);
        }
    }

    private void editAd(Ad ad) {
        launchEditAd(ad);
    }

    private void showDisableCostDialog(Ad ad, CostResult costInfo, int adPosition) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(ResourceStrings.getString(R.string.TR_DESACTIVAR_ANUNCIO_TITLE_DIALOG))
                .customView(R.layout.dialog_ad_deletion_price, true);
        String positiveButton;
        // The same affordability test picks the button label here and, below, the colour of the
        // credit value: accent when affordable, red when not.
        if (costInfo.getCost() <= costInfo.getAvailableCredits()) {
            positiveButton = ResourceStrings.getString(R.string.TR_DESACTIVAR);
        } else {
            positiveButton = ResourceStrings.getString(R.string.TR_COMPRAR_CREDITOS);
        }

        View dialogView = builder.positiveText(positiveButton)
                .onPositive((dialog, action) -> onDisableCostConfirm(costInfo, ad, adPosition, dialog, action))
                .negativeText(ResourceStrings.getString(R.string.TR_CANCELAR))
                .negativeColor(ContextCompat.getColor(activity, R.color.text_base_80))
                .show()
                .getCustomView();

        if (dialogView != null) {
            ((TextView) dialogView.findViewById(R.id.tv_content)).setText(costInfo.getContent());

            ((TextView) dialogView.findViewById(R.id.tv_credits_available_label)).setText(
                    String.format("%s:", ResourceStrings.getString(R.string.TR_CREDITO_DISPONIBLE)));
            final TextView creditsAvailableValue = dialogView.findViewById(R.id.tv_credits_available_value);
            // Values are shown with a "$" prefix via %s, so the formatting follows the value's own
            // string form.
            creditsAvailableValue.setText(String.format("$%s", costInfo.getAvailableCredits()));
            creditsAvailableValue.setTextColor(ContextCompat.getColor(activity,
                    costInfo.getCost() <= costInfo.getAvailableCredits() ? R.color.accent : R.color.red));

            ((TextView) dialogView.findViewById(R.id.tv_total_cost_label)).setText(ResourceStrings.getString(R.string.TR_COSTE_TOTAL));
            ((TextView) dialogView.findViewById(R.id.tv_total_cost_value)).setText(String.format("$%s", costInfo.getCost()));
            ((TextView) dialogView.findViewById(R.id.tv_total_cost_repeat)).setText(ResourceStrings.getString(R.string.TR_EN_CREDITOS_VIRTUALES));
        }
    }

    private void showDeleteReasonDialog(Ad ad) {
        // The order of these three labels must match the switch in onDeleteReasonSelected.
        String[] listForDialog = new String[]{
                ResourceStrings.getString(R.string.TR_DELETE_REASON_SOLDE24),
                ResourceStrings.getString(R.string.TR_DELETE_REASON_SOLDELSE),
                ResourceStrings.getString(R.string.TR_DELETE_REASON_DONTSELL)
        };
        new MaterialDialog.Builder(activity)
                .title(ResourceStrings.getString(R.string.TR_SELECCIONE_UNA_RAZON))
                .items(listForDialog)
                .itemsCallbackSingleChoice(-1, (dialog, view, position, textToDisplay) -> onDeleteReasonSelected(ad, dialog, view, position, textToDisplay))
                .show();
    }

    private void showDeleteCostDialog(Ad ad, CostResult costInfo, int adPosition) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(ResourceStrings.getString(R.string.TR_ELIMINAR_ANUNCIO_TITLE_DIALOG))
                .customView(R.layout.dialog_ad_deletion_price, true);

        String positiveButton;
        if (costInfo.getCost() <= costInfo.getAvailableCredits()) {
            positiveButton = ResourceStrings.getString(R.string.TR_ELIMINAR);
        } else {
            positiveButton = ResourceStrings.getString(R.string.TR_COMPRAR_CREDITOS);
        }

        View dialogView = builder.positiveText(positiveButton)
                .onPositive((dialog, action) -> onDeleteCostConfirm(costInfo, ad, adPosition, dialog, action))
                .negativeText(ResourceStrings.getString(R.string.TR_CANCELAR))
                .negativeColor(ContextCompat.getColor(activity, R.color.text_base_80))
                .show()
                .getCustomView();

        if (dialogView != null) {
            ((TextView) dialogView.findViewById(R.id.tv_content)).setText(costInfo.getContent());

            ((TextView) dialogView.findViewById(R.id.tv_credits_available_label)).setText(
                    String.format("%s:", ResourceStrings.getString(R.string.TR_CREDITO_DISPONIBLE)));
            final TextView creditsAvailableValue = dialogView.findViewById(R.id.tv_credits_available_value);
            creditsAvailableValue.setText(String.format("$%s", costInfo.getAvailableCredits()));
            creditsAvailableValue.setTextColor(ContextCompat.getColor(activity,
                    costInfo.getCost() <= costInfo.getAvailableCredits() ? R.color.accent : R.color.red));

            ((TextView) dialogView.findViewById(R.id.tv_total_cost_label)).setText(ResourceStrings.getString(R.string.TR_COSTE_TOTAL));
            ((TextView) dialogView.findViewById(R.id.tv_total_cost_value)).setText(String.format("$%s", costInfo.getCost()));
            ((TextView) dialogView.findViewById(R.id.tv_total_cost_repeat)).setText(ResourceStrings.getString(R.string.TR_EN_CREDITOS_VIRTUALES));
        }
    }

    private void shareAd(Ad ad) {
        LaunchUtilsBase.shareAdWithImage(getContext(), ad);
    }

    /**
     * Runs extendAdAsync, the status check built with shortCache true followed by the
     * AdActionFunction chain.
     */
    private void markSoldAction(Ad ad) {
        extendAdAsync(ad);
    }

    private void extendAdAction(Ad ad) {
        onExtend(ad);
    }

    /**
     * Runs publishDraftAsync, the status check built with shortCache false followed by the
     * AdLoadFunction chain.
     */
    private void restoreUnsoldAction(Ad ad) {
        publishDraftAsync(ad);
    }

    /**
     * Marks the ad not approved, logs a disable event and sends the edit with this fragment as
     * callback, so onAdEdited shows the result.
     */
    private void sendDisableRequest(Ad ad) {
        AdEditRequest editRequest = new AdEditRequest(ad);
        editRequest.addPositionIds(ad, null, null, true);
        editRequest.markNotApproved();
        Analytics.getInstance().trackEvent("USER", "USER_AD_DISABLE", StringUtils.valueOf(ad.getId()));
        NetworkService networkService = new NetworkService(new AdParser());
        networkService.execute(editRequest, this);
    }

    private CompletionStage fetchAdAfterEdit(Ad ad, Void v) {
        return fetchAdById(ad.getId());
    }

    private void notifyAdChangedAfterEditOnUi(Ad ad) {
        activity.runOnUiThread(() -> this.notifyAdChangedAfterEdit(ad));
    }

    private void notifyAdChangedAfterEdit(Ad ad) {
        adapter.removeAdIfFound(ad);
    }

    private void deleteAd(Ad ad, int adPosition) {
        showProgress();
        CostRequest deleteAdRequest = new CostRequest(ad.getId(), "delete");
        NetworkService networkService = new NetworkService(new CostParser());
        networkService.execute(deleteAdRequest, new ResponseCallback() {
            @Override
            public void onCallObtained(String name, ApiResponse response) {
                activity.runOnUiThread(() -> this.handleResponse(response, ad, adPosition));
            }

            private void handleResponse(ApiResponse response, Ad ad, int adPosition) {
                hideProgress();

                final CostResult costInfo = (CostResult) response;
                if (costInfo.isOk()) {
                    if (costInfo.getCost() > 0) {
                        showDeleteCostDialog(ad, costInfo, adPosition);
                    } else {
                        showDeleteReasonDialog(ad);
                    }
                }
            }

            @Override
            public void onError(ServiceError error) {
                activity.runOnUiThread(() -> this.handleError(error));
            }

            private void handleError(ServiceError error) {
                hideProgress();
                if (error != null && !StringUtils.isEmpty(error.getDescription())) {
                    DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getDescription());
                } else {
                    DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                }
            }
        });
    }

    private void deleteAdAction(Ad ad, int adPosition) {
        onDeleteAdIfNeeded(ad, adPosition);
    }


    private void shareAdAction(Ad ad) {
        shareAd(ad);
    }

    private void disableAdAction(Ad ad, int adPosition) {
        disableAdWithProgress(ad, adPosition);
    }

    private void showActionMenuFor(Ad ad, int adPosition) {
        buildActionMenu(ad, adPosition);
        showActionMenu();
    }

    /**
     * Always six items in fixed order. Only the second depends on the ad: restore to unsold for a
     * sold ad, otherwise sell. Each lambda captures this ad and position.
     */
    private void buildActionMenu(Ad ad, int adPosition) {
        actionMenu.setItems(
                Arrays.asList(createMenuItem(R.string.TR_DESACTIVAR, () -> this.disableAdAction(ad, adPosition)),
                        ad.isSold() ?
                                createMenuItem(R.string.TR_RESTAURAR_A_NO_VENDIDO, () -> this.restoreUnsoldAction(ad)) :
                                createMenuItem(R.string.TR_VENDER_PRODUCTO, () -> this.markSoldAction(ad)),
                        createMenuItem(R.string.TR_EXTENDER, () -> this.extendAdAction(ad)),
                        createMenuItem(R.string.TR_EDITAR, () -> this.editAd(ad)),
                        createMenuItem(R.string.TR_ELIMINAR, () -> this.deleteAdAction(ad, adPosition)),
                        createMenuItem(R.string.TR_COMPARTIR, () -> this.shareAdAction(ad))
                )
        );
    }

    /**
     * The status request is built with shortCache true. Its empty completion feeds
     * AdActionFunction, and the stage that returns goes to AdUpdateConsumer.
     */
    private CompletableFuture reloadAdAfterEdit(Ad ad) {
        return requestAdDetails(ad, true)
                .thenCompose(new AdActionFunction(this, ad))
                .thenAccept(new AdUpdateConsumer(this));
    }

    /**
     * Same shape as reloadAdAfterEdit, but the status request uses shortCache false and the chain
     * goes through AdLoadFunction and AdConsumer.
     */
    private CompletableFuture reloadAdAfterChange(Ad ad) {
        return requestAdDetails(ad, false)
                .thenCompose(new AdLoadFunction(this, ad))
                .thenAccept(new AdConsumer(this));
    }

    /**
     * Progress is shown before the supplier runs, so it appears even when the chain fails at once.
     * The supplier must return a CompletableFuture, because the result is cast.
     */
    private CompletableFuture runWithProgress(Supplier runnable) {
        showProgress();
        return ((CompletableFuture) runnable.get())
                .whenComplete(new AdErrorBiConsumer(this));
    }

    private void extendAdAsync(Ad ad) {
        // exceptionally turns any failure into a null result after handing it to onAsyncError
        // through ErrorRecoveryFunction.
        runWithProgress(() -> reloadAdAfterEdit(ad))
                .exceptionally(new ErrorRecoveryFunction(this));
    }

    private void publishDraftAsync(Ad ad) {
        runWithProgress(() -> reloadAdAfterChange(ad))
                .exceptionally(new ErrorRecoveryFunction(this));
    }

    /**
     * Route a failure of an async chain to the matching callback.
     */
    private Void onAsyncError(Throwable throwable) {
        // Unwraps nested CompletionExceptions recursively. A wrapped ServiceError reaches onError,
        // and a failed response re-enters onCallObtained with its stored service name, so it gets
        // normal dispatch. Any other throwable is dropped. It returns null to fit the Void of
        // exceptionally.
        if (throwable instanceof CompletionException) {
            onAsyncError(throwable.getCause());
        } else if (throwable instanceof ServiceErrorException) {
            onError(ServiceErrorException.getError((ServiceErrorException) throwable));
        } else if (throwable instanceof ResponseException) {
            ResponseException exception = (ResponseException) throwable;
            onCallObtained(ResponseException.getResponseMessage(exception), ResponseException.getResponse(exception));
        }
        return null;
    }

    /**
     * The future completes with null on an OK status reply and fails with ResponseException or
     * ServiceErrorException otherwise. shortCache only configures AdStatusRequest, because
     * sendRequest is told false. With a null activity nothing is sent and the future never
     * completes.
     */
    private CompletableFuture requestAdDetails(Ad ad, boolean shortCache) {
        final CompletableFuture future = new CompletableFuture();
        sendRequest(new AdStatusRequest(String.valueOf(ad.getId()), shortCache), new StatusOnlyParser(), new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse response) {
                if (response.isOk()) {
                    future.complete(null);
                } else {
                    future.completeExceptionally(new ResponseException(serviceName, response));
                }
            }

            @Override
            public void onError(ServiceError error) {
                future.completeExceptionally(new ServiceErrorException(error));
            }
        }, false);
        return future;
    }


    /**
     * Publishes the draft with the chosen plan. If the edited ad comes back pending, payment
     * opens; otherwise the parent refreshes. Replies are dropped while activity is null.
     */
    private void publishDraft(Ad ad, AdPlan adPlan) {
        showProgress();
        AdEditRequest editRequest = new AdEditRequest(ad);
        editRequest.addPositionIds(ad, adPlan.getPlan(), null, true);

        NetworkService networkService = new NetworkService(new AdParser());
        networkService.execute(editRequest, new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse serviceResult) {
                if (activity != null) {
                    activity.runOnUiThread(() -> this.handleResponse(ad, serviceResult));
                }
            }

            @Override
            public void onError(ServiceError error) {
                if (activity != null) {
                    activity.runOnUiThread(() -> this.handleError(error));
                }
            }

            private void handleError(ServiceError error) {
                hideProgress();
                if (error != null && !StringUtils.isEmpty(error.getDescription())) {
                    DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getDescription());
                } else {
                    DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                            ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                }
            }

            private void handleResponse(Ad ad, ApiResponse response) {
                Analytics.getInstance().trackEvent("USER", "USER_AD_PUBLISH_FROM_DRAFT", StringUtils.valueOf(ad.getId()));
                hideProgress();
                if (response.isOk() && response instanceof AdResult) {
                    Ad editedAd = ((AdResult) response).getAd();
                    if (editedAd.isPending()) {
                        LaunchUtils.launchPaymentResumeMethodsActivity(activity, editedAd.getPendingItems(), editedAd, false, false, false, true);
                    } else {
                        callbacks.onAdsUpdated();
                    }
                } else {
                    DialogUtils.showErrorDialog(activity, null, response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_UPDATING_AD)));
                }
            }
        });
    }

    /**
     * When affordable, the row is removed before the reason is picked. The delete request itself
     * is sent only from onDeleteReasonSelected.
     */
    private void onDeleteCostConfirm(CostResult costInfo, Ad ad, int adPosition, MaterialDialog customDialog, DialogAction dialogAction) {
        if (costInfo.getCost() <= costInfo.getAvailableCredits()) {
            adapter.removeAd(ad, adPosition);
            showDeleteReasonDialog(ad);
        } else {
            LaunchUtilsBase.launchCreditPlansActivity(activity);
        }
    }

    // Entry points for the function objects used in the async chains.

    public static void postAdChanged(AdsListFragment fragment, Ad ad) {
        // Posts the adapter removal to the UI thread, because the chains may complete on a network
        // thread.
        fragment.notifyAdChangedOnUi(ad);
    }

    public static CompletionStage loadAdForPublish(AdsListFragment fragment, Ad ad, Void v) {
        return fragment.fetchAdForPublish(ad, v);
    }

    /**
     * Hides progress on the UI thread regardless of outcome.
     */
    public static void hideProgressWhenDone(AdsListFragment fragment, Object result, Throwable throwable) {
        fragment.hideProgressOnUi(result, throwable);
    }

    public static void postAdChangedAfterEdit(AdsListFragment fragment, Ad ad) {
        fragment.notifyAdChangedAfterEditOnUi(ad);
    }

    public static CompletionStage loadAdAfterEdit(AdsListFragment fragment, Ad ad, Void v) {
        return fragment.fetchAdAfterEdit(ad, v);
    }

    /**
     * Returns the Void that exceptionally needs after routing the failure through onAsyncError.
     */
    public static Void recoverFromError(AdsListFragment fragment, Throwable throwable) {
        return fragment.onAsyncError(throwable);
    }

    /**
     * getAdCount decides whether loadAds sends a request and whether refreshAds reloads.
     * onAdsUpdated is called after successful edits, deletes and publishes, and from onStop while
     * an action is still pending.
     */
    public interface ParentCallbacks {
        void onAdsUpdated();

        int getAdCount(String filter);
    }

    /**
     * Carries a ServiceError through a failed future. onAsyncError unwraps it back into onError.
     */
    static class ServiceErrorException extends Exception {
        private final ServiceError error;

        public ServiceErrorException(ServiceError error) {
            this.error = error;
        }

        static ServiceError getError(ServiceErrorException exception) {
            return exception.error;
        }
    }

    /**
     * Both places that build one in the code shown pass the service name as the first value.
     * onAsyncError hands it back to onCallObtained as serviceName.
     */
    static class ResponseException extends Exception {
        private final String responseMessage;
        private final ApiResponse response;

        public ResponseException(String responseMessage, ApiResponse response) {
            this.responseMessage = responseMessage;
            this.response = response;
        }

        static String getResponseMessage(ResponseException exception) {
            return exception.responseMessage;
        }

        static ApiResponse getResponse(ResponseException exception) {
            return exception.response;
        }
    }


}
