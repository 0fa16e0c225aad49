/*
 * Shows the owner's view of one listing and lets them manage it: statistics, photos, a
 * per-category details section, a ranking badge, a views chart, and toolbar actions to edit,
 * share, extend, disable, delete or mark as sold. The listing comes in through fragment arguments.
 * onCreateView wires the views and then requests the field definitions; only when those arrive
 * does the inner binder fill in the content, because labels and choice values come from them. Most
 * network results return through onCallObtained or onError, are posted to the handler and are
 * dispatched by service name. The sold toggle uses a CompletableFuture chain instead. The host
 * activity must implement AdDetailListener, which supplies the loading indicator and receives the
 * updates.
 */
package com.renvarix.encuentra24.profile.myads;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdFieldChoice;
import com.renvarix.encuentra24.model.Certification;
import com.renvarix.encuentra24.model.CertificationForm;
import com.renvarix.encuentra24.model.ChartValue;
import com.renvarix.encuentra24.model.PositionColor;
import com.renvarix.encuentra24.model.Tuple;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;

import app.request.AdEditRequest;
import app.request.ad.AdResponseParser;
import app.request.ad.DeleteAdRequest;
import app.parser.AdParser;
import app.parser.AdResult;
import app.parser.StatusOnlyParser;
import app.adposition.AdPositionParser;
import app.adposition.AdPositionRequest;
import app.adposition.AdPositionResponse;
import adstatus.AdStatusRequest;
import app.analytics.Analytics;
import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCache;
import api.ResponseCallback;
import chart.ChartParser;
import chart.ChartRequest;
import chart.ChartResponse;
import cl.evveria.R;
import app.bridge.AppPreferences;
import app.dialog.NetworkConnectionDialog;
import cost.CostParser;
import cost.CostRequest;
import cost.CostResult;
import app.api.fieldset.AdFieldset;
import app.api.fieldset.AdFieldsetParser;
import app.api.fieldset.AdFieldsetRequest;
import app.addetail.ImageAdListAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.glide.GlideApp;
import resources.ResourceStrings;
import errors.ServiceError;
import util2.DimensionUtils;
import util2.Logger;
import util2.NetworkUtils;
import util2.StringUtils;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionException;
import java9.util.function.Supplier;
import java9.util.stream.IntStream;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * The fragment is its own ResponseCallback for most requests, so their results share one dispatch
 * path. Most view fields below are looked up once in bindViews or setupToolbar and reused on every
 * later rebind.
 */
public class MyAdDetailFragment extends Fragment implements ResponseCallback {

    /**
     * Assigned in onAttach and never cleared here. executeRequest and the response handlers check
     * it for null before doing any UI work.
     */
    private Activity activity;
    /**
     * The listing on screen. It is replaced by the server's copy after an enable or disable edit,
     * and the sold flow flips its sold flag in place.
     */
    private Ad ad;
    /**
     * The list this ad was opened from. Only the value "active" unlocks the extend button, the
     * position and expiry rows, and the position request in bindViews.
     */
    private String adType;
    private View rootView;

    private MenuItem editMenuItem;

    private AppBarLayout appBar;
    private CollapsingToolbarLayout collapsingToolbar;
    private NestedScrollView contentScroll;

    // Statistics
    private TextView viewsView;
    private TextView favoritesView;
    private TextView chatsView;
    private TextView callsView;
    private TextView messagesView;
    private TextView priceView;
    private TextView discountView;
    private TextView soldView;
    private TextView soldNoPhotoView;

    // Icons
    private ImageView adOptionIconView;
    private ImageView positionIconView;
    private ImageView callsIconView;

    // Images
    private ViewPager imagesPager;
    private TextView photoCountView;
    private ImageAdListAdapter vrAdapter;
    /**
     * Stays false only when the ad's single image is the fixed placeholder path; setupToolbar sets
     * it to true otherwise.
     */
    private boolean hasPhotos;

    private ImageButton nextButton;
    private ImageButton previousButton;
    /**
     * Holds the WebView of the most recently opened certification dialog and is overwritten each
     * time one opens.
     */
    private WebView webView;

    // Features
    private LinearLayout carFeaturesLayout;
    private LinearLayout realEstateFeaturesLayout;
    private LinearLayout jobFeaturesLayout;
    private TextView titleView;
    private TextView categoryView;
    private TextView videoView;
    private ImageView inspectionView;
    private ImageView inspectionFormView;

    private TextView jobCategoryView;
    // Tittle and description

    private TextView titleDescriptionView;
    private TextView saleReasonTitleView;
    private TextView saleReasonView;
    private TextView descriptionView;

    private LinearLayout chartContainer;

    // Dynamic Information
    private LinearLayout dynamicContent;
    private FrameLayout mapContainer;
    private FrameLayout adContainer;
    private PublisherAdView bannerAdView;

    // Position
    private TextView positionValueView;
    private Handler handler;
    private CoordinatorLayout coordinatorLayout;

    private LinearLayout statisticsLayout;

    /**
     * Set at the end of onDestroy. executeRequest reads it so a destroyed fragment no longer
     * offers the no-connection dialog.
     */
    private boolean destroyed;

    /**
     * Field definitions from the fieldset response, keyed by field name; a later duplicate name
     * replaces the earlier one. Row labels, choice lists and field types are all read from here,
     * so it is empty until that response arrives.
     */
    private Map<String, AdField> adFields;

    /**
     * The host activity, cast in onAttach; every loading indicator and update notification goes
     * through it.
     */
    private AdDetailListener listener;

    private View gradientTopView;
    private View gradientBottomView;

    private LineChart chart;

    /**
     * Packs the ad and the list type under the two keys that onCreate reads back. The ad is stored
     * as a Parcelable.
     */
    public static MyAdDetailFragment newInstance(Ad ad, String myAdsType) {
        MyAdDetailFragment fragment = new MyAdDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("AD", ad);
        args.putString("EXTRA_KEY_INTENT_MY_ADS_TYPE", myAdsType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Both casts use the same context. A host that does not implement AdDetailListener fails here
     * with a ClassCastException naming the context, and in that case the activity field is never
     * assigned.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            listener = (AdDetailListener) context;
            activity = (Activity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement onAttachDoc callback");
        }
    }

    /**
     * Creates the handler that onCallObtained and onError post to, and the empty field map, before
     * any request can complete. Without the "AD" argument it shows an error dialog tied to
     * finishing the activity, and the ad field stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        adFields = new HashMap<>();
        Bundle args = getArguments();
        if (args != null && args.containsKey("AD")) {
            ad = args.getParcelable("AD");
            adType = args.getString("EXTRA_KEY_INTENT_MY_ADS_TYPE");
            Analytics.getInstance().trackEvent("AD", "USER_AD_PREVIEW", StringUtils.valueOf(ad.getId()));
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish((Activity) getContext(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_INESPERADO));
        }
    }

    /**
     * The order matters. bindViews runs first because setupToolbar adjusts statisticsLayout, which
     * bindViews finds. setupToolbar must run before the fieldset request, because the binder
     * triggered by its response uses the pager and gradient views found there. The fieldset
     * request may be served from cache, and its response leads to bindAdToDetails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_my_ad_detail,
                container, false);

        bindViews(rootView);
        setupToolbar();
        executeRequest(new AdFieldsetRequest(ad.getFieldsetType()), new AdFieldsetParser(), this, true);

        return rootView;
    }

    /**
     * The tutorial is scheduled only once the view hierarchy exists, because showTutorial looks up
     * the overflow button in rootView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scheduleTutorial();
    }

    /**
     * Finds the views reused across rebinds. It also starts the requests that depend only on the
     * ad: position and expiry for active ads, the chart for the last month, and the banner when
     * the ad has one.
     */
    private void bindViews(View rootView) {
        coordinatorLayout = rootView.findViewById(R.id.root);
        // Images
        contentScroll = rootView.findViewById(R.id.nsv_ad_content);
        nextButton = rootView.findViewById(R.id.ibtn_next);
        nextButton.setOnClickListener(this::showNextImage);

        previousButton = rootView.findViewById(R.id.ibtn_before);
        previousButton.setOnClickListener(this::showPreviousImage);

        // Statistics
        statisticsLayout = rootView.findViewById(R.id.ll_statistics);
        viewsView = rootView.findViewById(R.id.tv_views_my_ad);
        favoritesView = rootView.findViewById(R.id.tv_favorites_my_ad);
        chatsView = rootView.findViewById(R.id.tv_chats_my_ad);
        callsIconView = rootView.findViewById(R.id.iv_calls_my_ad);
        callsView = rootView.findViewById(R.id.tv_calls_my_ad);
        messagesView = rootView.findViewById(R.id.tv_messages_my_ad);

        // Icons
        adOptionIconView = rootView.findViewById(R.id.iv_ad_option);

        // Features
        priceView = rootView.findViewById(R.id.tv_ad_detail_price);
        discountView = rootView.findViewById(R.id.tv_discount);
        soldView = rootView.findViewById(R.id.tv_sold);
        soldNoPhotoView = rootView.findViewById(R.id.tv_sold_no_photo);
        carFeaturesLayout = rootView.findViewById(R.id.main_features_car);
        realEstateFeaturesLayout = rootView.findViewById(R.id.main_features_real_estate);
        jobFeaturesLayout = rootView.findViewById(R.id.main_features_job);
        titleView = rootView.findViewById(R.id.tv_ad_title);
        categoryView = rootView.findViewById(R.id.tv_ad_category);
        videoView = rootView.findViewById(R.id.tv_ad_detail_view_video);
        jobCategoryView = rootView.findViewById(R.id.tv_ad_job_category);
        dynamicContent = rootView.findViewById(R.id.ll_ad_detail_dinamic_content);
        mapContainer = rootView.findViewById(R.id.fl_map_ad_detail_container);

        // Tittle and description

        titleDescriptionView = rootView.findViewById(R.id.tv_ad_detail_title_description);
        saleReasonTitleView = rootView.findViewById(R.id.tv_ad_detail_sale_reason_title);
        saleReasonView = rootView.findViewById(R.id.tv_ad_detail_sale_reason);
        descriptionView = rootView.findViewById(R.id.tv_ad_detail_description);

        // Extender
        Button extendButton = rootView.findViewById(R.id.btn_extender);

        // Only active ads whose repost value is not "disabled" get the extend button, the
        // position/expiry row and the position request. For every other ad, positionValueView and
        // positionIconView stay unassigned, and no position request is sent to write into them.
        if (adType.equals("active") && !ad.getRepost().equals("disabled")) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            extendButton.setVisibility(View.VISIBLE);
            extendButton.setText(ResourceStrings.getString(R.string.TR_EXTENDER));
            extendButton.setOnClickListener(this::onExtendClicked);

            RelativeLayout positionExpiresLayout = rootView.findViewById(R.id.rl_ad_detail_position_expires);
            positionExpiresLayout.setVisibility(View.VISIBLE);

            TextView positionLabelView = rootView.findViewById(R.id.tv_ad_detail_position_label);
            positionLabelView.setText(ResourceStrings.getString(R.string.TR_POSICION_DEL_ANUNCIO));

            TextView expiresLabelView = rootView.findViewById(R.id.tv_ad_detail_expires_label);
            positionValueView = rootView.findViewById(R.id.tv_ad_detail_position_value);
            positionIconView = rootView.findViewById(R.id.iv_ad_detail_position);
            expiresLabelView.setText(ResourceStrings.getString(R.string.TR_ANUNCIO_EXPIRA_EN));
            // Fetch and set Position
            TextView expiresValueView = rootView.findViewById(R.id.tv_ad_detail_expires_value);
            // daysUntil truncates toward zero, so an expiry 2.9 days away shows 2 in the
            // placeholder. An expiry already passed by more than a day shows a negative count.
            expiresValueView.setText(String.format(ResourceStrings.getString(R.string.TR_DAYS_PLACEHOLDER), daysUntil(ad.getExpiredDate())));
            requestPosition();
        }
        // setupChartPeriod also sends the first chart request. The chart container is made visible
        // only when a successful chart response arrives.
        chartContainer = rootView.findViewById(R.id.ll_ad_chart);
        TextView chartTitle = rootView.findViewById(R.id.tv_ad_detail_chart);
        chartTitle.setText(ResourceStrings.getString(R.string.TR_ESTADISTICAS));
        chart = rootView.findViewById(R.id.chart);
        setupChartPeriod(rootView);

        inspectionView = rootView.findViewById(R.id.iv_ad_detail_inspection);
        inspectionFormView = rootView.findViewById(R.id.iv_ad_detail_inspection_form);

        // DFP Ad
        adContainer = rootView.findViewById(R.id.fl_ad_dfp);
        // A banner is created only when the ad carries a banner unit id, which loadBanner uses as
        // the ad unit.
        if (ad.getBanner() != null) {
            loadBanner(ad);
        }
    }

    /**
     * Waits 2000 ms on a new Handler, and only while the first-time flag is set. The flag is
     * cleared in showTutorial, not here, so it stays set until the tutorial actually runs with an
     * attached activity.
     */
    private void scheduleTutorial() {
        AppPreferences sp = AppPreferences.getInstance();
        if (sp.isFirstTimeAdEdit()) {
            new Handler().postDelayed(this::showTutorial, 2000L);
        }
    }

    /**
     * Highlights the toolbar's overflow button with a TapTargetView overlay explaining how to edit
     * the ad. The colors are passed as resource ids.
     */
    private void showTutorial() {
        if (activity != null) {
            AppPreferences.getInstance().setFirstTimeAdEdit(false);

            TapTarget optionsTarget = TapTarget.forView(rootView.findViewById(R.id.overflowActionButton)
                    , ResourceStrings.getString(R.string.TR_TUTORIAL_EDITAR_ANUNCIO_TITULO), ResourceStrings.getString(R.string.TR_TUTORIAL_EDITAR_ANUNCIO_DESCR))
                    .outerCircleColor(R.color.primary)
                    .targetCircleColor(R.color.white)
                    .titleTextColor(R.color.white)
                    .descriptionTextSize(16)
                    .descriptionTextColor(R.color.white_50)
                    .dimColor(android.R.color.black)
                    .drawShadow(true);

            TapTargetView.showFor(activity, optionsTarget);
        }
    }

    /**
     * Offers several accepted sizes so the ad server can fill with any of them. The view joins
     * adContainer only after a successful load and only if it has no parent yet, so a later reload
     * does not add it twice.
     */
    private void loadBanner(Ad ad) {
        bannerAdView = new PublisherAdView(getContext());
        bannerAdView.setAdUnitId(ad.getBanner());
        bannerAdView.setAdSizes(AdSize.BANNER, AdSize.SMART_BANNER, AdSize.LARGE_BANNER, AdSize.FULL_BANNER, AdSize.LEADERBOARD, AdSize.MEDIUM_RECTANGLE);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (bannerAdView.getParent() == null) adContainer.addView(bannerAdView);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.removeAllViews();
                String errorData = "";
                if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                    errorData = "Internal error";
                } else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                    errorData = "Invalid request";
                } else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    errorData = "Network Error";
                } else if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                    errorData = "No fill";
                }
                Log.e("AdDetailFragment", "ad: " + ad.getId() + " - " + errorData);
            }
        });
        bannerAdView.loadAd(new PublisherAdRequest.Builder().build());
    }

    /**
     * Sent without cache, so each opening of the screen asks the server again. The reply is
     * handled in the SERVICE_GET_AD_POSITION case of onServiceResponse.
     */
    private void requestPosition() {
        executeRequest(new AdPositionRequest(ad.getId()), new AdPositionParser(), this, false);
    }

    /**
     * Builds the menu and title behavior, decides whether the ad has real photos, and finds the
     * image pager views. populateAd later depends on all of these.
     */
    private void setupToolbar() {
        Toolbar toolbar = rootView.findViewById(R.id.my_awesome_toolbar);
        toolbar.inflateMenu(R.menu.menu_my_ad_detail);
        toolbar.setNavigationIcon(2131231435);
        toolbar.setNavigationOnClickListener(this::onNavigateBack);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);

        Menu menu = toolbar.getMenu();

        // Each title in the menu resource is a translation key. Every item is translated first, so
        // the specific titles set below override the translated ones.
        IntStream.range(0, menu.size()).mapToObj(menu::getItem).forEach(MyAdDetailFragment::translateMenuItem);

        // Drafts cannot be marked as sold. The title shows the opposite of the current state, so
        // the same item toggles either way through toggleSold.
        menu.findItem(R.id.menu_action_mark_as_sold)
                .setVisible(!ad.isDraft())
                .setTitle(ResourceStrings.getString(ad.isSold() ?
                        R.string.TR_RESTAURAR_A_NO_VENDIDO :
                        R.string.TR_VENDER_PRODUCTO));
        // An approved ad offers deactivation and any other offers reactivation;
        // onDisableAdResponse refreshes this title after each change.
        menu.findItem(R.id.menu_action_disable)
                .setTitle(ResourceStrings.getString(ad.isApprovedUser() ? R.string.TR_DESACTIVAR : R.string.TR_REACTIVAR));

        editMenuItem = menu.findItem(R.id.menu_action_edit);

        // A single image equal to the fixed placeholder path means the seller uploaded no photos.
        // The statistics layout's params are reapplied unchanged, which only requests a fresh
        // layout pass.
        if (ad.getImages().size() == 1 && ad.getImages().get(0).equals("//static.encuentra24.com/images/temp/img1.jpg")) {
            //no tiene imagens personalizadas, se muestra placeholder
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statisticsLayout.getLayoutParams();
            statisticsLayout.setLayoutParams(params);
            statisticsLayout.requestLayout();
        } else {
            hasPhotos = true;
        }

        // The cardboard viewer action only makes sense when the ad has VR images, so it is hidden
        // otherwise.
        MenuItem item = menu.findItem(R.id.menu_action_cardboard);
        if (ad.getVrImages().isEmpty()) {
            item.setVisible(false);
        }

        collapsingToolbar = rootView.findViewById(R.id.collapsing_toolbar);
        appBar = rootView.findViewById(R.id.appbar_layout);
        // Shows the ad title in the collapsing toolbar once the remaining expanded height is 58 dp
        // or less, and blanks it otherwise. scrollRange is read lazily on the first callback, once
        // layout has measured it. Example: a range of 600 px and an offset of -560 px leave 40 px,
        // which is at most 58 dp on any density of 1 or more, so the title appears. isShow stops
        // the blank title from being set on every scroll, while the visible title is set again on
        // each callback inside the collapsed zone.
        AppBarLayout.OnOffsetChangedListener listener = new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset <= DimensionUtils.dpToPx(appBarLayout.getContext(), 58)) {
                    collapsingToolbar.setTitle(buildAdTitle(ad));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        };
        appBar.addOnOffsetChangedListener(listener);

        // Images
        imagesPager = rootView.findViewById(R.id.viewpager_ad_detail_images);
        // Keeps only the neighbouring page on each side instantiated, which limits how many image
        // or VR pages are alive at once.
        imagesPager.setOffscreenPageLimit(1);
        gradientTopView = rootView.findViewById(R.id.gradient_top_ad_main_photo);
        gradientBottomView = rootView.findViewById(R.id.gradient_bottom_ad_main_photo);
        photoCountView = rootView.findViewById(R.id.tv_ad_number_photos);
    }

    /**
     * Uses the activity's own back handling, so the toolbar arrow behaves like the system back
     * button.
     */
    private void onNavigateBack(View view) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * The response comes back through onServiceResponse, where a failed chart reply is ignored and
     * never shown as an error dialog.
     */
    private void requestChart(String dateFrom, String dateTo) {
        executeRequest(new ChartRequest(ad.getId(), dateFrom, dateTo), new ChartParser(), this, true);
    }

    /**
     * Reached through the handler posted from onCallObtained. Loading is hidden first, even when
     * the fragment is no longer added, so the host never keeps a spinner for a dropped reply.
     * After that, no view is touched unless the fragment is still added and has an activity.
     */
    private void onServiceResponse(ApiResponse response, String serviceName) {
        listener.hideLoading();
        if (!isAdded() || activity == null) {
            return;
        }
        if (response.isOk()) {
            Logger.debug("RESPONSE: " + serviceName);
            switch (serviceName) {
                case "SERVICE_GET_AD_POSITION":
                    // A position of -1 is shown as "+400". loadPositionColor still receives -1,
                    // which fails every "position > 0" test there and gets the last icon.
                    int aux = ((AdPositionResponse) response).getPosition();
                    positionValueView.setText(aux == -1 ? "+400" : String.valueOf(aux));
                    loadPositionColor(aux);
                    break;
                // A successful deletion shows a toast and closes the whole activity, because the
                // ad no longer exists.
                case "SERVICE_DELETE_AD":
                    Toast.makeText(activity, ResourceStrings.getString(R.string.TR_AD_DELETED_SUCCESS), Toast.LENGTH_LONG).show();
                    activity.finish();
                    break;
                case "SERVICE_EDIT_AD":
                    // runOnUiThread runs the lambda at once when already on the UI thread, and
                    // otherwise queues it there.
                    activity.runOnUiThread(() -> onDisableAdResponse(response));
                    break;

                // Fills adFields and then performs the first full bind. A null field list still
                // binds, but every row that needs a definition is then skipped.
                case "SERVICE_GET_AD_FIELDSET":
                    List<AdField> fields = ((AdFieldset) response).getFields();
                    if (fields != null) {
                        for (AdField field : fields) {
                            adFields.put(field.getName(), field);
                        }
                    }
                    bindAdToDetails();
                    break;
                // The chart area stays hidden until this point, so a failed chart request leaves
                // no empty chart on screen.
                case "SERVICE_GET_AD_CHART":
                    chartContainer.setVisibility(View.VISIBLE);
                    setupChart(((ChartResponse) response).getValues());
                    break;

            }
        } else {
            // Chart failures are silent. Any other non-ok reply shows its error message in a plain
            // error dialog while the screen stays open.
            if (isAdded() && activity != null && !serviceName.equals("SERVICE_GET_AD_CHART")) {
                DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), response.getErrorMessage());
            }
        }
    }

    /**
     * Handles the edit result for both enabling and disabling. The server's copy replaces the
     * local ad before rebinding, so the toast and menu title read the new approval state: an
     * approved ad now offers deactivation and gets the enabled toast. A non-ok or unexpected reply
     * shows a resolved error message instead.
     */
    private void onDisableAdResponse(ApiResponse response) {
        if (response.isOk() && response instanceof AdResult) {
            AdResult aux = (AdResult) response;
            this.ad = aux.getAd();
            listener.onAdUpdated();
            bindAdToDetails();

            Toolbar toolbar = rootView.findViewById(R.id.my_awesome_toolbar);
            Menu menu = toolbar.getMenu();
            menu.findItem(R.id.menu_action_disable)
                    .setTitle(ResourceStrings.getString(aux.getAd().isApprovedUser() ? R.string.TR_DESACTIVAR : R.string.TR_REACTIVAR));
            Toast.makeText(activity, ad.isApprovedUser() ? ResourceStrings.getString(R.string.TR_AD_ENABLED_SUCCESS) : ResourceStrings.getString(R.string.TR_AD_DISABLED_SUCCESS), Toast.LENGTH_SHORT).show();
        } else {
            DialogUtils.showErrorDialog(activity, null, response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_UPDATING_AD)));
        }
    }

    /**
     * Extending is delegated to the host; the fragment sends no request itself.
     */
    private void onExtendClicked(View v) {
        listener.extendAd();
    }

    /**
     * Static bridge that forwards a completion to handleRequestFailure on the given owner.
     */
    public static void onRequestComplete(MyAdDetailFragment owner, Object response, Throwable throwable) {
        owner.handleRequestFailure(response, throwable);
    }

    /**
     * Static bridge that forwards a failure to handleError on the given owner and returns its null
     * result.
     */
    public static Void handleCompletionError(MyAdDetailFragment owner, Throwable throwable) {
        return owner.handleError(throwable);
    }

    /**
     * Called from runWithLoading's whenComplete for every outcome, success or failure. It reads
     * neither argument and only hides the loading indicator on the UI thread.
     */
    private void handleRequestFailure(Object response, Throwable throwable) {

        activity.runOnUiThread(listener::hideLoading);
    }

    /**
     * Unwraps CompletionException layers recursively, then routes by type. A ServiceErrorException
     * goes to onError and so to showRequestError. A ResponseException replays the non-ok reply
     * through onCallObtained, where onServiceResponse shows its message. Other throwables are
     * dropped. It returns null so it can act as the exceptionally handler of a future.
     */
    private Void handleError(Throwable throwable) {
        if (throwable instanceof CompletionException) {
            handleError(throwable.getCause());
        } else if (throwable instanceof ServiceErrorException) {
            onError(((ServiceErrorException) throwable).error);
        } else if (throwable instanceof ResponseException) {
            ResponseException aux = (ResponseException) throwable;
            onCallObtained(aux.serviceName, aux.response);
        }
        return null;
    }

    /**
     * thenRun may run on whichever thread completed the future, so the local sold update is moved
     * onto the UI thread.
     */
    private void runMarkSold() {
        activity.runOnUiThread(this::markSoldLocally);
    }

    /**
     * Same thread handoff as runMarkSold, for restoring the ad to not sold.
     */
    private void runMarkNotSold() {
        activity.runOnUiThread(this::markNotSoldLocally);
    }

    /**
     * Runs only after the server accepted the change. It flips the flag, rebinds through a fresh
     * binder so the sold tag appears, tells the host, and switches the menu title to the restore
     * action.
     */
    private void markSoldLocally() {
        ad.setSold(true);
        new AdDetailBinder().populateAd(ad);
        listener.markSold(ad);
        Toolbar toolbar = rootView.findViewById(R.id.my_awesome_toolbar);
        Menu menu = toolbar.getMenu();
        menu.findItem(R.id.menu_action_mark_as_sold).setTitle(ResourceStrings.getString(R.string.TR_RESTAURAR_A_NO_VENDIDO));
        Toast.makeText(activity, ResourceStrings.getString(R.string.TR_AD_MARKED_AS_SOLD_CORRECTLY), Toast.LENGTH_SHORT).show();
    }

    /**
     * Mirror of markSoldLocally. It clears the flag, rebinds so the sold tag disappears, tells the
     * host, and sets the menu title back to the sell action.
     */
    private void markNotSoldLocally() {
        ad.setSold(false);
        new AdDetailBinder().populateAd(ad);
        listener.markNotSold(ad);
        Toolbar toolbar = rootView.findViewById(R.id.my_awesome_toolbar);
        Menu menu = toolbar.getMenu();
        menu.findItem(R.id.menu_action_mark_as_sold).setTitle(ResourceStrings.getString(R.string.TR_VENDER_PRODUCTO));
        Toast.makeText(activity, ResourceStrings.getString(R.string.TR_AD_RESTORED_TO_NOT_SOLD_CORRECTLY), Toast.LENGTH_SHORT).show();
    }

    /**
     * ViewPager clamps the requested index to its page range, so pressing next on the last page
     * does nothing.
     */
    private void showNextImage(View view) {
        imagesPager.setCurrentItem(imagesPager.getCurrentItem() + 1, true);
    }

    /**
     * ViewPager clamps the index here as well, so pressing previous on page 0 does nothing.
     */
    private void showPreviousImage(View view) {
        imagesPager.setCurrentItem(imagesPager.getCurrentItem() - 1, true);
    }

    /**
     * Resumes the banner's refresh together with the fragment; onPause pauses it before calling
     * super.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Each VR panorama and video view the pager adapter created is paused and shut down to stop
     * its rendering. The banner is detached from its container before it is destroyed. destroyed
     * is set last and is read by executeRequest.
     */
    @Override
    public void onDestroy() {
        if (vrAdapter != null) {
            List<VrPanoramaView> panoramaViews = vrAdapter.getPanoViews();
            if (panoramaViews != null) {
                for (VrPanoramaView x : panoramaViews) {
                    x.pauseRendering();
                    x.shutdown();
                }
            }
            List<VrVideoView> videoViews = vrAdapter.getVideoViews();
            if (videoViews != null) {
                for (VrVideoView x : videoViews) {
                    x.pauseRendering();
                    x.shutdown();
                }
            }
        }


        if (bannerAdView != null) {
            adContainer.removeAllViews();
            bannerAdView.destroy();
        }
        super.onDestroy();
        destroyed = true;
    }

    /**
     * Routes toolbar actions and returns false for every item. The cardboard action opens the
     * image viewer with the large image URLs and the image count.
     */
    private boolean onMenuItemClicked(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case R.id.menu_action_disable:
                toggleAdActive();
                break;
            case R.id.menu_action_delete:
                deleteAd();
                break;
            case R.id.menu_action_mark_as_sold:
                toggleSold();
                break;
            case R.id.menu_action_share:
                LaunchUtilsBase.shareAdWithImage(activity, ad);
                break;
            case R.id.menu_action_edit:
                LaunchUtilsBase.launchAdEditMainActivity(activity, ad);
                break;
            case R.id.menu_action_extend:
                listener.extendAd();
                break;
            case R.id.menu_action_cardboard:
                LaunchUtilsBase.launchImageViewerActivity(getActivity(), GenericUtils.getLargeImages(ad.getImages()), ad.getImages().size(), ad, true);
                break;
        }
        return false;
    }

    /**
     * An approved ad goes through the disable-cost check first. An unapproved ad is re-enabled
     * straight away behind a cancelable loading indicator. Both paths send an AdEditRequest whose
     * reply comes back to this fragment through onCallObtained.
     */
    private void toggleAdActive() {
        if (ad.isApprovedUser()) {
            requestDisableCost();
        } else {
            listener.showLoading(true);
            AdEditRequest request = new AdEditRequest(ad);
            request.addPositionIds(ad, null, null, true);
            request.markApproved();
            Analytics.getInstance().trackEvent("USER", "USER_AD_ENABLE", StringUtils.valueOf(ad.getId()));

            new NetworkService(new AdParser()).execute(request, this);
        }
    }

    /**
     * Called either directly when disabling costs nothing, or from the cost dialog's confirm
     * button. It shows no loading indicator itself, but onServiceResponse still hides one when the
     * reply arrives.
     */
    private void disableAd() {
        AdEditRequest request = new AdEditRequest(ad);
        request.addPositionIds(ad, null, null, true);
        request.markNotApproved();
        Analytics.getInstance().trackEvent("USER", "USER_AD_DISABLE", StringUtils.valueOf(ad.getId()));
        new NetworkService(new AdParser()).execute(request, this);
    }

    /**
     * Asks the server what deleting costs before anything is removed. A positive cost opens the
     * credits dialog, and zero goes straight to the reason dialog. A non-ok cost reply only hides
     * the loading indicator. Both callbacks switch to the UI thread because they touch dialogs.
     */
    private void deleteAd() {
        listener.showLoading(true);
        CostRequest request = new CostRequest(ad.getId(), "delete");
        new NetworkService(new CostParser()).execute(request, new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, final ApiResponse response) {
                activity.runOnUiThread(() -> {
                    listener.hideLoading();
                    CostResult result = (CostResult) response;
                    if (result.isOk()) {
                        if (result.getCost() > 0.0) {
                            showDeleteConfirmFromResult(result);
                        } else {
                            showDeleteReasonDialog();
                        }
                    }
                });
            }

            // Falls back to a generic message when the error or its text is missing.
            @Override
            public void onError(final ServiceError error) {
                activity.runOnUiThread(() -> {
                    listener.hideLoading();
                    if (error != null && !StringUtils.isEmpty(error.getMessage())) {
                        DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
                    } else {
                        DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                    }
                });
            }
        });
    }

    /**
     * The same cost check as deleteAd, for the "disable" action. A free disable goes straight to
     * disableAd, and a paid one needs confirmation first.
     */
    private void requestDisableCost() {
        listener.showLoading(true);
        CostRequest request = new CostRequest(ad.getId(), "disable");
        new NetworkService(new CostParser()).execute(request, new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, final ApiResponse response) {
                activity.runOnUiThread(() -> {
                    listener.hideLoading();
                    CostResult result = (CostResult) response;
                    if (result.isOk()) {
                        if (result.getCost() > 0.0) {
                            showDisableConfirmFromResult(result);
                        } else {
                            disableAd();
                        }
                    }
                });
            }

            @Override
            public void onError(final ServiceError error) {
                activity.runOnUiThread(() -> {
                    listener.hideLoading();
                    if (error != null && !StringUtils.isEmpty(error.getMessage())) {
                        DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
                    } else {
                        DialogUtils.showErrorDialog(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
                    }
                });
            }
        });
    }

    /**
     * One comparison decides the button label, the button action and the balance color. With cost
     * 5 and 3 credits, the button offers to buy credits, opens the credit plans, and the balance
     * turns red. With cost 3 and 5 credits, it continues to the reason dialog and the balance uses
     * the accent color. Amounts are printed with %s after a dollar sign.
     */
    private void showDeleteConfirmFromResult(CostResult result) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(ResourceStrings.getString(R.string.TR_ELIMINAR_ANUNCIO_TITLE_DIALOG))
                .customView(R.layout.dialog_ad_deletion_price, true);
        builder.positiveText(ResourceStrings.getString((result.getCost() <= result.getAvailableCredits()) ? R.string.TR_ELIMINAR : R.string.TR_COMPRAR_CREDITOS)).onPositive((dialog, which) -> {
            if (result.getCost() <= result.getAvailableCredits()) {
                showDeleteReasonDialog();
            } else {
                LaunchUtilsBase.launchCreditPlansActivity(activity);
            }
        });
        builder.negativeText(ResourceStrings.getString(R.string.TR_CANCELAR)).negativeColor(ContextCompat.getColor(activity, R.color.text_base_80));
        // The custom view exists only after show(), so the fields are filled after the dialog is
        // already on screen, and a missing view is skipped.
        View view = builder.show().getCustomView();
        if (view != null) {
            TextView description = view.findViewById(R.id.tv_content);
            description.setText(result.getContent());

            TextView crediteToSpend = view.findViewById(R.id.tv_credits_available_label);
            crediteToSpend.setText(String.format("%s:", ResourceStrings.getString(R.string.TR_CREDITO_DISPONIBLE)));

            TextView availableCredit = view.findViewById(R.id.tv_credits_available_value);
            availableCredit.setText(String.format("$%s", result.getAvailableCredits()));
            availableCredit.setTextColor(ContextCompat.getColor(activity, (result.getCost() <= result.getAvailableCredits()) ? R.color.accent : R.color.red));

            TextView adCost = view.findViewById(R.id.tv_total_cost_label);
            adCost.setText(ResourceStrings.getString(R.string.TR_COSTE_TOTAL));

            TextView adCostValue = view.findViewById(R.id.tv_total_cost_value);
            adCostValue.setText(String.format("$%s", result.getCost()));

            TextView descriptionBody = view.findViewById(R.id.tv_total_cost_repeat);
            descriptionBody.setText(ResourceStrings.getString(R.string.TR_EN_CREDITOS_VIRTUALES));
        }
    }

    /**
     * Same layout and credit comparison as the deletion dialog. Confirming with enough credits
     * calls disableAd instead of asking for a reason.
     */
    private void showDisableConfirmFromResult(CostResult result) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(ResourceStrings.getString(R.string.TR_DESACTIVAR_ANUNCIO_TITLE_DIALOG))
                .customView(R.layout.dialog_ad_deletion_price, true);
        builder.positiveText(ResourceStrings.getString((result.getCost() <= result.getAvailableCredits()) ? R.string.TR_DESACTIVAR : R.string.TR_COMPRAR_CREDITOS)).onPositive((dialog, which) -> {
            if (result.getCost() <= result.getAvailableCredits()) {
                disableAd();
            } else {
                LaunchUtilsBase.launchCreditPlansActivity(activity);
            }
        });
        builder.negativeText(ResourceStrings.getString(R.string.TR_CANCELAR)).negativeColor(ContextCompat.getColor(activity, R.color.text_base_80));
        View view = builder.show().getCustomView();
        if (view != null) {
            TextView description = view.findViewById(R.id.tv_content);
            description.setText(result.getContent());

            TextView crediteToSpend = view.findViewById(R.id.tv_credits_available_label);
            crediteToSpend.setText(String.format("%s:", ResourceStrings.getString(R.string.TR_CREDITO_DISPONIBLE)));

            TextView availableCredit = view.findViewById(R.id.tv_credits_available_value);
            availableCredit.setText(String.format("$%s", result.getAvailableCredits()));
            availableCredit.setTextColor(ContextCompat.getColor(activity, (result.getCost() <= result.getAvailableCredits()) ? R.color.accent : R.color.red));

            TextView adCost = view.findViewById(R.id.tv_total_cost_label);
            adCost.setText(ResourceStrings.getString(R.string.TR_COSTE_TOTAL));

            TextView adCostValue = view.findViewById(R.id.tv_total_cost_value);
            adCostValue.setText(String.format("$%s", result.getCost()));

            TextView descriptionBody = view.findViewById(R.id.tv_total_cost_repeat);
            descriptionBody.setText(ResourceStrings.getString(R.string.TR_EN_CREDITOS_VIRTUALES));
        }
    }

    /**
     * Chooses the direction from the current local flag, so the menu item always performs the
     * opposite of the present state.
     */
    private void toggleSold() {
        if (ad.isSold()) {
            markNotSoldFlow();
        } else {
            markSoldFlow();
        }
    }

    /**
     * Any failure in the chain goes to handleError. runWithLoading has already hidden the loading
     * indicator in every case.
     */
    private void markSoldFlow() {
        runWithLoading(this::markSoldAsync).exceptionally(throwable -> handleError((Throwable) throwable));
    }

    /**
     * Same chain as markSoldFlow, asking the server to mark the ad as not sold.
     */
    private void markNotSoldFlow() {
        runWithLoading(this::markNotSoldAsync).exceptionally(throwable -> handleError((Throwable) throwable));
    }

    /**
     * Shows a cancelable loading indicator, starts the supplied future and attaches a completion
     * step that hides it. The caller gets the future carrying that step, so an exceptionally
     * handler added by the caller runs after the indicator is hidden.
     */
    private CompletableFuture runWithLoading(Supplier supplier) {
        listener.showLoading(true);
        return ((CompletableFuture) supplier.get()).whenComplete((result, throwable) -> handleRequestFailure(result, (Throwable) throwable));
    }

    /**
     * The local update runs only if the status request completed normally. A failed request skips
     * thenRun and goes straight to exceptionally.
     */
    private CompletableFuture markSoldAsync() {
        return requestSoldStatus(true).thenRun(this::runMarkSold);
    }

    /**
     * Same as markSoldAsync with the sold flag false, so the local restore runs only after the
     * server accepts it.
     */
    private CompletableFuture markNotSoldAsync() {
        return requestSoldStatus(false).thenRun(this::runMarkNotSold);
    }

    /**
     * Adapts the callback API to a future. An ok reply completes it with null. A non-ok reply
     * fails it with a ResponseException holding the reply, and a service error fails it with a
     * ServiceErrorException. No cache is used. Without an activity, executeRequest sends nothing
     * and the future never completes. While offline, it completes only after the retry dialog
     * resends the request.
     */
    private CompletableFuture requestSoldStatus(boolean sold) {
        CompletableFuture future = new CompletableFuture();
        AdStatusRequest request = new AdStatusRequest(String.valueOf(ad.getId()), sold);
        executeRequest(request, new StatusOnlyParser(), new ResponseCallback() {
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
     * -1 means no option is preselected. The order of the three options must match the reason
     * codes assigned in onDeleteReasonSelected.
     */
    private void showDeleteReasonDialog() {
        String[] options = {
                ResourceStrings.getString(R.string.TR_DELETE_REASON_SOLDE24),
                ResourceStrings.getString(R.string.TR_DELETE_REASON_SOLDELSE),
                ResourceStrings.getString(R.string.TR_DELETE_REASON_DONTSELL)
        };

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity)
                .title(ResourceStrings.getString(R.string.TR_SELECCIONE_UNA_RAZON))
                .items(options)
                .itemsCallbackSingleChoice(-1, this::onDeleteReasonSelected);
        builder.show();
    }

    /**
     * Maps the chosen index to a reason code: 0 to solde24, 1 to soldelse, 2 to dontsell. Any
     * other index leaves the reason unset. The loading indicator is non-cancelable because the
     * deletion is already being sent. Returning true lets the dialog accept the selection.
     */
    private boolean onDeleteReasonSelected(MaterialDialog customDialog, View view, int position, CharSequence text) {
        listener.showLoading(false);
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
        new NetworkService(new AdResponseParser()).execute(request, this);
        if (ad != null) {
            Analytics.getInstance().trackEvent("USER", "USER_AD_DELETE", StringUtils.valueOf(ad.getId()));
        }
        return true;
    }

    /**
     * A new binder is built for every bind. Each binder keeps its own ad reference for map
     * callbacks, so a map set up by an earlier bind keeps the ad it was given.
     */
    private void bindAdToDetails() {
        new AdDetailBinder().populateAd(ad);
    }

    /**
     * Inner class that fills every view that depends on the ad. The key arrays list, per fieldset
     * type, which fields appear as label/value rows and in what order. A key produces a row only
     * when the ad has it and adFields defines it; the two derived per-square-metre keys are the
     * exception.
     */
    class AdDetailBinder implements OnMapReadyCallback, ImageAdListAdapter.PlaybackListener {

        /**
         * Set by populateAd and read later by getChoiceLabels, onMapReady, the maps intent and the
         * land price format.
         */
        private Ad ad;

        // Car fields
        final String[] fieldsetKeysCar = {
                "f_make",
                "f_model",
                "f_financ",
                "f_neg",
                "f_engine",
                "f_trans",
                "f_drivetrain",
                "f_bodystyle",
                "f_extcolor",
                "f_intcolor",
                "f_isl",
                "f_isc",
                "f_seating",
                "f_wheels",
                "f_tires",
                "f_roof",
                "f_truckbed",
                "f_stereo",
                "f_vin",
                "f_style",
                "f_warranty"};
        /**
         * Rows for Boat listings: year, then engine.
         */
        final String[] yearEngineKeys = {
                "f_year",
                "f_engine"
        };
        // Real Estate fields
        final String[] rentalKeys = {
                "f_rent",
                "f_price",
                "f_self_meters2",
                "f_lotsize",
                "room_height",
                "f_age",
                "f_stories",
                "Parking",
                "f_floortype",
                "f_floor"
        };
        // Job fields
        final String[] jobKeys = {
                "f_school",
                "f_ostudies",
                "f_unimayor",
                "f_elevel",
                "f_otherlang",
                "f_qualify",
                "f_req",
                "f_esalery",
                "f_status",
                "f_lastjob",
                "f_company",
                "References",
                "f_upload"
        };

        /**
         * Rows for job offers, shown after the title row in the job case.
         */
        final String[] jobSalaryKeys = {
                "f_salary_range",
                "f_start_date",
                "f_lang",
                "f_benefits",
                "f_company"
        };

        /**
         * Rows for lot listings; the lot's area and rooms appear in the feature strip instead.
         */
        final String[] lotKeys = {
                "f_m2",
                "f_bath"
        };

        /**
         * Shorter car list used for Moto listings, without the body, interior and equipment fields
         * of the full car list.
         */
        final String[] carShortKeys = {
                "f_make",
                "f_model",
                "f_financ",
                "f_neg",
                "f_engine",
                "f_trans",
                "f_extcolor",
                "f_warranty"
        };

        /**
         * Rows for projects. It includes the derived f_self_meters2 price per built square metre
         * and the payment details of the first model.
         */
        final String[] saleRealEstateKeys = {
                "f_date",
                "f_price",
                "f_self_meters2",
                "f_lotsize",
                "room_height",
                "f_income",
                "f_payments",
                "f_Balcon",
                "f_Swimmingpool",
                "f_Parking",
                "f_floor"
        };

        /**
         * Rows for a project's second model. It reads the keys with suffix 1, matching compostType
         * 2 in fillRoomsBathsArea.
         */
        final String[] projectModel2Keys = {
                "f_price1",
                "f_lotsize1",
                "room_height1",
                "f_income1",
                "f_payments1"
        };
        /**
         * Rows for a project's third model. It reads the keys with suffix 2, matching compostType
         * 3.
         */
        final String[] projectModel3Keys = {
                "f_price2",
                "f_lotsize2",
                "room_height2",
                "f_income2",
                "f_payments2"
        };

        /**
         * Rows for property listings. It is the only list holding both derived keys, price per
         * built square metre and price per land square metre.
         */
        final String[] propertyKeys = {
                "f_rent",
                "f_self_meters2",
                "f_self_land_meters2",
                "f_maintenance",
                "f_lotsize",
                "room_height",
                "f_age",
                "f_stories",
                "Balcon",
                "f_Balcon",
                "Swimmingpool",
                "Parking",
                "f_floortype",
                "f_floor"
        };

        /**
         * Rows for rent listings. Availability comes first, then the rent and the derived price
         * per square metre.
         */
        final String[] rentKeys = {
                "f_avaliable",
                "f_rent",
                "f_self_meters2",
                "f_lotsize",
                "room_height",
                "f_age",
                "f_stories",
                "Balcon",
                "Swimmingpool",
                "Parking",
                "f_floortype",
                "f_floor"
        };

        /**
         * Rows for Truck1 listings: the full car list without f_neg.
         */
        final String[] truckKeys = {
                "f_make",
                "f_model",
                "f_financ",
                "f_engine",
                "f_trans",
                "f_drivetrain",
                "f_bodystyle",
                "f_extcolor",
                "f_intcolor",
                "f_isl",
                "f_isc",
                "f_seating",
                "f_wheels",
                "f_tires",
                "f_roof",
                "f_truckbed",
                "f_stereo",
                "f_vin",
                "f_style",
                "f_warranty"
        };


        /**
         * Rows used by the vacationes case.
         */
        final String[] landKeys = {
                "f_lotsize",
                "room_height",
                "f_age",
                "f_stories",
                "Balcon",
                "Swimmingpool",
                "Parking",
                "f_floortype",
                "f_floor"
        };

        /**
         * Rows for pet listings. Pets get no feature strip and no title or description override.
         */
        final String[] petKeys = {
                "f_breed",
                "f_gender",
                "f_petname"
        };

        private AdDetailBinder() {
        }

        /**
         * Can run several times for one fragment: on the first bind, after an edit and after each
         * sold toggle. So it clears dynamicContent and mapContainer and reuses an existing pager
         * adapter instead of rebuilding it. Views that are only ever made visible here, such as
         * the sale reason or the video link, stay visible on later binds.
         */
        private void populateAd(Ad ad) {
            this.ad = ad;

            // With only the placeholder image and no VR images, the photo header is collapsed
            // without animation. Dragging it and nested scrolling are also disabled, so the user
            // cannot reopen an empty header.
            if (ad.getImages().size() == 1 && ad.getImages().get(0).equals("//static.encuentra24.com/images/temp/img1.jpg")
                    && ad.getVrImages().isEmpty()) { // no tiene imagens personalizadas, se muestra placeholder
                //se oculta los elemntos del viewpager
                imagesPager.setVisibility(View.GONE);
                gradientTopView.setVisibility(View.GONE);
                gradientBottomView.setVisibility(View.GONE);
                photoCountView.setVisibility(View.GONE);

                appBar.setExpanded(false, false);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appBar.getLayoutParams();
                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
                if (behavior != null) {
                    behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                        @Override
                        public boolean canDrag(AppBarLayout appBarLayout) {
                            return false;
                        }
                    });
                }

                ViewCompat.setNestedScrollingEnabled(contentScroll, false);

                // Without photos, the sold tag moves to the label shown in place of the header; an
                // empty tag hides it.
                if (!ad.getSoldTag().isEmpty()) {
                    soldNoPhotoView.setText(ad.getSoldTag());
                    soldNoPhotoView.setVisibility(View.VISIBLE);
                } else {
                    soldNoPhotoView.setVisibility(View.GONE);
                }
            } else {  // si tiene, se usa el slider de imagenes
                // Reusing the adapter already on the pager keeps the current page and its VR views
                // across rebinds. Only the first bind creates the adapter from the ad's image
                // list.
                vrAdapter = (ImageAdListAdapter) imagesPager.getAdapter();
                if (vrAdapter == null) {
                    vrAdapter = new ImageAdListAdapter(getContext(), this, ad, true, true);
                    vrAdapter.setImageUrls(ad.getImages());
                    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Pages whose index reaches the ad's regular image count are the only
                            // ones that get arrows and a per-page error toast. Example: with 3
                            // images and 5 pages, page 3 shows both arrows and page 4 hides next.
                            // Pages 0 to 2 never show arrows.
                            if (getActivity() != null) {
                                if (position >= ad.getImages().size()) {
                                    nextButton.setVisibility(position + 1 < vrAdapter.getCount() ? View.VISIBLE : View.GONE);
                                    previousButton.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
                                    //se habilita la lectura de error si es que hay una asociada a la image
                                    if (!vrAdapter.getErrorMessageAt(position).isEmpty()) {
                                        Toast.makeText(getActivity(), vrAdapter.getErrorMessageAt(position), Toast.LENGTH_SHORT).show();
                                    }
                                } else { // esta en las primeras fotos, nunca se muestran los flechas
                                    nextButton.setVisibility(View.GONE);
                                    previousButton.setVisibility(View.GONE);
                                }
                            }
                            // The counter is 1-based, so page index 0 of 5 reads as 1 of 5.
                            photoCountView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER), position + 1, vrAdapter.getCount()));
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    };
                    imagesPager.addOnPageChangeListener(listener);
                    imagesPager.setAdapter(vrAdapter);
                    // Posted because ViewPager does not call onPageSelected for the initial page.
                    // This applies the first page's arrow state once the adapter is attached.
                    imagesPager.post(() -> listener.onPageSelected(0));
                    photoCountView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER), 1, vrAdapter.getCount()));
                }


                if (!ad.getSoldTag().isEmpty()) {
                    soldView.setText(ad.getSoldTag());
                    soldView.setVisibility(View.VISIBLE);
                } else {
                    soldView.setVisibility(View.GONE);
                }
            }


            viewsView.setText(String.valueOf(ad.getAdviews()));
            favoritesView.setText(String.valueOf(ad.getAdfavorites()));
            chatsView.setText(String.valueOf(ad.getAdChats()));
            // -1 means the call count is not available for this ad, so the count and its icon are
            // both hidden.
            if (ad.getAdCalls() != -1) {
                callsView.setText(String.valueOf(ad.getAdCalls()));
            } else {
                callsView.setVisibility(View.GONE);
                callsIconView.setVisibility(View.GONE);
            }
            messagesView.setText(String.valueOf(ad.getAdMessages()));

            adOptionIconView.setImageResource(ad.getAdOptionMyAd());
            titleView.setText(GenericUtils.fromHtml(buildAdTitle(ad)));

            // A slug with no matching category leaves the category label as it is in the layout.
            if (Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()) != null) {
                categoryView.setText(Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName());
            }

            // Resolves the display name of the ad's currency code. It is reused for every price
            // and rent shown below.
            String currency = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency"));

            // A numeric price is formatted with the currency's format. Text that does not parse is
            // shown raw. Either way the currency name and a space come first. An empty price shows
            // the TR_A_CONVENIR text instead. The fieldset cases below may overwrite this line.
            if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_price"))) {
                String priceText;
                try {
                    priceText = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_price")));
                } catch (NumberFormatException e) {
                    priceText = ad.getFieldsetSanitizedString("f_price");
                }
                priceView.setText(GenericUtils.fromHtml(currency + " " + priceText));
            } else {
                priceView.setText(ResourceStrings.getString(R.string.TR_A_CONVENIR));
            }

            // Set Title and description

            titleDescriptionView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_title"))));
            if (ad.hasFieldset("f_descr")) {
                descriptionView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_descr"))));
            } else {
                descriptionView.setVisibility(View.GONE);
            }

            // A sale reason that is blank after normalizing is treated as absent, so its title and
            // text are not shown.
            if (ad.hasFieldset("f_salereason") && !StringUtils.normalize(ad.getFieldsetSanitizedString("f_salereason")).isEmpty()) {
                saleReasonTitleView.setText(ResourceStrings.getString(R.string.TR_RAZON_DE_VENTA));
                saleReasonTitleView.setVisibility(View.VISIBLE);
                saleReasonView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_salereason"))));
                saleReasonView.setVisibility(View.VISIBLE);
            }
            // The link appears only for a non-blank f_youtube1 and opens that value through
            // openYoutubeVideo.
            if (ad.hasFieldset("f_youtube1") && !StringUtils.normalize(ad.getFieldsetSanitizedString("f_youtube1")).isEmpty()) {
                videoView.setText(ResourceStrings.getString(R.string.TR_VER_VIDEO_DEL_ANUNCIO));
                videoView.setVisibility(View.VISIBLE);
                videoView.setOnClickListener(v -> openYoutubeVideo(ad, v));

            }

            // certification
            if (ad.getInspection() != null || ad.getValuation() != null) {
                Map<String, Certification> authentications = AppPreferences.getInstance().getAutocertification();
                if (authentications != null) {
                    Certification certification = null;
                    certification = ad.getInspection() != null ? authentications.get(ad.getInspection()) : authentications.get(ad.getValuation());
                    if (certification != null) {
                        inspectionView.setVisibility(View.VISIBLE);
                        GlideApp.with(getActivity()).load(certification.getImagelink()).transition(DrawableTransitionOptions.withCrossFade()).into(inspectionView);
                        final Certification certificationClosure = certification;
                        if (!certification.getContenttext().isEmpty()) {
                            inspectionView.setOnClickListener(v -> showCertificationContent(certificationClosure, v));
                        }
                        if (ad.getValuation() != null && ad.getValuation().equals("Asetecnia")) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inspectionView.getLayoutParams();
                            layoutParams.height = DimensionUtils.dp(40);
                            inspectionView.setLayoutParams(layoutParams);
                            inspectionView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.accent));
                            inspectionView.setPadding(DimensionUtils.dp(32), DimensionUtils.dp(8), DimensionUtils.dp(32), DimensionUtils.dp(8));
                        }
                    }
                }

            } else if (ad.getCaninspectcar() != null || ad.getCanvaluate() != null) {//inspection form
                Map<String, CertificationForm> authenticationsForms = AppPreferences.getInstance().getAutocertificationForm();
                if (authenticationsForms != null) {
                    CertificationForm certificationForm = null;
                    certificationForm = authenticationsForms.get(ad.getCaninspectcar() == null || ad.getCaninspectcar().equals("null") ? ad.getCanvaluate() : ad.getCaninspectcar());
                    if (certificationForm != null) {
                        inspectionFormView.setVisibility(View.VISIBLE);
                        GlideApp.with(getActivity()).load(certificationForm.getImagelink()).transition(DrawableTransitionOptions.withCrossFade()).into(inspectionFormView);
                        final CertificationForm certificationFormClosure = certificationForm;
                        inspectionFormView.setOnClickListener(v -> launchCertifyForm(ad, certificationFormClosure, v));
                        if ("Asetecnia".equals(ad.getCanvaluate())) {
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) inspectionFormView.getLayoutParams();
                            layoutParams.height = DimensionUtils.dp(50);
                            inspectionFormView.setLayoutParams(layoutParams);
                            inspectionFormView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.accent));
                            inspectionFormView.setPadding(DimensionUtils.dp(32), DimensionUtils.dp(8), DimensionUtils.dp(32), DimensionUtils.dp(8));
                        }

                    }
                }
            }

            // Both containers are cleared so repeated binds do not stack duplicate rows or maps.
            dynamicContent.removeAllViews();
            mapContainer.removeAllViews();
            // The publication date is always the first row when the ad has a creation date.
            if (ad.getCreatedDate() != null) {
                addFieldsetItem(ResourceStrings.getString(R.string.TR_FECHA_PUBLICACION), StaticResources.DAY_MONTH_YEAR_FORMAT.format(ad.getCreatedDate()), dynamicContent);
            }
            // Set discount
            if (ad.hasDiscount()) {

                // Safe-shopping ads use the discount placeholder and others the reduced-price
                // placeholder. Both are filled with the discount value through String.format.
                int resId = ad.hasSafeShopping() ? R.string.TR_DESCUENTO_PLACEHOLDER : R.string.TR_REBAJADO_PLACEHOLDER;

                discountView.setVisibility(View.VISIBLE);
                discountView.setText(String.format(ResourceStrings.getRawString(resId), ad.getDiscount()));
            } else {
                discountView.setVisibility(View.GONE);
            }

            // Fieldset-specific features, items and location
            switch (ad.getFieldsetType()) {
                // Truck listings get the car feature strip, the truck rows, and then either a map
                // or the region name. The region name is followed by the exact address row when
                // both the value and its definition exist. Feature tags come straight from the raw
                // f_features list, not from choice labels as in the auto case.
                case "Truck1": {
                    fillCarFeatures(ad);
                    addFieldsetItems(dynamicContent, truckKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    if (ad.hasFieldset("f_features")) {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                        dynamicContent.addView(viewItem);

                        View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                        FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                        addCloudTags(ad.getFieldsetStringList("f_features"), reinforcementContainerLayout);
                        setupShowMore(descriptionView, reinforcementContainerLayout);
                        dynamicContent.addView(descriptionView);
                    }

                    titleDescriptionView.setVisibility(View.VISIBLE);
                    break;
                }

                // Sale price and rent can both be shown, price first and then rent on a new line.
                // Example: price 100000 and rent 1500 give two lines, each the currency name
                // followed by the formatted amount. Rent alone gives only the rent line, because
                // priceText stays empty. Prefixing with "" turns the Spanned into plain text.
                case "comercial":
                case "comercial_sale": {
                    String priceText = "";
                    // Commercial listings use the first model's rooms, baths and area in the main
                    // feature strip.
                    fillRoomsBathsArea(ad, "comercial", realEstateFeaturesLayout, rootView, 1);

                    if (ad.hasFieldset("f_price")) {
                        String priceConverted;
                        try {
                            priceConverted = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_price")));

                        } catch (NumberFormatException e) {
                            priceConverted = ad.getFieldsetSanitizedString("f_price");
                        }
                        priceText = "" + GenericUtils.fromHtml(currency + " " + priceConverted + " ");
                        priceView.setText(priceText);
                    }
                    if (ad.hasFieldset("f_rent")) {
                        String rentConverted;
                        try {
                            rentConverted = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_rent")));
                        } catch (NumberFormatException e) {
                            rentConverted = ad.getFieldsetSanitizedString("f_rent");

                        }
                        String priceAndRent = (ad.hasFieldset("f_price") ? priceText + "\n" : priceText)
                                + GenericUtils.fromHtml(currency + " " + rentConverted);
                        priceView.setText(priceAndRent);
                    }
                    addFieldsetItems(dynamicContent, rentalKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    // Appliance and benefit choices share one tag box, appliances first. The box
                    // and its separator appear only if at least one of the two fields exists.
                    if (ad.hasFieldset("f_appliances") || ad.hasFieldset("f_benefits")) {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                        dynamicContent.addView(viewItem);

                        View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                        FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);

                        if (ad.hasFieldset("f_appliances")) {
                            ArrayList<String> extrasLabels = getChoiceLabels("f_appliances");
                            addCloudTags(extrasLabels, reinforcementContainerLayout);
                        }
                        if (ad.hasFieldset("f_benefits")) {
                            ArrayList<String> extrasLabels = getChoiceLabels("f_benefits");
                            addCloudTags(extrasLabels, reinforcementContainerLayout);
                        }
                        setupShowMore(descriptionView, reinforcementContainerLayout);
                        dynamicContent.addView(descriptionView);
                    }
                    // Commercial listings override the header title and description with f_title1
                    // or f_descr1 when present.
                    populateTitles(ad);
                    break;
                }

                // Single-model projects use the main feature strip. When modelnr2 or modelnr3
                // exists, each model gets its own header and feature strip inside dynamicContent.
                // Because the list is cleared first, the publication date row is added again after
                // the first model's header.
                case "projects": {
                    boolean multipleModels;
                    if (!ad.hasFieldset("modelnr2") && !ad.hasFieldset("modelnr3")) {
                        fillRoomsBathsArea(ad, "projects", realEstateFeaturesLayout, rootView, 1);
                        multipleModels = false;
                    } else {
                        dynamicContent.removeAllViews();
                        TextView modelTitleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_model_title, dynamicContent, false);
                        // The first model's header is the value stored under modelnr1.
                        modelTitleView.setText(ad.getFieldsetSanitizedString(GenericUtils.fromHtml("modelnr1").toString()));
                        dynamicContent.addView(modelTitleView);
                        LinearLayout modelFeaturesLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_features_real_estate, dynamicContent, false);
                        fillRoomsBathsArea(ad, "projects", modelFeaturesLayout, modelFeaturesLayout, 1);
                        dynamicContent.addView(modelFeaturesLayout);
                        if (ad.getCreatedDate() != null) {
                            addFieldsetItem(ResourceStrings.getString(R.string.TR_FECHA_PUBLICACION), StaticResources.DAY_MONTH_YEAR_FORMAT.format(ad.getCreatedDate()), dynamicContent);
                        }
                        multipleModels = true;
                    }
                    addFieldsetItems(dynamicContent, saleRealEstateKeys, ad);
                    // For projects, only the region fallback is added here. A valid location is
                    // drawn later, inline after the extras.
                    if (!ad.hasValidLocation()) {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    // A thin separator is used when there are several models, so the model blocks
                    // stay visually separate from the inner sections.
                    if (ad.hasFieldset("f_extras") || ad.hasFieldset("f_appliances") || ad.hasFieldset("f_benefits")) {
                        if (multipleModels) {
                            View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator_thin, dynamicContent, false);
                            dynamicContent.addView(viewItem);
                        } else {
                            View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                            dynamicContent.addView(viewItem);
                        }
                        View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                        FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                        if (ad.hasFieldset("f_extras")) {
                            addCloudTags(getChoiceLabels("f_extras"), reinforcementContainerLayout);
                        }
                        if (ad.hasFieldset("f_appliances")) {
                            addCloudTags(getChoiceLabels("f_appliances"), reinforcementContainerLayout);
                        }
                        if (ad.hasFieldset("f_benefits")) {
                            addCloudTags(getChoiceLabels("f_benefits"), reinforcementContainerLayout);
                        }
                        setupShowMore(descriptionView, reinforcementContainerLayout);
                        dynamicContent.addView(descriptionView);
                    }
                    if (multipleModels) {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator_thin, dynamicContent, false);
                        dynamicContent.addView(viewItem);
                    } else {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                        dynamicContent.addView(viewItem);
                    }
                    // The map goes into dynamicContent rather than mapContainer, so it sits
                    // between the extras and the first model's description.
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, dynamicContent);
                    }
                    addDescriptionItem(ad.getFieldsetSanitizedString("f_descr"), dynamicContent);
                    // The second model uses suffix-1 keys throughout: compostType 2,
                    // projectModel2Keys, f_extras1, and its own description f_descr_2.
                    if (ad.hasFieldset("modelnr2")) {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                        dynamicContent.addView(viewItem);
                        TextView modelTitleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_model_title, dynamicContent, false);
                        modelTitleView.setText(ad.getFieldsetSanitizedString(GenericUtils.fromHtml("modelnr2").toString()));
                        dynamicContent.addView(modelTitleView);
                        LinearLayout modelFeaturesLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_features_real_estate, dynamicContent, false);
                        fillRoomsBathsArea(ad, "projects", modelFeaturesLayout, modelFeaturesLayout, 2);
                        dynamicContent.addView(modelFeaturesLayout);
                        addFieldsetItems(dynamicContent, projectModel2Keys, ad);
                        if (ad.hasFieldset("f_extras1")) {
                            View separatorView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator_thin, dynamicContent, false);
                            dynamicContent.addView(separatorView);
                            View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                            FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                            addCloudTags(ad.getFieldsetStringList("f_extras1"), reinforcementContainerLayout);
                            setupShowMore(descriptionView, reinforcementContainerLayout);
                            dynamicContent.addView(descriptionView);
                        }
                        if (ad.hasFieldset("f_descr_2")) {
                            View separatorView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator_thin, dynamicContent, false);
                            dynamicContent.addView(separatorView);
                            addDescriptionItem(ad.getFieldsetSanitizedString("f_descr_2"), dynamicContent);
                        }
                    }
                    // The third model uses suffix-2 keys and a fixed translated header instead of
                    // a field value.
                    if (ad.hasFieldset("modelnr3")) {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                        dynamicContent.addView(viewItem);
                        TextView modelTitleView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_model_title, dynamicContent, false);
                        modelTitleView.setText(ResourceStrings.getString(R.string.TR_MODELO_3));
                        dynamicContent.addView(modelTitleView);
                        LinearLayout modelFeaturesLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_features_real_estate, dynamicContent, false);
                        fillRoomsBathsArea(ad, "projects", modelFeaturesLayout, modelFeaturesLayout, 3);
                        dynamicContent.addView(modelFeaturesLayout);
                        addFieldsetItems(dynamicContent, projectModel3Keys, ad);
                        if (ad.hasFieldset("f_extras2")) {
                            View separatorView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator_thin, dynamicContent, false);
                            dynamicContent.addView(separatorView);
                            View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                            FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                            addCloudTags(ad.getFieldsetStringList("f_extras2"), reinforcementContainerLayout);
                            setupShowMore(descriptionView, reinforcementContainerLayout);
                            dynamicContent.addView(descriptionView);
                        }
                        if (ad.hasFieldset("f_descr_3")) {
                            View separatorView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator_thin, dynamicContent, false);
                            dynamicContent.addView(separatorView);
                            addDescriptionItem(ad.getFieldsetSanitizedString("f_descr_3"), dynamicContent);
                        }
                    }
                    // The main description is hidden because projects add their descriptions
                    // inline per model.
                    descriptionView.setVisibility(View.GONE);
                    break;
                }

                // Leaves the switch right after the location when there are neither appliances nor
                // benefits, so no empty extras block or separator is added.
                case "property": {
                    fillRoomsBathsArea(ad, "property", realEstateFeaturesLayout, rootView, 1);
                    addFieldsetItems(dynamicContent, propertyKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    if (!ad.hasFieldset("f_appliances") && !ad.hasFieldset("f_benefits")) {
                        break;
                    }
                    View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                    dynamicContent.addView(viewItem);

                    View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                    FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                    if (ad.hasFieldset("f_appliances")) {
                        addCloudTags(getChoiceLabels("f_appliances"), reinforcementContainerLayout);
                    }
                    if (ad.hasFieldset("f_benefits")) {
                        addCloudTags(getChoiceLabels("f_benefits"), reinforcementContainerLayout);
                    }
                    setupShowMore(descriptionView, reinforcementContainerLayout);
                    dynamicContent.addView(descriptionView);
                    break;
                }

                // Résumé listings use the price line for the applicant's first and last name.
                // f_descr1 is preferred over f_descr, and the category label always shows the
                // resolved f_category1 value, even when it is empty.
                case "curriculum": {
                    fillJobFeatures(ad, "curriculum");
                    addFieldsetItems(dynamicContent, jobKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    priceView.setText(GenericUtils.changeStringCase(ad.getFieldsetSanitizedString("FirstName").trim()
                            + " " + ad.getFieldsetSanitizedString("LastName").trim()));
                    if (ad.hasFieldset("f_descr1")) {
                        descriptionView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_descr1"))));
                    } else if (ad.hasFieldset("f_descr")) {
                        descriptionView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_descr"))));
                    } else {
                        descriptionView.setVisibility(View.GONE);
                    }
                    jobCategoryView.setVisibility(View.VISIBLE);
                    jobCategoryView.setText(getFieldValue("f_category1", ad));
                    break;
                }

                // Price and rent are combined exactly as in the commercial case. The land rows and
                // extras come next, and the location is added last, so the map or region appears
                // after the extras.
                case "vacationes": {
                    String priceText;
                    if (ad.hasFieldset("f_price")) {
                        String priceConverted;
                        try {
                            priceConverted = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_price")));
                        } catch (NumberFormatException e) {
                            priceConverted = ad.getFieldsetSanitizedString("f_price");
                        }
                        priceText = "" + GenericUtils.fromHtml(currency + " " + priceConverted + " ");
                        priceView.setText(priceText);
                    } else {
                        priceText = "";
                    }
                    if (ad.hasFieldset("f_rent")) {
                        String rentConverted;
                        try {
                            rentConverted = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_rent")));
                        } catch (NumberFormatException e) {
                            rentConverted = ad.getFieldsetSanitizedString("f_rent");
                        }
                        String priceAndRent = (ad.hasFieldset("f_price") ? priceText + "\n" : priceText)
                                + GenericUtils.fromHtml(currency + " " + rentConverted);
                        priceView.setText(priceAndRent);
                    }
                    fillRoomsBathsArea(ad, "vacationes", realEstateFeaturesLayout, rootView, 1);
                    addFieldsetItems(dynamicContent, landKeys, ad);
                    if (ad.hasFieldset("f_amenities") || ad.hasFieldset("f_appliances") || ad.hasFieldset("f_benefits")) {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                        dynamicContent.addView(viewItem);

                        View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                        FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                        if (ad.hasFieldset("f_amenities")) {
                            addCloudTags(getChoiceLabels("f_amenities"), reinforcementContainerLayout);
                            descriptionView.setVisibility(View.VISIBLE);
                        }
                        if (ad.hasFieldset("f_appliances")) {
                            addCloudTags(getChoiceLabels("f_appliances"), reinforcementContainerLayout);
                            descriptionView.setVisibility(View.VISIBLE);
                        }
                        if (ad.hasFieldset("f_benefits")) {
                            addCloudTags(getChoiceLabels("f_benefits"), reinforcementContainerLayout);
                            descriptionView.setVisibility(View.VISIBLE);
                        }
                        setupShowMore(descriptionView, reinforcementContainerLayout);
                        dynamicContent.addView(descriptionView);
                    }
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                        break;
                    }
                    addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                    if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                        addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                    }
                    break;
                }

                // Job offers hide the price line. The first row is the job title, with f_title1
                // preferred. The category label appears only when f_category1 resolves to text.
                // Qualifications and the full description follow a separator as skill rows, and
                // f_descr fills the main description.
                case "job": {
                    fillJobFeatures(ad, "job");
                    priceView.setVisibility(View.GONE);
                    if (ad.hasFieldset("f_title1")) {
                        addFieldsetItem(getFieldLabel("f_title1"), ad.getFieldsetSanitizedString("f_title1"), dynamicContent);
                    } else if (ad.hasFieldset("f_title")) {
                        addFieldsetItem(getFieldLabel("f_title"), ad.getFieldsetSanitizedString("f_title"), dynamicContent);
                    }
                    if (!getFieldValue("f_category1", ad).isEmpty()) {
                        jobCategoryView.setVisibility(View.VISIBLE);
                        jobCategoryView.setText(getFieldValue("f_category1", ad));
                    }
                    addFieldsetItems(dynamicContent, jobSalaryKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        // Job offers fall back to the f_location text instead of the region name
                        // used by other types.
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getFieldsetSanitizedString("f_location"), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                    dynamicContent.addView(viewItem);
                    if (ad.hasFieldset("f_qualify")) {
                        addHabilityItem(ResourceStrings.getString(R.string.TR_PREPARACION), ad.getFieldsetSanitizedString("f_qualify"), dynamicContent);
                    }
                    if (ad.hasFieldset("f_descr_full")) {
                        addHabilityItem(ResourceStrings.getString(R.string.TR_HABILIDADES_Y_FUNCIONES), ad.getFieldsetSanitizedString("f_descr_full"), dynamicContent);
                    }
                    if (ad.hasFieldset("f_descr")) {
                        descriptionView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_descr")));
                    }
                    break;
                }

                // Lots use the lot variant of the feature strip (rooms and lot area, no baths),
                // the lot rows, and benefit tags when present.
                case "lot": {
                    fillRoomsBathsArea(ad, "lot", realEstateFeaturesLayout, rootView, 1);
                    addFieldsetItems(dynamicContent, lotKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    if (ad.hasFieldset("f_benefits")) {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                        dynamicContent.addView(viewItem);

                        View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                        FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                        addCloudTags(getChoiceLabels("f_benefits"), reinforcementContainerLayout);
                        setupShowMore(descriptionView, reinforcementContainerLayout);
                        dynamicContent.addView(descriptionView);
                    }
                    break;
                }

                // Pets get only their rows and a location; the map path leaves the switch early
                // and skips the text fallback.
                case "pet": {
                    addFieldsetItems(dynamicContent, petKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                        break;
                    }
                    addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                    if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                        addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                    }
                    break;
                }

                // Unlike the other cases, the exact address replaces the region fallback instead
                // of following it. The order is: a map if the location is valid, else f_exact if
                // present and defined, else the region name.
                case "Boat": {
                    addFieldsetItems(dynamicContent, yearEngineKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                        addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                    }
                    if (ad.hasFieldset("f_descr1")) {
                        descriptionView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_descr1"))));
                        break;
                    }
                    if (ad.hasFieldset("f_descr")) {
                        descriptionView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_descr"))));
                        break;
                    }
                    descriptionView.setVisibility(View.GONE);
                    break;
                }

                // Motorcycles reuse the car feature strip with the shorter car row list.
                case "Moto": {
                    fillCarFeatures(ad);
                    addFieldsetItems(dynamicContent, carShortKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                        break;
                    }
                    addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                    if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                        addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                    }
                    break;
                }

                // Cars show features as choice labels. The title-description line is revealed only
                // when there are features.
                case "auto": {
                    fillCarFeatures(ad);
                    addFieldsetItems(dynamicContent, fieldsetKeysCar, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    if (ad.hasFieldset("f_features")) {
                        View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                        dynamicContent.addView(viewItem);

                        View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                        FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                        addCloudTags(getChoiceLabels("f_features"), reinforcementContainerLayout);
                        setupShowMore(descriptionView, reinforcementContainerLayout);
                        dynamicContent.addView(descriptionView);
                        titleDescriptionView.setVisibility(View.VISIBLE);
                    }
                    break;
                }

                // Rent listings put the formatted rent, not a sale price, on the price line. The
                // appliance and benefit block is skipped when both fields are absent.
                case "rent": {
                    fillRoomsBathsArea(ad, "rent", realEstateFeaturesLayout, rootView, 1);
                    if (ad.hasFieldset("f_rent")) {
                        String rentConverted;
                        try {
                            rentConverted = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_rent")));
                        } catch (NumberFormatException e) {
                            rentConverted = ad.getFieldsetSanitizedString("f_rent");
                        }
                        priceView.setText(GenericUtils.fromHtml(currency + " " + rentConverted));
                    }
                    addFieldsetItems(dynamicContent, rentKeys, ad);
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    if (!ad.hasFieldset("f_appliances") && !ad.hasFieldset("f_benefits")) {
                        break;
                    }
                    View viewItem = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_separator, dynamicContent, false);
                    dynamicContent.addView(viewItem);

                    View descriptionView = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_extras, dynamicContent, false);
                    FlexboxLayout reinforcementContainerLayout = descriptionView.findViewById(R.id.flexl_extras_container);
                    if (ad.hasFieldset("f_appliances")) {
                        addCloudTags(getChoiceLabels("f_appliances"), reinforcementContainerLayout);
                    }
                    if (ad.hasFieldset("f_benefits")) {
                        addCloudTags(getChoiceLabels("f_benefits"), reinforcementContainerLayout);
                    }
                    setupShowMore(descriptionView, reinforcementContainerLayout);
                    dynamicContent.addView(descriptionView);
                    break;
                }

                // The resolved label of the used field takes the category slot, with changed
                // casing.
                case "autoaccessories": {
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    if (!getFieldValue("used", ad).isEmpty()) {
                        jobCategoryView.setText(GenericUtils.changeStringCase(getFieldValue("used", ad)));
                        jobCategoryView.setVisibility(View.VISIBLE);
                    }
                    break;
                }

                // Every other type shows the raw used value in the category slot unless it is
                // blank or the literal "#used#". It then adds the location and the title and
                // description overrides.
                default: {
                    if (!StringUtils.normalize(ad.getFieldsetSanitizedString("used")).isEmpty()
                            && !ad.getFieldsetSanitizedString("used").equals("#used#")) {
                        jobCategoryView.setText(GenericUtils.changeStringCase(StringUtils.normalize(ad.getFieldsetSanitizedString("used"))));
                        jobCategoryView.setVisibility(View.VISIBLE);
                    }
                    if (ad.hasValidLocation()) {
                        addLocationMap(ad, mapContainer);
                    } else {
                        addFieldsetItem(ResourceStrings.getString(R.string.TR_LOCALIZACION), ad.getRegionName(), dynamicContent);
                        if (!ad.getFieldsetSanitizedString("f_exact").isEmpty() && adFields.get("f_exact") != null) {
                            addFieldsetItem(adFields.get("f_exact").getLabel(), ad.getFieldsetSanitizedString("f_exact"), dynamicContent);
                        }
                    }
                    populateTitles(ad);
                    break;
                }
            }

        }

        /**
         * Turns the ad's stored choice values into display labels using the field definition.
         * Values without a matching choice are dropped. A field without a definition or choices
         * yields an empty list, so the caller shows nothing. Example: stored ["1","3"] with
         * choices 1 and 3 labelled Pool and Gym gives [Pool, Gym].
         */
        private ArrayList<String> getChoiceLabels(String key) {
            ArrayList<String> apiVals = ad.getFieldsetStringList(key);
            ArrayList<String> aux = new ArrayList<>();
            if (apiVals != null && adFields != null && adFields.containsKey(key)) {
                AdField f = adFields.get(key);
                if (f.hasChoices()) {
                    for (String x : apiVals) {
                        AdFieldChoice choice = f.findChoiceByVal(x);
                        if (choice != null) {
                            aux.add(choice.getLabel());
                        }
                    }
                }
            }
            return aux;
        }

        /**
         * f_title1 wins over f_title, and f_descr1 over f_descr. When neither of a pair exists,
         * the matching view is hidden.
         */
        private void populateTitles(Ad ad) {
            if (ad.hasFieldset("f_title1")) {
                titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title1")));
            } else if (ad.hasFieldset("f_title")) {
                titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
            } else {
                titleView.setVisibility(View.GONE);
            }

            if (ad.hasFieldset("f_descr1")) {
                descriptionView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_descr1"))));
            } else if (ad.hasFieldset("f_descr")) {
                descriptionView.setText(GenericUtils.fromHtml(StringUtils.normalize(ad.getFieldsetSanitizedString("f_descr"))));
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }

        /**
         * Fuel, mileage and year each show only when their resolved value is non-empty; mileage
         * gets a " km" suffix. If all three end up hidden, the strip is hidden again.
         */
        private void fillCarFeatures(Ad ad) {
            carFeaturesLayout.setVisibility(View.VISIBLE);
            LinearLayout featureGasLayout = rootView.findViewById(R.id.ll_feature_gas);
            TextView featureGasView = rootView.findViewById(R.id.tv_feature_gas);
            LinearLayout featureKilometersLayout = rootView.findViewById(R.id.ll_feature_kilometers);
            TextView featureKilometersView = rootView.findViewById(R.id.tv_feature_kilometers);
            LinearLayout featureYearLayout = rootView.findViewById(R.id.ll_feature_date);
            TextView featureYearView = rootView.findViewById(R.id.tv_feature_date);

            if (!StringUtils.isEmpty(getFieldValue("f_fuel", ad))) {
                featureGasView.setText(getFieldValue("f_fuel", ad));
                featureGasLayout.setVisibility(View.VISIBLE);
            } else {
                featureGasLayout.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(getFieldValue("f_mileage", ad))) {
                featureKilometersView.setText(String.format("%s km", getFieldValue("f_mileage", ad)));
                featureKilometersLayout.setVisibility(View.VISIBLE);
            } else {
                featureKilometersLayout.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(getFieldValue("f_year", ad))) {
                featureYearView.setText(getFieldValue("f_year", ad));
                featureYearLayout.setVisibility(View.VISIBLE);
            } else {
                featureYearLayout.setVisibility(View.GONE);
            }
            if (featureGasLayout.getVisibility() == View.GONE && featureKilometersLayout.getVisibility() == View.GONE && featureYearLayout.getVisibility() == View.GONE) {
                carFeaturesLayout.setVisibility(View.GONE);
            }
        }

        /**
         * layoutCompact is where the three feature rows are looked up: rootView for the main
         * strip, or the inflated model layout for a project model. compostType selects the key
         * suffix: 1 reads f_rooms, f_bath and f_square, 2 reads the keys ending in 1, and 3 those
         * ending in 2. The container is hidden again when no row is visible.
         */
        private void fillRoomsBathsArea(Ad ad, String fieldsetType, LinearLayout realEstate, View layoutCompact, int compostType) {
            realEstate.setVisibility(View.VISIBLE);

            LinearLayout featureRoomsLayout = layoutCompact.findViewById(R.id.ll_feature_rooms);
            TextView featureRoomsView = layoutCompact.findViewById(R.id.tv_feature_rooms);
            LinearLayout featureBathLayout = layoutCompact.findViewById(R.id.ll_feature_baths);
            TextView featureBathView = layoutCompact.findViewById(R.id.tv_feature_baths);
            LinearLayout featureAreaLayout = layoutCompact.findViewById(R.id.ll_feature_area);
            TextView featureAreaView = layoutCompact.findViewById(R.id.tv_feature_area);

            switch (fieldsetType) {
                case "projects":
                case "comercial":
                case "vacationes":
                case "rent":
                case "property":
                    switch (compostType) {
                        case 1:
                            if (!StringUtils.isEmpty(getFieldValue("f_rooms", ad))) {
                                featureRoomsView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_HABS_PLACEHOLDER), getFieldValue("f_rooms", ad)));
                                featureRoomsLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureRoomsLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(getFieldValue("f_bath", ad))) {
                                featureBathView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_BANYOS_PLACEHOLDER), getFieldValue("f_bath", ad)));
                                featureBathLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureBathLayout.setVisibility(View.GONE);
                            }
                            // An area of "0" counts as missing. For "120" the text becomes "120
                            // m2", and the spans raise the final 2 and draw it at 75 % size.
                            if (!StringUtils.isEmpty(getFieldValue("f_square", ad))
                                    && !getFieldValue("f_square", ad).equals("0")) {
                                SpannableStringBuilder cs = new SpannableStringBuilder(getFieldValue("f_square", ad) + " m2");
                                cs.setSpan(new SuperscriptSpan(), cs.length() - 1, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                cs.setSpan(new RelativeSizeSpan(0.75f), cs.length() - 1, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                featureAreaView.setText(cs);
                                featureAreaLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureAreaLayout.setVisibility(View.GONE);
                            }
                            if (featureRoomsLayout.getVisibility() == View.GONE && featureBathLayout.getVisibility() == View.GONE && featureAreaLayout.getVisibility() == View.GONE) {
                                realEstate.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            if (!StringUtils.isEmpty(getFieldValue("f_rooms1", ad))) {
                                featureRoomsView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_HABS_PLACEHOLDER), getFieldValue("f_rooms1", ad)));
                                featureRoomsLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureRoomsLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(getFieldValue("f_bath1", ad))) {
                                featureBathView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_BANYOS_PLACEHOLDER), getFieldValue("f_bath1", ad)));
                                featureBathLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureBathLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(getFieldValue("f_square1", ad))
                                    && !getFieldValue("f_square1", ad).equals("0")
                            ) {
                                SpannableStringBuilder cs = new SpannableStringBuilder(getFieldValue("f_square1", ad) + " m2");
                                cs.setSpan(new SuperscriptSpan(), cs.length() - 1, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                cs.setSpan(new RelativeSizeSpan(0.75f), cs.length() - 1, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                featureAreaView.setText(cs);
                                featureAreaLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureAreaLayout.setVisibility(View.GONE);
                            }
                            if (featureRoomsLayout.getVisibility() == View.GONE && featureBathLayout.getVisibility() == View.GONE && featureAreaLayout.getVisibility() == View.GONE) {
                                realEstate.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            if (!StringUtils.isEmpty(getFieldValue("f_rooms2", ad))) {
                                featureRoomsView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_HABS_PLACEHOLDER), getFieldValue("f_rooms2", ad)));
                                featureRoomsLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureRoomsLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(getFieldValue("f_bath2", ad))) {
                                featureBathView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_BANYOS_PLACEHOLDER), getFieldValue("f_bath2", ad)));
                                featureBathLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureBathLayout.setVisibility(View.GONE);
                            }
                            if (!StringUtils.isEmpty(getFieldValue("f_square2", ad)) && !getFieldValue("f_square2", ad).equals("0")) {
                                SpannableStringBuilder cs = new SpannableStringBuilder(getFieldValue("f_square2", ad) + " m2");
                                cs.setSpan(new SuperscriptSpan(), cs.length() - 1, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                cs.setSpan(new RelativeSizeSpan(0.75f), cs.length() - 1, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                featureAreaView.setText(cs);
                                featureAreaLayout.setVisibility(View.VISIBLE);
                            } else {
                                featureAreaLayout.setVisibility(View.GONE);
                            }
                            if (featureRoomsLayout.getVisibility() == View.GONE && featureBathLayout.getVisibility() == View.GONE && featureAreaLayout.getVisibility() == View.GONE) {
                                realEstate.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                // Lots never show baths. The area comes from f_lotsize, and the container is
                // hidden only when both remaining rows are hidden.
                case "lot":
                    featureBathLayout.setVisibility(View.GONE);
                    if (!StringUtils.isEmpty(getFieldValue("f_rooms", ad))) {
                        featureRoomsView.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_HABS_PLACEHOLDER), getFieldValue("f_rooms", ad)));
                        featureRoomsLayout.setVisibility(View.VISIBLE);
                    } else {
                        featureRoomsLayout.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(getFieldValue("f_lotsize", ad)) && !getFieldValue("f_lotsize", ad).equals("0")) {
                        SpannableStringBuilder cs = new SpannableStringBuilder(getFieldValue("f_lotsize", ad) + " m2");
                        cs.setSpan(new SuperscriptSpan(), cs.length() - 1, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        cs.setSpan(new RelativeSizeSpan(0.75f), cs.length() - 1, cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        featureAreaView.setText(cs);
                        featureAreaLayout.setVisibility(View.VISIBLE);
                    } else {
                        featureAreaLayout.setVisibility(View.GONE);
                    }
                    if (featureAreaLayout.getVisibility() == View.GONE && featureRoomsLayout.getVisibility() == View.GONE) {
                        realEstate.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        /**
         * Both types show f_position on the first line. The second line is f_req for job offers
         * and f_jobexper for résumés. Other types leave both lines unchanged.
         */
        private void fillJobFeatures(Ad ad, String fieldsetType) {
            jobFeaturesLayout.setVisibility(View.VISIBLE);

            TextView featurePositionView = rootView.findViewById(R.id.tv_feature_position);
            TextView featureCategoryView = rootView.findViewById(R.id.tv_feature_category);
            switch (fieldsetType) {
                case "job":
                    featurePositionView.setText(getFieldValue("f_position", ad));
                    featureCategoryView.setText(getFieldValue("f_req", ad));
                    break;
                case "curriculum":
                    featurePositionView.setText(getFieldValue("f_position", ad));
                    featureCategoryView.setText(getFieldValue("f_jobexper", ad));
                    break;
            }
        }

        /**
         * Resolves one field to display text the same way addFieldsetItems builds row values, but
         * without a label. Checkbox fields join their choice labels with ", ". Type 3 fields map
         * the stored value to its choice label, falling back to the raw value. Price keys are
         * formatted and prefixed with the currency name. A field the ad lacks, or that adFields
         * does not define, returns an empty string.
         */
        private String getFieldValue(String key, Ad ad) {
            AdField field = null;
            if (adFields != null && adFields.containsKey(key)) {
                field = adFields.get(key);
            }
            String value = "";
            // && binds tighter than ||, so the two derived per-square-metre keys pass even when
            // the ad has no such field or definition.
            if (ad.hasFieldset(key) && adFields.get(key) != null
                    || key.equals("f_self_meters2")
                    || key.equals("f_self_land_meters2")) {
                if (key.equals("f_self_meters2")) {
                    Tuple<String, String> buildPriceTuple = getBuildPriceTuple(ad);
                    if (buildPriceTuple != null) {
                        value = buildPriceTuple.getY();
                    }
                } else if (key.equals("f_self_land_meters2")) {
                    Tuple<String, String> landPriceTuple = getLandPriceTuple(ad);
                    if (landPriceTuple != null) {
                        value = landPriceTuple.getY();
                    }
                } else if (field != null && field.isCheckboxType()) {
                    ArrayList<String> choiceLabels = getChoiceLabels(key);
                    StringBuilder checkboxSelectionLabel = new StringBuilder();
                    if (choiceLabels != null) {
                        for (int i = 0; i < choiceLabels.size(); i++) {
                            if (checkboxSelectionLabel.length() > 0) {
                                checkboxSelectionLabel.append(", ");
                            }
                            checkboxSelectionLabel.append(choiceLabels.get(i));
                        }
                    }
                    value = checkboxSelectionLabel.toString();
                } else if (field != null && field.getType() == 3) {
                    AdFieldChoice fieldChoice = field.findChoiceByVal(ad.getFieldsetSanitizedString(key));
                    value = fieldChoice != null ? fieldChoice.getLabel() : ad.getFieldsetSanitizedString(key);
                } else {
                    value = ad.getFieldsetSanitizedString(key);
                    // A price that does not parse keeps its raw text but still gets the currency
                    // prefix. An empty price stays empty without a prefix.
                    if (key.equals("f_rent") || key.equals("f_price") || key.equals("f_price1") || key.equals("f_price2")) {
                        if (!StringUtils.isEmpty(value)) {
                            try {
                                value = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(value));
                            } catch (NumberFormatException e) {
                            }
                            value = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency")) + " " + value;
                        }
                    }
                }
            }
            return value;
        }

        /**
         * Adds one label/value row per key, in array order. Keys the ad lacks or that adFields
         * does not define are skipped. The derived keys are skipped instead when their tuple is
         * null, that is when area or price is missing or does not parse.
         */
        private void addFieldsetItems(LinearLayout parent, String[] apiFieldsetKeys, Ad ad) {
            AdField f;
            for (String key : apiFieldsetKeys) {
                f = null;
                if (adFields != null && adFields.containsKey(key)) {
                    f = adFields.get(key);
                }
                if (ad.hasFieldset(key) && adFields.get(key) != null
                        || key.equals("f_self_meters2")
                        || key.equals("f_self_land_meters2")) {
                    String label = null;
                    String value = null;
                    if (key.equals("f_self_meters2")) {
                        Tuple<String, String> buildPriceTuple = getBuildPriceTuple(ad);
                        if (buildPriceTuple == null) {
                            continue;
                        }
                        label = buildPriceTuple.getX();
                        value = buildPriceTuple.getY();
                    } else if (key.equals("f_self_land_meters2")) {
                        Tuple<String, String> landPriceTuple = getLandPriceTuple(ad);
                        if (landPriceTuple == null) {
                            continue;
                        }
                        label = landPriceTuple.getX();
                        value = landPriceTuple.getY();
                    } else if (f != null && f.isCheckboxType()) {
                        label = adFields.get(key).getLabel();
                        ArrayList<String> choiceLabels = getChoiceLabels(key);
                        StringBuilder checkboxSelectionLabel = new StringBuilder();
                        if (choiceLabels != null) {
                            for (int i = 0; i < choiceLabels.size(); i++) {
                                if (checkboxSelectionLabel.length() > 0) {
                                    checkboxSelectionLabel.append(", ");
                                }
                                checkboxSelectionLabel.append(choiceLabels.get(i));
                            }
                        }
                        value = checkboxSelectionLabel.toString();
                    } else if (f != null && f.getType() == 3) {
                        label = adFields.get(key).getLabel();
                        AdFieldChoice fieldChoice = f.findChoiceByVal(ad.getFieldsetSanitizedString(key));
                        value = fieldChoice != null ? fieldChoice.getLabel() : ad.getFieldsetSanitizedString(key);
                    } else {
                        label = adFields.get(key).getLabel();
                        value = ad.getFieldsetSanitizedString(key);
                        if (key.equals("f_rent") || key.equals("f_price") || key.equals("f_price1") || key.equals("f_price2")) {
                            if (!StringUtils.isEmpty(value)) {
                                try {
                                    value = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(value));
                                } catch (NumberFormatException e) {
                                }
                                value = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency")) + " " + value;
                            }
                        }
                    }
                    addFieldsetItem(label, value, parent);
                }
            }
        }

        /**
         * Price per square metre of building, with rent preferred over sale price. Example: rent
         * "1500" over f_square "100" gives 15.0, which the int cast turns into "15" after the
         * currency name. With no rent, price "250000" over "100" gives 2500, labelled as price. A
         * value that does not parse makes parseDouble throw, and the method returns null.
         */
        private Tuple<String, String> getBuildPriceTuple(Ad ad) {
            Tuple<String, String> result = null;
            if (!ad.hasFieldset("f_square")) {
                return null;
            }
            String currency = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency"));
            String sPrice;
            if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rent"))) {//first by rent
                sPrice = ad.getFieldsetSanitizedString("f_rent");
            } else {
                sPrice = ad.getFieldsetSanitizedString("f_price");
            }
            String sSquare = ad.getFieldsetSanitizedString("f_square");
            if (!StringUtils.isEmpty(sPrice) && !StringUtils.isEmpty(sSquare)) {
                try {
                    double buildValue = Double.parseDouble(sPrice) / Double.parseDouble(ad.getFieldsetSanitizedString("f_square"));
                    String paymentType = StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rent")) ?
                            ResourceStrings.getString(R.string.TR_PRECIO) :
                            ResourceStrings.getString(R.string.TR_ALQUILER);
                    String buildValueLabel = paymentType + "/" + ResourceStrings.getString(R.string.TR_M2_DE_CONSTRUCCION);
                    String buildValueWithCurrency = currency + " " + ((int) buildValue);
                    result = new Tuple<>(buildValueLabel, buildValueWithCurrency);
                } catch (NumberFormatException e) {
                }
            }
            return result;
        }

        /**
         * The same idea over f_lotsize, but parse failures are swallowed and leave 0, so a tuple
         * is still returned. The amount goes through the currency's price format instead of an int
         * cast. Example: price 100000 over lot size 500 gives 200, formatted. The currency format
         * is read from the binder's ad field, not from the parameter.
         */
        private Tuple<String, String> getLandPriceTuple(Ad ad) {
            Tuple<String, String> result = null;
            if (StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_lotsize"))) {
                return null;
            }
            String currency = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency"));
            String sPrice;
            if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rent"))) {//first by rent
                sPrice = ad.getFieldsetSanitizedString("f_rent");
            } else {
                sPrice = ad.getFieldsetSanitizedString("f_price");
            }
            if (!StringUtils.isEmpty(sPrice)) {
                double propertyValue = 0;
                try {
                    propertyValue = Double.parseDouble(sPrice) / Double.parseDouble(ad.getFieldsetSanitizedString("f_lotsize"));
                } catch (Exception e) {
                }
                String paymentType = StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rent")) ?
                        ResourceStrings.getString(R.string.TR_PRECIO) :
                        ResourceStrings.getString(R.string.TR_ALQUILER);
                String propertyValueLabel = paymentType + "/" + ResourceStrings.getString(R.string.TR_M2_DE_CONSTRUCCION_LAND);
                String propertyValueWithCurrency = currency + " " + StaticResources.getInstance().getPriceFormat(this.ad.getFieldsetSanitizedString("f_currency")).format(propertyValue);
                result = new Tuple<>(propertyValueLabel, propertyValueWithCurrency);
            }
            return result;
        }

        /**
         * The text is normalized and trimmed before HTML rendering, so leading or trailing blank
         * lines do not add space.
         */
        private void addDescriptionItem(String text, LinearLayout parent) {
            TextView child = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_description, parent, false);
            child.setText(GenericUtils.fromHtml(StringUtils.normalize(text).trim()));
            parent.addView(child);
        }

        /**
         * Inflates one label/value row. Only the value is normalized and rendered as HTML; the
         * label is set as plain text.
         */
        private void addFieldsetItem(String label, String value, LinearLayout parent) {
            View child = LayoutInflater.from(getContext()).inflate(R.layout.item_fieldset_item, parent, false);
            TextView keyView = child.findViewById(R.id.tv_item_fieldset_item_key);
            keyView.setText(label);
            TextView valueView = child.findViewById(R.id.tv_item_fieldset_item_value);
            valueView.setText(GenericUtils.fromHtml(StringUtils.normalize(value)));
            parent.addView(child);
        }

        /**
         * Same row as addFieldsetItem but with the job skills layout, used for qualifications and
         * the full job description.
         */
        void addHabilityItem(String label, String levelValStr, LinearLayout parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_fieldset_job_habilities, parent, false);
            TextView keyView = view.findViewById(R.id.tv_item_fieldset_item_key);
            keyView.setText(label);
            TextView valueView = view.findViewById(R.id.tv_item_fieldset_item_value);
            valueView.setText(GenericUtils.fromHtml(StringUtils.normalize(levelValStr)));
            parent.addView(view);
        }

        /**
         * Shows the exact address when present, otherwise the region name. MapView.onCreate has to
         * be called before getMapAsync; null means no saved map state is restored. This binder
         * receives onMapReady.
         */
        private void addLocationMap(Ad ad, ViewGroup parent) {
            View child = LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_location, parent, false);
            TextView addressView = child.findViewById(R.id.tv_ad_detail_address);
            if (!ad.getFieldsetSanitizedString("f_exact").isEmpty()) {
                addressView.setText(ad.getFieldsetSanitizedString("f_exact"));
            } else {
                addressView.setText(ad.getRegionName());
            }
            MapView mapView = child.findViewById(R.id.map_lite);
            mapView.onCreate(null);
            mapView.getMapAsync(AdDetailBinder.this);
            parent.addView(child);
        }

        /**
         * Takes the marker position and zoom from the binder's ad and turns off the map toolbar. A
         * tap anywhere on the map opens the external maps intent.
         */
        @Override
        public void onMapReady(GoogleMap googleMap) {
            googleMap.getUiSettings().setMapToolbarEnabled(false);

            googleMap.addMarker(new MarkerOptions()
                    .position(ad.getLatLng())
                    .icon(BitmapDescriptorFactory.fromResource(2131231645)));

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ad.getLatLng(), ad.getZoom()));
            googleMap.setOnMapClickListener(this::launchMapsIntent);
        }

        /**
         * Each label becomes its own trimmed chip in the flex box. An empty list adds nothing.
         */
        private void addCloudTags(ArrayList<String> extras, FlexboxLayout reinforcementContainerLayout) {
            for (int i = 0; i < extras.size(); i++) {
                String text = extras.get(i);
                TextView child = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_ad_detail_cloud, reinforcementContainerLayout, false);
                child.setText(text.trim());
                reinforcementContainerLayout.addView(child);
            }
        }

        /**
         * After the first layout, a tag box taller than 124 dp is clipped to 115 dp and a see-more
         * button is shown. Expanding switches it to wrap_content with a 34 dp bottom margin and
         * removes the fade background. Collapsing restores 115 dp, a 24 dp margin and the fade. A
         * box of 124 dp or less keeps its height and only gets an 8 dp margin. The one-element
         * array lets the click lambda flip the expanded state.
         */
        private void setupShowMore(View descriptionView, FlexboxLayout extrasLayout) {
            final boolean[] isExpanded = new boolean[1];

            FrameLayout showMoreLayout = descriptionView.findViewById(R.id.fl_btn_show_more);
            Button showMore = descriptionView.findViewById(R.id.btn_show_more);
            showMore.setText(ResourceStrings.getString(R.string.TR_VER_MAS));

            extrasLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call, so the height check runs once with the measured
                    // tag box.
                    extrasLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    ViewGroup.LayoutParams extrasLayoutParams = extrasLayout.getLayoutParams();

                    if (extrasLayout.getHeight() > DimensionUtils.dpToPx(extrasLayout.getContext(), 124)) {
                        ((FrameLayout.LayoutParams) extrasLayoutParams).height = DimensionUtils.dpToPx(extrasLayout.getContext(), 115);
                        showMoreLayout.setVisibility(View.VISIBLE);
                        showMore.setOnClickListener(view -> {
                            boolean expanded = isExpanded[0];
                            // Animates bound changes and fades across the whole coordinator, so
                            // content below the tag box moves smoothly when it grows or shrinks.
                            TransitionManager.beginDelayedTransition(coordinatorLayout, new TransitionSet()
                                    .addTransition(new ChangeBounds())
                                    .addTransition(new Fade()));
                            isExpanded[0] = !expanded;
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) extrasLayout.getLayoutParams();
                            if (isExpanded[0]) {
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                showMore.setText(ResourceStrings.getString(R.string.TR_VER_MENOS));
                                layoutParams.bottomMargin = DimensionUtils.dpToPx(extrasLayout.getContext(), 34);
                                showMoreLayout.setBackgroundResource(0);
                            } else {
                                layoutParams.height = DimensionUtils.dpToPx(extrasLayout.getContext(), 115);
                                showMore.setText(ResourceStrings.getString(R.string.TR_VER_MAS));
                                layoutParams.bottomMargin =
                                        DimensionUtils.dpToPx(extrasLayout.getContext(), 24);
                                showMoreLayout.setBackgroundResource(R.drawable.background_ad_detail_see_more);
                            }
                            extrasLayout.setLayoutParams(layoutParams);
                            extrasLayout.requestLayout();
                        });
                    } else {
                        ((FrameLayout.LayoutParams) extrasLayoutParams).bottomMargin =
                                DimensionUtils.dpToPx(extrasLayout.getContext(), 8);
                        extrasLayout.setLayoutParams(extrasLayoutParams);
                        extrasLayout.requestLayout();
                    }
                }
            });
        }

        /**
         * Opens the f_youtube1 value as a URL through the shared launcher.
         */
        private void openYoutubeVideo(Ad ad, View v) {
            LaunchUtilsBase.launchURL(activity, ad.getFieldsetSanitizedString("f_youtube1"));
        }

        /**
         * Static helper that forwards a location to the given binder's maps intent.
         */
        static void openLocationInMaps(AdDetailBinder binder, LatLng latLng) {
            binder.launchMapsIntent(latLng);
        }

        /**
         * The tapped point is not used; the URI always centers on the ad's own coordinates and
         * zoom, in the form q={lat},{lng}&ll={lat},{lng}&z={zoom}.
         */
        private void launchMapsIntent(LatLng latLng) {
            Uri mapsUri = Uri.parse(MessageFormat.format(
                    "https://maps.google.com/maps?q={0},{1}&ll={0},{1}&z={2}",
                    String.valueOf(ad.getLatLng().latitude).replace(",", "."),
                    String.valueOf(ad.getLatLng().longitude).replace(",", "."),
                    ad.getZoom()
            ));

            Intent intent = new Intent(Intent.ACTION_VIEW, mapsUri);
            startActivity(intent);
        }

        /**
         * Uses the same precedence as the form lookup in populateAd. A caninspectcar value other
         * than null or "null" opens the form in certify mode with both flags true. Otherwise
         * canvaluate opens it in account mode.
         */
        private void launchCertifyForm(Ad ad, CertificationForm certificationForm, View v) {
            if (ad.getCaninspectcar() != null && !ad.getCaninspectcar().equals("null")) {
                LaunchUtilsBase.launchAdCertifyFormActivity(getActivity(), ad.getId(), ad.getCaninspectcar(), "certify", true, true, certificationForm);
            } else if (!ad.getCanvaluate().equals("null")) {
                LaunchUtilsBase.launchAdCertifyFormActivity(getActivity(), ad.getId(), ad.getCanvaluate(), "account", false, true, certificationForm);
            }
        }


        /**
         * Renders the certification's HTML in a WebView with a transparent background and software
         * layering, with UTF-8 as the text encoding.
         */
        private void showCertificationContent(Certification certification, View v) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                    .customView(R.layout.activity_content_box, false);

            View view = builder.show().getCustomView();
            if (view != null) {
                webView = view.findViewById(R.id.contet_box_webview);
                webView.setBackgroundColor(0);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                webView.getSettings().setDefaultTextEncodingName("utf-8");
                webView.loadDataWithBaseURL("", certification.getContenttext(), "text/html; charset=utf-8", null, null);
            }

        }

        @Override
        public void onPlaybackEnded() {
        }

        /**
         * Forces portrait orientation whenever pager video playback pauses.
         */
        @Override
        public void onPlaybackPaused() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * Used by setupToolbar to replace each menu title, which holds a translation key, with its
     * translated text.
     */
    public static void translateMenuItem(MenuItem menuItem) {
        menuItem.setTitle(ResourceStrings.translate(menuItem.getTitle().toString()));
    }

    /**
     * Falls back to the application context when the fragment is detached, so late callbacks that
     * inflate rows or show toasts still get a non-null context.
     */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        if (context == null) {
            context = Encuentra24Application.getInstanceOrNull().getApplicationContext();
        }
        return context;
    }

    /**
     * Opens at the current start date. The end calendar's current value is the latest pickable
     * date, so the start cannot move past the chosen end.
     */
    private void showStartDatePicker(DatePickerDialog.OnDateSetListener listener, Calendar calendar, Calendar calendarEnd, View view) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMaxDate(calendarEnd.getTimeInMillis());
        dialog.show();
    }

    /**
     * Opens at the current end date and never allows a date after today.
     */
    private void showEndDatePicker(DatePickerDialog.OnDateSetListener listener, Calendar calendar, View view) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        DatePicker datePicker = dialog.getDatePicker();
        datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.show();
    }

    /**
     * The period defaults to one month back through today. Labels use dd MMM yyyy and requests use
     * yyyy-MM-dd. The request strings live in one-element arrays so the picker lambdas can replace
     * them, and every later request uses the current pair. The chart is requested once here with
     * the defaults.
     */
    private void setupChartPeriod(View view) {
        TextView periodLabelView = view.findViewById(R.id.tv_ad_detail_chart_period_label);
        periodLabelView.setText(ResourceStrings.getString(R.string.TR_PERIODO));

        TextView periodFrom = view.findViewById(R.id.tv_ad_detail_chart_period_from);
        String[] fromDate = {null};
        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.add(Calendar.MONTH, -1);
        Date fromDateTime = calendarFrom.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        periodFrom.setText(formatter.format(fromDateTime));
        SimpleDateFormat formatterRequest = new SimpleDateFormat("yyyy-MM-dd");
        fromDate[0] = formatterRequest.format(fromDateTime);

        TextView periodTo = view.findViewById(R.id.tv_ad_detail_chart_period_to);
        String[] toDate = {null};
        Calendar calendarTo = Calendar.getInstance();
        Date toDateTime = calendarTo.getTime();
        periodTo.setText(formatter.format(toDateTime));
        toDate[0] = formatterRequest.format(toDateTime);

        DatePickerDialog.OnDateSetListener listenerStart = (view1, year, monthOfYear, dayOfMonth) -> onStartDatePicked(calendarFrom, periodFrom, formatter, fromDate, toDate, view1, year, monthOfYear, dayOfMonth);
        periodFrom.setOnClickListener(view12 -> showStartDatePicker(listenerStart, calendarFrom, calendarTo, view12));

        DatePickerDialog.OnDateSetListener listenerEnd = (view13, year, monthOfYear, dayOfMonth) -> onEndDatePicked(calendarTo, periodTo, formatter, fromDate, toDate, view13, year, monthOfYear, dayOfMonth);
        periodTo.setOnClickListener(view1 -> showEndDatePicker(listenerEnd, calendarTo, view1));
        requestChart(fromDate[0], toDate[0]);
    }

    /**
     * toView is the from label here. The picker month is zero-based, so 1 is added. The parts are
     * not zero-padded: month index 2 and day 5 give "-3-5" after the year. The chart is requested
     * again with the new start.
     */
    private void onStartDatePicked(Calendar calendarFrom, TextView toView, SimpleDateFormat formatter, String[] fromDate, String[] toDate, DatePicker datePicker, int year, int month, int day) {
        calendarFrom.set(Calendar.YEAR, year);
        calendarFrom.set(Calendar.MONTH, month);
        calendarFrom.set(Calendar.DAY_OF_MONTH, day);
        toView.setText(formatter.format(calendarFrom.getTime()));
        fromDate[0] = year + "-" + (month + 1) + "-" + day;
        requestChart(fromDate[0], toDate[0]);
    }

    /**
     * The parameter named calendarFrom receives the end calendar here, and toView is the to label.
     * It builds the end string the same unpadded way and requests the chart again.
     */
    private void onEndDatePicked(Calendar calendarFrom, TextView toView, SimpleDateFormat formatter, String[] fromDate, String[] toDate, DatePicker datePicker, int year, int month, int day) {
        calendarFrom.set(Calendar.YEAR, year);
        calendarFrom.set(Calendar.MONTH, month);
        calendarFrom.set(Calendar.DAY_OF_MONTH, day);
        toView.setText(formatter.format(calendarFrom.getTime()));
        toDate[0] = year + "-" + (month + 1) + "-" + day;
        requestChart(fromDate[0], toDate[0]);
    }

    /**
     * Plots two series, indexed by position in values: featured, which is filled, and normal.
     * X-axis labels map the float index back to that value's date. A negative or out-of-range
     * index gets an empty label, so with 3 values index 1.0 shows the second date and 3.0 shows
     * nothing.
     */
    private void setupChart(List<ChartValue> values) {
        chart.setAutoScaleMinMaxEnabled(true);
        chart.setPinchZoom(true);
        chart.getDescription().setEnabled(false);

        chart.setClipToPadding(true);
        // Both axes animate over 1000 ms each whenever the data is replaced.
        chart.animateXY(1000, 1000);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true);
        // Forces exactly five evenly spaced x labels. With granularity 1, labels land on whole
        // indexes where the formatter finds a date.
        xAxis.setLabelCount(5, true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (value >= 0 && values.size() > (int) value) {
                    return formatChartDate(values.get((int) value).getDate());
                }
                return "";
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawZeroLine(false);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(6, true);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setSpaceBottom(0f);
        rightAxis.setGranularity(1f);
        rightAxis.setLabelCount(6, true);

        List<Entry> nrmlEntries = new ArrayList<>();
        List<Entry> featEntries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            ChartValue value = values.get(i);
            nrmlEntries.add(new Entry(i, value.getNrml()));
            featEntries.add(new Entry(i, value.getFeat()));
        }

        // DecimalFormat "#" prints no decimals and rounds half-even, so 3.6 shows 4 and 2.5 shows
        // 2.
        ValueFormatter yAxisFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat mFormat = new DecimalFormat("#");
                return mFormat.format(value);
            }
        };

        LineDataSet nrmlSet = new LineDataSet(nrmlEntries, "Sin resaltador");
        nrmlSet.setColor(ContextCompat.getColor(getActivity(), R.color.chats_selected));
        nrmlSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.chats_selected));
        nrmlSet.setCircleRadius(2.5f);
        nrmlSet.setDrawCircleHole(false);
        nrmlSet.setLineWidth(1.5f);
        nrmlSet.setValueFormatter(yAxisFormatter);
        nrmlSet.setValueTextSize(9f);

        LineDataSet featSet = new LineDataSet(featEntries, "Con resaltador");
        featSet.setColor(ContextCompat.getColor(getActivity(), R.color.primary));
        featSet.setCircleColor(ContextCompat.getColor(getActivity(), R.color.primary));
        featSet.setCircleRadius(2.5f);
        featSet.setDrawCircleHole(false);
        featSet.setLineWidth(1.5f);
        featSet.setValueFormatter(yAxisFormatter);
        featSet.setValueTextSize(9f);
        featSet.setDrawFilled(true);
        featSet.setFillColor(ContextCompat.getColor(getActivity(), R.color.primary));

        // The featured set is listed first, so the normal line is drawn over its fill.
        LineData data = new LineData(featSet, nrmlSet);
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Turns yyyy-MM-dd into d MMM using the default locale. A date that does not parse prints its
     * stack trace and returns null.
     */
    private String formatChartDate(String originalDate) {
        String simpleDate = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatterOut = new SimpleDateFormat("d MMM");

        try {
            simpleDate = formatterOut.format(formatter.parse(originalDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return simpleDate;
    }

    /**
     * Whole days from now until the expiry, truncated toward zero: 36 hours ahead gives 1, and 12
     * hours past gives 0.
     */
    private String daysUntil(Date expiredDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(expiredDate);
        long utc1 = calendar.getTimeInMillis();
        long utc2 = Calendar.getInstance().getTimeInMillis();
        return String.valueOf(TimeUnit.MILLISECONDS.toDays(utc1 - utc2));
    }

    /**
     * Returns the normalized label from the field definitions, or an empty string when the key is
     * not defined.
     */
    private String getFieldLabel(String key) {
        Map<String, AdField> fields = adFields;
        if (fields != null && fields.containsKey(key)) {
            return StringUtils.normalize(adFields.get(key).getLabel());
        }
        return "";
    }

    /**
     * Both callbacks post to the handler created in onCreate, so their handling runs on that
     * handler's thread.
     */
    @Override
    public void onError(ServiceError error) {
        handler.post(() -> showRequestError(error));
    }

    /**
     * Defers dispatch to onServiceResponse through the same handler, keeping response handling in
     * posting order.
     */
    @Override
    public void onCallObtained(final String serviceName, final ApiResponse response) {
        handler.post(() -> onServiceResponse(response, serviceName));
    }

    /**
     * Host contract: extendAd for the extend actions, showLoading and hideLoading around requests,
     * onAdUpdated after a server edit, and markSold or markNotSold after the sold toggle.
     */
    public interface AdDetailListener {
        void extendAd();

        void showLoading(boolean cancelable);

        void hideLoading();

        void onAdUpdated();

        void markSold(Ad ad);

        void markNotSold(Ad ad);
    }

    /**
     * Wraps a ServiceError so it can travel through a CompletableFuture to handleError.
     */
    static class ServiceErrorException extends Exception {

        private final ServiceError error;

        public ServiceErrorException(ServiceError error) {
            this.error = error;
        }
    }

    /**
     * Carries a non-ok reply and its service name, so handleError can replay it through
     * onCallObtained.
     */
    static class ResponseException extends Exception {

        private final String serviceName;
        private final ApiResponse response;

        public ResponseException(String serviceName, ApiResponse response) {
            this.serviceName = serviceName;
            this.response = response;
        }
    }

    /**
     * Shown for service errors on requests that use this fragment as callback, and for sold-flow
     * service errors routed by handleError. The error text is used when present, otherwise a
     * generic message.
     */
    private void showRequestError(ServiceError error) {
        if (!isAdded() || activity == null) {
            return;
        }

        if (error != null && !StringUtils.isEmpty(error.getMessage())) {
            DialogUtils.showErrorDialogWithActivityToFinish(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(activity, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    // Runs the request when online, otherwise offers a retry dialog
    private void executeRequest(final ApiRequest request, final ResponseCache parser, final ResponseCallback callback, boolean useCache) {
        // Without an activity the request is dropped and its callback never fires.
        if (activity == null) {
            return;
        }
        // Offline, a retry dialog is offered unless the fragment is destroyed, and it is shown
        // only while the fragment is added. Online requests may use the cache only when useCache
        // is set.
        if (NetworkUtils.isConnected(activity)) {
            NetworkService ns = new NetworkService(parser);
            if (useCache) {
                ns.setCacheTtl(259200000L);
            }
            ns.execute(request, callback);
        } else if (!destroyed) {
            final NetworkConnectionDialog d = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            d.setReconnectListener(v -> dismissAndRetry(d, request, parser, callback, v));
            if (isAdded()) {
                d.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    /**
     * A retry always skips the cache. If the device is still offline, executeRequest offers a new
     * dialog.
     */
    private void dismissAndRetry(NetworkConnectionDialog d, ApiRequest request, ResponseCache parser, ResponseCallback callback, View v) {
        d.dismiss();
        executeRequest(request, parser, callback, false);
    }

    /**
     * Cars and trucks use make and model; every other type uses the title. Each value present is
     * appended after a space, so the result starts with a space, for example " <make> <model>".
     * The result goes through GenericUtils.fromHtml and is returned as a plain String.
     */
    private String buildAdTitle(Ad ad) {
        List<String> fieldNames = new ArrayList<>();

        switch (ad.getFieldsetType()) {
            case "Truck1":
            case "auto":
                fieldNames.add("f_make");
                fieldNames.add("f_model");
                break;
            default:
                fieldNames.add("f_title");
                break;
        }

        StringBuilder title = new StringBuilder();

        for (String fieldName : fieldNames) {
            if (fieldName.equals("|")) {
                title.append(" ").append(fieldName);
            } else if (ad.hasFieldset(fieldName)) {
                title.append(" ").append(ad.getFieldsetSanitizedString(fieldName));
            }
        }

        String titleFinal = title.toString();
        String titleStringFinal = GenericUtils.fromHtml(titleFinal).toString();

        return titleStringFinal;
    }

    /**
     * Reads the icon thresholds once from the Firebase Realtime Database path app/my_ad/position.
     * With green 30 and orange 150, position 20 gets the first icon, 100 the second, and 300 or -1
     * the third. If the read is cancelled, fixed limits of 50 and 200 apply. If the node is empty
     * or does not map to PositionColor, the icon is left unchanged.
     */
    private void loadPositionColor(int position) {
        FirebaseDatabase.getInstance().getReference("app").child("my_ad").child("position").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError databaseError) {
                if (position > 0 && position < 50) {
                    positionIconView.setImageResource(2131231420);
                } else if (position > 0 && position < 200) {
                    positionIconView.setImageResource(2131231421);
                } else {
                    positionIconView.setImageResource(2131231422);
                }
            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Object aux = dataSnapshot.getValue();
                if (aux != null) {
                    PositionColor positionColor = dataSnapshot.getValue(PositionColor.class);
                    if (positionColor != null) {
                        if (position > 0 && position < positionColor.getGreen()) {
                            positionIconView.setImageResource(2131231420);
                        } else if (position > 0 && position < positionColor.getOrange()) {
                            positionIconView.setImageResource(2131231421);
                        } else {
                            positionIconView.setImageResource(2131231422);
                        }
                    }
                }
            }

        });
    }

}
