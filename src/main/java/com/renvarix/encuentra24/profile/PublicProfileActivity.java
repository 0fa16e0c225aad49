/*
 * Shows one seller's public profile and a paged grid of that seller's ads, and handles contact
 * actions (call, SMS, WhatsApp, chat, contact form) started from those ads. onCreate reads the
 * user id, builds the views and the grid, wires the view-model observers and requests the profile.
 * The profile response binds the header and, when the seller has ads, requests page 1. Both
 * network requests report through the same ResponseCallback, which moves to the UI thread and
 * dispatches on the endpoint name. Paging state lives in the AdTrackerTablet singleton, while
 * loadingAds, int_state and the pending-ad fields coordinate scrolling, banner placement and taps
 * made during a load.
 */
package com.renvarix.encuentra24.profile;

import adview.AdDetailFragment;
import adview.AdTrackerTablet;
import adview.RelatedAdsFragment;

import app.ads.list2.AdListParser;
import app.ads.list2.AdListResult;
import app.api.profile.PublicProfileAdsRequest;
import app.analytics.Analytics;
import app.analytics.AnalyticsParams;
import tracking.EventTracker;
import app.bridge.AppDefaults;
import app.bridge.AppPreferences;
import app.ads.list.ContactAdDialog;
import app.tracking2.TrackAdRequest;
import app.dialog.NetworkConnectionDialog;
import app.glide.GlideApp;
import app.listing.AdActionListener;
import app.listing.AdsListAdapter;
import resources.ResourceStrings;
import app.ads2.AdVisibilityViewModel;
import app.ads2.BlockUserViewModel;
import app.ads2.RelatedAdsViewModel;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.UserPublicProfile;
import com.renvarix.encuentra24.presentation.utils.StateFlowLiveDataUtils;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.DrawableUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.SpacesAdsListItemDecoration;
import com.renvarix.encuentra24.utils.customtabs.CustomTabActivityHelper;

import cl.evveria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import api.NetworkService;
import api.ResponseCallback;
import api.ApiResponse;

import util2.DimensionUtils;
import util2.Logger;
import util2.NetworkUtils;
import util2.StringUtils;

import messaging.MessageData;

import errors.ServiceError;

import publicprofile.ProfileParser;
import publicprofile.ProfileRequest;
import publicprofile.ProfileResponse;

import sorting.SortManager;

import tracking.CacheStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicProfileActivity extends PublicProfileHiltActivity
		implements ResponseCallback,
		AdActionListener,
		AdsListAdapter.AdActions,
		CustomTabActivityHelper.ConnectionCallback,
		ContactAdDialog.ContactListener,
		UserMoreOptionsFragment.OptionsListener,
		AdDetailFragment.AdDetailListener {

	private SwipeRefreshLayout swipeRefresh;
	private StaggeredGridLayoutManager staggeredGridLayoutManager;
	private AdsListAdapter adsListAdapter;
	/**
	 * Seller whose profile and ads are requested; read from the launching Intent before any
	 * request is built.
	 */
	private long userId;
	/**
	 * Null until the profile response arrives; onStart, onCustomTabsConnected, onMoreOptionsClick
	 * and onCallClick all read it.
	 */
	private UserPublicProfile userPublicProfile;
	/**
	 * Reused buffer holding only the newest page's ads: it is cleared for each response, reordered
	 * by sortAdsForBanners and then appended to the adapter.
	 */
	private ArrayList<Ad> dynamicListAds;
	/**
	 * Inflated lazily by setupContactButtons the first time a contact sheet is needed, and null
	 * until then, which onDimClick and onBackPressed check before reading its visibility.
	 */
	private View viewStubCallSmsWhatsApp;
	private FrameLayout bottomSheetFragmentContainer;
	private View dimView;
	private RelatedAdsViewModel relatedAdsViewModel;
	private ContactAdDialog contactAdDialog;

	private CustomTabActivityHelper customTabActivityHelper;

	private TextView tvAdPhone;
	private FrameLayout flAdCall;
	private FrameLayout flAdSms;
	private FrameLayout flAdWhatsapp;
	private TextView tvAdCall;
	private TextView tvAdSms;
	private TextView tvAdWhatsapp;
	private ImageView ivWhatsappEmail;
	private ImageView ivAdCall;

	private ImageSwitcher business_image_switcher;
	/**
	 * Self-reposting slideshow task for business images, kept in a field so onDestroy can remove
	 * it from handler.
	 */
	private Runnable thread;
	/**
	 * Index into the business image list of the next image to load; it advances only after an
	 * image is ready and wraps back to 0 after the last one.
	 */
	private int currentImage = 0;
	private final Handler handler = new Handler();
	/**
	 * True only for the first slideshow load, which targets the switcher's current view; every
	 * later load targets its next view.
	 */
	private boolean currentView = true;

	private CircleImageView profileImageView;
	private View background_pattern;
	private TextView progressText;
	private ProgressBar progressBar;
	private ImageView verifiedE24;
	private ImageView verifiedFacebook;
	private TextView username;
	private TextView adsNumber;
	private ImageButton call;
	private ImageView chevronMoreDetails;
	private LinearLayout moreDetailsContainer;
	private TextView memberSince;
	private TextView ID;
	private LinearLayout locationContainer;
	private TextView location;
	private LinearLayout webContainer;
	private TextView web;
	private LinearLayout realEstateBrokerContainer;
	private TextView realEstateBroker;

	/**
	 * Flipped by each tap on the more-details row; false means the details are collapsed.
	 */
	private boolean moreDetailsExpanded;

	// number of banner/featured items placed so far, used to align banners to the grid
	private int int_state = 0;

	/**
	 * True from the moment a page request is issued until its response is handled. While true, the
	 * scroll listener requests no further pages and isOpenAllowed defers ad taps.
	 */
	private boolean loadingAds = false;
	/**
	 * Ad tapped while a page was loading, stored with its position and company flag. It is
	 * replayed once after the next successful ads response and dropped when that response fails.
	 */
	private Ad pendingAdToOpen;
	private int pendingPosition;
	private boolean pendingIsCompany;

	/**
	 * Updates the grid row of a single ad when a favorite-refresh broadcast carries the ad id
	 * under "AD"; broadcasts without extras are ignored.
	 */
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if ("com.renvarix.encuentra24.ACTION_REFRESH_FAVORITE".equals(action)) {
				if (intent.getExtras() != null) {
					long adId = intent.getExtras().getLong("AD");
					adsListAdapter.notifyAdChanged(adId);
				}
			}
		}
	};

	/**
	 * Registered in onCreate and unregistered in onDestroy. The not-exported flag keeps other apps
	 * from delivering broadcasts to it.
	 */
	private void registerReceiverAd() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.renvarix.encuentra24.ACTION_REFRESH_FAVORITE");
		registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
	}

	/**
	 * Network callbacks may arrive off the main thread, so both paths move to the UI thread before
	 * touching views.
	 */
	@Override
	public void onCallObtained(String endpoint, final ApiResponse apiResponse) {
		runOnUiThread(() -> onApiResponse(endpoint, apiResponse));
	}

	/**
	 * Errors from the profile request and from every ads page request all end in showProfileError.
	 */
	@Override
	public void onError(final ServiceError error) {
		runOnUiThread(() -> showProfileError(error));
	}

	/**
	 * Once the custom tabs service connects, the seller's web address is pre-warmed with
	 * mayLaunchUrl, but only when a profile with a non-empty web value has loaded.
	 */
	@Override
	public void onCustomTabsConnected() {
		if ( userPublicProfile != null && !userPublicProfile.getWeb().isEmpty() ) {
			customTabActivityHelper.mayLaunchUrl( Uri.parse(userPublicProfile.getWeb()), null, null );
		}
	}

	@Override
	public void onCustomTabsDisconnected() {

	}

	/**
	 * Binding here needs a loaded profile. On the first start the profile is not loaded yet, and
	 * bindProfile binds instead once it arrives.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (userPublicProfile != null) {
			customTabActivityHelper.bindCustomTabsService(this);
		}
	}

	/**
	 * Unbinds on every stop, pairing with the binds made in onStart and bindProfile.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		customTabActivityHelper.unbindCustomTabsService(this);
	}

	/**
	 * Order matters: the user id must be read before loadProfile builds its request, and
	 * setupRecyclerView must create adsListAdapter before the receiver can deliver favorite
	 * updates to it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_public_profile);
		readIntentUserId();
		setupViews();
		setupRecyclerView();
		setupViewModels();
		loadProfile();

		customTabActivityHelper = new CustomTabActivityHelper();
		customTabActivityHelper.setConnectionCallback(this);
		registerReceiverAd();
	}

	/**
	 * Stops the slideshow from reposting itself, detaches the tab callback and unregisters the
	 * receiver registered in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if ( thread != null )
			handler.removeCallbacks(thread);
		customTabActivityHelper.setConnectionCallback(null);
		unregisterReceiver(receiver);
	}

	/**
	 * Closes the activity when the Intent has no extras or lacks the user id key; otherwise userId
	 * holds the passed value.
	 */
	private void readIntentUserId() {
		Bundle extras = getIntent().getExtras();
		if ( extras != null ) {
			if ( extras.containsKey("EXTRA_KEY_INTENT_USER_ID") ) {
				userId = extras.getLong("EXTRA_KEY_INTENT_USER_ID");
			}
			else {
				finish();
			}
		}
		else {
			finish();
		}
	}

	/**
	 * Fades out the shared dim view and slides the given sheet down. It serves both the contact
	 * sheet and the fragment container.
	 */
	private void hideBottomSheet(View view) {
		AnimationUtilsE24.fadeOut(this, dimView, null);
		AnimationUtilsE24.hideBottom(this, view, null);
	}


	private void setupRecyclerView() {
		swipeRefresh = findViewById(R.id.swipe_container_menu);
		// The pull distance is given in dp and converted, so a refresh needs about 200 dp of pull
		// on any screen density.
		int distanceDp = 200;
		int distancePx = DimensionUtils.dpToPx(this, distanceDp);
		swipeRefresh.setDistanceToTriggerSync(distancePx);
		swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.primary));
		swipeRefresh.setOnRefreshListener(this::reloadAds);

		RecyclerView recyclerViewAds = findViewById(R.id.recycler_user_ads);
		recyclerViewAds.setHasFixedSize(false);

		// Infinite scroll: when the last visible item of the first span comes within 10 items of
		// the end and no load is running, the next page is requested. Example: with 40 items, a
		// last visible position of 31 is greater than 30 and triggers page current+1, provided
		// current is still below the total from the last response.
		recyclerViewAds.addOnScrollListener(
				new RecyclerView.OnScrollListener() {
					@Override
					public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
						super.onScrolled(recyclerView, dx, dy);

						int lastVisiblePosition;
						int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
						lastVisiblePosition = lastPositions[0];

						if (lastVisiblePosition > (adsListAdapter.getItemCount() - 10) && !loadingAds) {
							if (AdTrackerTablet.getInstance().getCurrentPage() < AdTrackerTablet.getInstance().getTotalPages()) {
								AdTrackerTablet.getInstance().nextPage();
								loadAds(AdTrackerTablet.getInstance().getCurrentPage());
							}
						}
					}
				}
		);

		// The adapter starts collapsed; sortAdsForBanners reads isCollapsed to choose how banners
		// and featured items are aligned.
		adsListAdapter = new AdsListAdapter(this, 1, this, this);
		final String pageId = "user_ads";
		adsListAdapter.setPageId(pageId);
		adsListAdapter.setCollapsed(true);
		recyclerViewAds.setAdapter(adsListAdapter);
		int itemSpacing = getResources().getDimensionPixelSize(R.dimen.spacing_ads_list);
		int totalSpan = getResources().getDimensionPixelSize(R.dimen.spacing);
		final Configuration configuration = getResources().getConfiguration();
		SpacesAdsListItemDecoration spaceDecoration = new SpacesAdsListItemDecoration(itemSpacing, totalSpan, configuration);
		recyclerViewAds.addItemDecoration(spaceDecoration);

		// Three columns from a smallest width of 720 dp, two otherwise. sortAdsForBanners uses the
		// same 720 dp cutoff to choose between modulo 3 and modulo 2 alignment.
		int config_smallestScreenWidthDp = configuration.smallestScreenWidthDp;

		if (config_smallestScreenWidthDp >= 720) {       //xlarge
			staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
		} else if (config_smallestScreenWidthDp >= 600) {  //large
			staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		} else {        //normal small
			staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		}

		recyclerViewAds.setLayoutManager(staggeredGridLayoutManager);

		dimView = findViewById(R.id.dim_bg);
		// Tapping the dim backdrop closes one visible sheet, and the contact sheet is checked
		// first.
		dimView.setOnClickListener(v -> onDimClick(v));

		bottomSheetFragmentContainer = findViewById(R.id.view_anchor_bottom_sheet);
	}

	/**
	 * Each view model is scoped to this activity. Its flows are bridged to LiveData observed with
	 * this activity as lifecycle owner, so the callbacks stop once the activity is destroyed.
	 */
	private void setupViewModels() {
		BlockUserViewModel blockViewModel = new ViewModelProvider(this).get(BlockUserViewModel.class);
		StateFlowLiveDataUtils.asLiveData(blockViewModel.getProfileFlow()).observe(this, profile -> onUserBlocked((UserPublicProfile) profile));
		StateFlowLiveDataUtils.asLiveData(blockViewModel.getErrorFlow()).observe(this, error -> onBlockError((String) error));

		// Shared by the hide and unhide observers. Hiding stores the item removeAd returns under
		// the hidden ad, and unhiding reads it back both to reinsert the ad and to send it in the
		// unhide broadcast. A second hide of the same ad overwrites the earlier entry.
		Map<Ad, Ad> ad2Replacements = new HashMap<>();
		AdVisibilityViewModel viewModel = new ViewModelProvider(this).get(AdVisibilityViewModel.class);
		StateFlowLiveDataUtils.asLiveData(viewModel.getHideEvents()).observe(this, ad -> onAdHidden(ad2Replacements, (Ad) ad));
		StateFlowLiveDataUtils.asLiveData(viewModel.getUnhideEvents()).observe(this, ad -> onAdUnhidden(ad2Replacements, (Ad) ad));
		StateFlowLiveDataUtils.asLiveData(viewModel.getErrors()).observe(this, error -> onAdVisibilityError((String) error));

		relatedAdsViewModel = new ViewModelProvider(this).get(RelatedAdsViewModel.class);
		// The task runner flow drives the progress dialog while related ads load, and loaded
		// results go to onRelatedAdsLoaded.
		StateFlowLiveDataUtils.asLiveData(relatedAdsViewModel.getErrorFlow()).observe(this, error -> showMessageSentToast((String) error));
		StateFlowLiveDataUtils.asLiveData(relatedAdsViewModel.getRelatedAdsFlow()).observe(this, relatedAds -> onRelatedAdsLoaded((MessageData) relatedAds));
		StateFlowLiveDataUtils.asLiveData(relatedAdsViewModel.getTaskRunner()).observe(this, running -> setLoadingState((Boolean) running));
	}

	/**
	 * Pull-to-refresh path: resets the banner alignment count and the paging, clears the grid and
	 * requests page 1. Total pages is set to Integer.MAX_VALUE so paging is not blocked before the
	 * response supplies the real total.
	 */
	private void reloadAds() {
		int_state = 0;
		loadingAds = true;
		adsListAdapter.clearAll();
		AdTrackerTablet.getInstance().setCurrentPage(1);
		AdTrackerTablet.getInstance().setTotalPages(Integer.MAX_VALUE);
		loadAds(AdTrackerTablet.getInstance().getCurrentPage());
	}

	/**
	 * Only one sheet closes per tap, and the contact sheet takes precedence when both are visible.
	 */
	private void onDimClick(View view) {
		if ( viewStubCallSmsWhatsApp != null && viewStubCallSmsWhatsApp.getVisibility() == View.VISIBLE ) {
			hideBottomSheet(viewStubCallSmsWhatsApp);
		}
		else if ( bottomSheetFragmentContainer != null && bottomSheetFragmentContainer.getVisibility() == View.VISIBLE ) {
			hideBottomSheet(bottomSheetFragmentContainer);
		}
	}

	/**
	 * After a successful block the user is sent to the main activity with NEW_TASK and CLEAR_TOP,
	 * and this profile screen is finished.
	 */
	private void onUserBlocked(UserPublicProfile profile) {
		Toast.makeText(this,
				ResourceStrings.get(R.string.TR_USUARIO_BLOQUEADO_EXITOSAMENTE),
				Toast.LENGTH_LONG).show();
		startActivity(new Intent(this, Encuentra24MainActivity.class)
				.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
		finish();
	}

	private void onBlockError(String message) {
		hideBottomSheet(bottomSheetFragmentContainer);
		showErrorMessage(message);
	}

	/**
	 * The hidden ad is also broadcast under "AD", and its replacement stays in the map for a later
	 * unhide.
	 */
	private void onAdHidden(Map<Ad, Ad> replacements, Ad ad) {
		replacements.put(ad, adsListAdapter.removeAd(ad));
		Intent adHidIntent = new Intent()
				.setAction("com.renvarix.encuentra24.ACTION_AD_HID")
				.putExtra("AD", ad);
		sendBroadcast(adHidIntent);
	}

	/**
	 * Reinserts the ad next to its stored replacement. If the ad was never hidden here,
	 * replacements.get returns null, and null is what reaches insertAd and the broadcast extra.
	 */
	private void onAdUnhidden(Map<Ad, Ad> replacements, Ad ad) {
		adsListAdapter.insertAd(ad, replacements.get(ad));
		Intent adUnHIntent = new Intent()
				.setAction("com.renvarix.encuentra24.ACTION_AD_UNHID")
				.putExtra("AD", ad)
				.putExtra("EXTRA_KEY_INTENT_REPLACEMENT_AD", replacements.get(ad));
		sendBroadcast(adUnHIntent);
	}

	private void onAdVisibilityError(String message) {
		hideBottomSheet(bottomSheetFragmentContainer);
		showErrorMessage(message);
	}

	private void showMessageSentToast(final String error) {
		Toast
				.makeText(this,
						ResourceStrings.get(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO_AL_ANUNCIANTE),
						Toast.LENGTH_LONG)
				.show();
	}

	/**
	 * An empty related-ads result only shows the sent-message toast; a non-empty one opens the ads
	 * in the shared bottom sheet.
	 */
	private void onRelatedAdsLoaded(MessageData relatedAds) {
		if ( relatedAds.getAds().isEmpty() ) {
			Toast
					.makeText(this,
							ResourceStrings.get(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO_AL_ANUNCIANTE),
							Toast.LENGTH_LONG)
					.show();
		}
		else {
			showRelatedAds(relatedAds);
		}
	}

	/**
	 * true shows the progress dialog and false dismisses it. The Runnable casts let the
	 * conditional choose between the two method references.
	 */
	private void setLoadingState(Boolean loading) {
		(loading ? (Runnable) this::showProgressDialog : (Runnable) this::dismissProgressDialog).run();
	}

	/**
	 * When offline, a retry dialog is shown instead. Its button dismisses the dialog and calls
	 * loadProfile again, so retries repeat until a connection exists.
	 */
	private void loadProfile() {
		if ( NetworkUtils.isConnected(this) ) {
			showProgressDialog(false);

			ProfileRequest request = new ProfileRequest(userId);
			NetworkService networkService = new NetworkService(new ProfileParser());
			networkService.execute(request, this);
		}
		else {
			NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(
					ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
					ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));

			dialog.setReconnectListener(v -> onRetryProfile(dialog, v));
			dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
		}
	}

	/**
	 * The page size comes from an integer resource, and the response arrives in onApiResponse
	 * under the SERVICE_GET_ADS_PUBLIC_PROFILE endpoint. When offline, the retry dialog keeps the
	 * same page number.
	 */
	private void loadAds(int page) {
		if ( NetworkUtils.isConnected(this) ) {
			loadingAds = true;
			showProgressDialog(false);

			PublicProfileAdsRequest request = new PublicProfileAdsRequest();
			request.setPage(page);
			request.setPerPage(getResources().getInteger(R.integer.results_for_page_ads_list));
			request.setUserId(userId);

			NetworkService networkService = new NetworkService(new AdListParser(true));
			networkService.execute(request, this);
		}
		else {
			NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(
					ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
					ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));

			dialog.setReconnectListener(v -> onRetryLoadAds(dialog, page, v));
			dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
		}
	}

	private void onRetryLoadAds(NetworkConnectionDialog dialog, int page, View view) {
		dialog.dismiss();
		loadAds(page);
	}

	private void onRetryProfile(NetworkConnectionDialog dialog, View view) {
		dialog.dismiss();
		loadProfile();
	}

	/**
	 * This runs on the UI thread. The endpoint string selects the branch, and responses that are
	 * not ok show an error message.
	 */
	private void onApiResponse(String endpoint, ApiResponse apiResponse) {
		// Progress and refresh indicators are cleared for every response, whichever endpoint it
		// belongs to.
		dismissProgressDialog();
		stopRefreshing();

		if ( "GET_PUBLIC_PROFILE".equals(endpoint) ) {
			if ( apiResponse.isOk() ) {
				ProfileResponse profileResponse = (ProfileResponse) apiResponse;
				userPublicProfile = profileResponse.getProfile();
				// A successful response without a profile closes the activity; a failed one shows
				// the error dialog.
				if ( userPublicProfile != null ) {
					bindProfile(userPublicProfile);
				}
				else
					finish();
			}
			else {
				showProfileError(null);
			}
		}
		else if ( "SERVICE_GET_ADS_PUBLIC_PROFILE".equals(endpoint) ) {
			if (apiResponse.isOk()) {
				// Page 1 always starts from an empty grid, whether it was requested by bindProfile
				// or by reloadAds.
				if (AdTrackerTablet.getInstance().getCurrentPage() == 1) {
					adsListAdapter.clearAll();
				}
				AdListResult adsListResponse = (AdListResult) apiResponse;
				loadTrackingPixel(adsListResponse);
				// loadingAds is cleared before the grid is filled, so a tap handled after this
				// point opens directly.
				loadingAds = false;

				if (dynamicListAds == null) {
					dynamicListAds = new ArrayList<>();
				}
				dynamicListAds.clear();

				List<Ad> responseAds = adsListResponse.getAds();
				if (adsListResponse.getActiveSort() != null) {
					SortManager.getInstance().setSort(adsListResponse.getActiveSort());
				}
				// Super-featured ads go in as one nested block at the current end of the adapter.
				// Whenever that happens, an empty Ad is put first in the page buffer.
				if (!adsListResponse.getSuperFeaturedAds().isEmpty()) {
					adsListAdapter.putNestedAds(adsListAdapter.getItemCount(), adsListResponse.getSuperFeaturedAds());
					dynamicListAds.add(new Ad());
				}
				dynamicListAds.addAll(responseAds);

				// The real total replaces Integer.MAX_VALUE here, and from then on it bounds the
				// scroll listener's paging.
				AdTrackerTablet.getInstance().addRecords(responseAds);
				AdTrackerTablet.getInstance().setTotalPages(adsListResponse.getTotalPages());
				AdTrackerTablet.getInstance().setBannerInterstitial(adsListResponse.getBannerInterstitial());
				// Sorting must run before refreshAdapter, because it computes each banner's final
				// position from the adapter's item count before this page is appended.
				sortAdsForBanners();
				refreshAdapter();

				// A tap deferred by isOpenAllowed during this load is replayed once the page is in
				// the grid, using its saved position and company flag.
				if (pendingAdToOpen != null) {
					adsListAdapter.onAdAction(pendingAdToOpen, pendingPosition, pendingIsCompany);
					pendingAdToOpen = null;
				}
			}
			else {
				loadingAds = false;
				pendingAdToOpen = null;
				showErrorMessage(ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
			}
		}
	}

	/**
	 * Handles profile failures and every network error. A non-blank service message is shown as it
	 * is; otherwise the generic retrieval-error text is used.
	 */
	private void showProfileError(ServiceError error) {
		stopRefreshing();
		dismissProgressDialog();
		if ( error != null && !StringUtils.isBlank(error.getMessage()) ) {
			DialogUtils.showErrorDialogWithActivityToFinish(this,
					ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
					error.getMessage());
		}
		else {
			DialogUtils.showErrorDialogWithActivityToFinish(this,
					ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
					ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
		}
	}

	private void refreshAdapter() {
		if ( dynamicListAds != null ) {
			adsListAdapter.addAds(dynamicListAds, true);
		}
	}

	// Moves banners within the new page so that they start at the beginning of a grid row
	private void sortAdsForBanners() {
		// Positions are absolute: the adapter's current count plus the index in the page buffer.
		// int_state counts alignment items across all pages and is reset only by reloadAds, so
		// each banner is checked against that running count.
		int smallestScreenWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
		int i = 0;
		if ( smallestScreenWidthDp < 720 ) {
			if ( adsListAdapter.isCollapsed() ) {
				// Two columns, collapsed: a banner swaps one step forward when the parity of its
				// absolute position differs from the parity of int_state. Example: 20 items are
				// shown and a banner at i = 1 sits at 21 (odd) with int_state 0 (even). It swaps
				// with i = 2 and lands on 22, i skips to 2 and int_state becomes 1. A banner in
				// the last slot has nothing to swap with and stays.
				for (; i < dynamicListAds.size(); i++) {
					Ad ad = dynamicListAds.get(i);
					if ( ad.getType() == Ad.TYPE_BANNER || ad.getType() == Ad.TYPE_BANNER_MELSADEX ) {
						if ( (adsListAdapter.getItemCount() + i) % 2 != 0 && int_state % 2 == 0
								|| (adsListAdapter.getItemCount() + i) % 2 == 0 && int_state % 2 != 0 ) {
							int next = i + 1;
							if ( next < dynamicListAds.size() ) {
								Collections.swap(dynamicListAds, i, next);
								i = next;
							}
						}
						int_state++;
					}
				}
			}
			else {
				// Two columns, expanded: platinum-featured ads and plat-plus ads also advance
				// int_state. Only banners are moved, and only when their position differs from
				// int_state and the two parities disagree.
				for (; i < dynamicListAds.size(); i++) {
					Ad ad = dynamicListAds.get(i);
					if ( ad.getType() == Ad.TYPE_BANNER || ad.getType() == Ad.TYPE_BANNER_MELSADEX
							|| ad.getType() == Ad.TYPE_AD && ad.isFeaturedPlatinium()
							|| ad.getType() == Ad.TYPE_PLAT_PLUS ) {
						if ( adsListAdapter.getItemCount() + i != int_state
								&& (ad.getType() == Ad.TYPE_BANNER || ad.getType() == Ad.TYPE_BANNER_MELSADEX)
								&& ((adsListAdapter.getItemCount() + i) % 2 != 0 && int_state % 2 == 0
								|| (adsListAdapter.getItemCount() + i) % 2 == 0 && int_state % 2 != 0) ) {
							int next = i + 1;
							if ( next < dynamicListAds.size() ) {
								Collections.swap(dynamicListAds, i, next);
								i = next;
							}
						}
						int_state++;
					}
				}
			}
		}
		else if ( adsListAdapter.isCollapsed() ) {
			// Three columns, collapsed: a banner is moved when exactly one of its absolute
			// position and int_state is a multiple of 3.
			for (; i < dynamicListAds.size(); i++) {
				Ad ad = dynamicListAds.get(i);
				if ( ad.getType() == Ad.TYPE_BANNER || ad.getType() == Ad.TYPE_BANNER_MELSADEX ) {
					if ( (adsListAdapter.getItemCount() + i) % 3 != 0 && int_state % 3 == 0
							|| (adsListAdapter.getItemCount() + i) % 3 == 0 && int_state % 3 != 0 ) {
						// Any move requires two more items after the banner in this page. Banners
						// in the last two slots therefore stay where they are, even when a single
						// step forward would fit.
						if ( i + 2 < dynamicListAds.size() ) {
							// At remainder 1 the banner trades with the item two ahead; otherwise
							// it trades with the next one. Example: 9 items are shown and a banner
							// at i = 2 lands on 11 (remainder 2) with int_state 0. It swaps with
							// i = 3 and ends on 12.
							if ( (adsListAdapter.getItemCount() + i) % 3 == 1 ) {
								Collections.swap(dynamicListAds, i, i + 2);
								i += 2;
							}
							else {
								int next = i + 1;
								Collections.swap(dynamicListAds, i, next);
								i = next;
							}
						}
					}
					int_state++;
				}
			}
		}
		else {
			// Three columns, expanded: counts items as the two-column expanded loop does, but uses
			// the modulo 3 rule and the two-ahead limit of the collapsed three-column loop.
			for (; i < dynamicListAds.size(); i++) {
				Ad ad = dynamicListAds.get(i);
				if ( ad.getType() == Ad.TYPE_BANNER || ad.getType() == Ad.TYPE_BANNER_MELSADEX
						|| ad.getType() == Ad.TYPE_AD && ad.isFeaturedPlatinium()
						|| ad.getType() == Ad.TYPE_PLAT_PLUS ) {
					if ( adsListAdapter.getItemCount() + i != int_state
							&& (ad.getType() == Ad.TYPE_BANNER || ad.getType() == Ad.TYPE_BANNER_MELSADEX)
							&& ((adsListAdapter.getItemCount() + i) % 3 != 0 && int_state % 3 == 0
							|| (adsListAdapter.getItemCount() + i) % 3 == 0 && int_state % 3 != 0) ) {
						if ( i + 2 < dynamicListAds.size() ) {
							if ( (adsListAdapter.getItemCount() + i) % 3 == 1 ) {
								Collections.swap(dynamicListAds, i, i + 2);
								i += 2;
							}
							else {
								int next = i + 1;
								Collections.swap(dynamicListAds, i, next);
								i = next;
							}
						}
					}
					int_state++;
				}
			}
		}
	}

	private void stopRefreshing() {
		swipeRefresh.setRefreshing(false);
	}

	/**
	 * While a page is loading, this returns true, shows the progress dialog and records the ad so
	 * onApiResponse can open it afterwards. When nothing is loading, it returns false and records
	 * nothing.
	 */
	@Override
	public boolean isOpenAllowed(Ad ad, int position, boolean isCompany) {
		if (loadingAds) {
			showProgressDialog(false);
			pendingAdToOpen = ad;
			pendingPosition = position;
			pendingIsCompany = isCompany;
		}
		return loadingAds;
	}

	/**
	 * Animates the bar from 0 to the rating over 1800 ms. On each frame the label shows the rating
	 * scaled by the animated fraction; for example, a rating of 80 at fraction 0.5 reads "40%".
	 */
	private void updateProgressBar(int progress) {
		ObjectAnimator anim = ObjectAnimator.ofInt(progressBar, "progress", 0, progress);
		anim.addUpdateListener(valueAnimator -> updateProgressText(progress, valueAnimator));
		anim.setDuration(1800);
		anim.setInterpolator(new DecelerateInterpolator());
		anim.start();
	}

	private void updateProgressText(int progress, ValueAnimator animation) {
		progressText.setText((int) (progress * animation.getAnimatedFraction()) + "%");
	}

	/**
	 * Binds custom tabs, loads the avatar, starts the business slideshow, fills the header texts
	 * and finally requests page 1 of ads when the seller has any.
	 */
	private void bindProfile(final UserPublicProfile userPublicProfile) {
		customTabActivityHelper.bindCustomTabsService(this);

		// The logo takes precedence over the photo. Whichever is used is also the single image
		// passed to the viewer when the avatar is tapped.
		if ( !userPublicProfile.getLogo().isEmpty() || !userPublicProfile.getPhoto().isEmpty() ) {
			final ArrayList<String> list = new ArrayList<>();
			final GlideUrl imageRequest;
			if ( !userPublicProfile.getLogo().isEmpty() ) {
				list.add(userPublicProfile.getLogo());
				imageRequest = new GlideUrl(userPublicProfile.getLogo(), new LazyHeaders.Builder()
						.addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
						.build());
			}
			else {
				list.add(userPublicProfile.getPhoto());
				imageRequest = new GlideUrl(userPublicProfile.getPhoto(), new LazyHeaders.Builder()
						.addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
						.build());
			}
			// Glide is not started for a finishing activity, but the click listener is set either
			// way.
			if ( !isFinishing() ) {
				GlideApp.with(profileImageView.getContext())
						.load(imageRequest)
						.placeholder(R.drawable.ic_e24_pro)
						.into(profileImageView);
			}
			profileImageView.setOnClickListener((v) -> onProfilePhotoClick(list, v));
		}
		if ( userPublicProfile.isBusiness() && !userPublicProfile.getBusinessImages().isEmpty() ) {
			// Each run loads the current business image and reposts itself after 6000 ms (4000 * 3
			// / 2). It reposts even when the activity is finishing and nothing was loaded, until
			// onDestroy removes it.
			thread = new Runnable() {
				@Override
				public void run() {
					GlideUrl imageRequest = new GlideUrl(userPublicProfile.getBusinessImages().get(currentImage), new LazyHeaders.Builder()
							.addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
							.build());
					if ( !isDestroyed() && !isFinishing() ) {
						GlideApp.with(PublicProfileActivity.this)
								.load(imageRequest)
								.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
								.placeholder(R.color.text_base)
								.listener(new RequestListener<Drawable>() {
									@Override
									public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
										return false;
									}

									// Returning true means Glide does not set the target itself.
									// The drawable goes through setImageDrawable instead, so the
									// switcher plays its fade animations. Only a ready image
									// advances currentImage, so a failed image is tried again on
									// the next run.
									@Override
									public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
									                               boolean isFirstResource) {
										// The background pattern is hidden as soon as any business
										// image is ready.
										background_pattern.setVisibility(View.GONE);

										business_image_switcher.setImageDrawable(resource);

										currentImage++;
										if ( currentImage == userPublicProfile.getBusinessImages().size() )
											currentImage = 0;

										return true;
									}
								})
								.into((ImageView) (currentView ? business_image_switcher.getCurrentView() : business_image_switcher.getNextView()));
					}
					currentView = false;
					handler.postDelayed(this, 4000 * 3 / 2);
				}
			};
			handler.postDelayed(thread, 0);
		}

		updateProgressBar(userPublicProfile.getRating());

		verifiedE24.setImageResource(userPublicProfile.isVerified() ? R.drawable.ic_verified_e24 : R.drawable.ic_not_verified_e24);
		verifiedFacebook.setImageResource(userPublicProfile.isFacebookVerified() ? R.drawable.ic_verified_fb : R.drawable.ic_not_verified_fb);

		username.setText(userPublicProfile.getName());
		// A count of 1 uses the singular text; every other count, including 0, uses the plural
		// text.
		adsNumber.setText(userPublicProfile.getAdCount() == 1 ?
				String.format(ResourceStrings.get(R.string.TR_PLACEHOLDER_ANUNCIO_SINGULAR), userPublicProfile.getAdCount()) :
				String.format(ResourceStrings.get(R.string.TR_PLACEHOLDER_ANUNCIOS), userPublicProfile.getAdCount()));

		// The member-since value is converted from yyyy-MM-dd to dd/MM/yyyy before it is put into
		// the capitalized text.
		memberSince.setText(ResourceStrings.capitalize(String.format(
				ResourceStrings.getFormat(R.string.TR_DESDE_PLACEHOLDER),
				GenericUtils.transformDateFormat(userPublicProfile.getMemberSince(), "yyyy-MM-dd", "dd/MM/yyyy"))));

		ID.setText("ID " + userPublicProfile.getId());

		// The call button is only made visible here when a phone exists; nothing here hides it.
		if ( !userPublicProfile.getPhone().isEmpty() ) {
			call.setVisibility(View.VISIBLE);
		}

		if ( userPublicProfile.getCity().isEmpty() ) {
			locationContainer.setVisibility(View.GONE);
		}
		else {
			location.setText(userPublicProfile.getCity());
		}

		// Empty optional fields hide their whole row. Non-empty ones fill the text, or for the web
		// row set the click handler that opens the address.
		if ( userPublicProfile.getRealtorNum().isEmpty() ) {
			realEstateBrokerContainer.setVisibility(View.GONE);
		}
		else {
			realEstateBroker.setText(String.format(
					ResourceStrings.getFormat(R.string.TR_LICENCIA_CORREDOR_PLACEHOLDER), userPublicProfile.getRealtorNum()));
		}

		if ( userPublicProfile.getWeb().isEmpty() ) {
			webContainer.setVisibility(View.GONE);
		}
		else {
			web.setOnClickListener((v) -> onWebClick(userPublicProfile, v));
		}

		// Paging is reset before the first request, so the scroll listener can keep advancing
		// until the response gives the real total.
		if ( userPublicProfile.getAdCount() > 0 ) {
			AdTrackerTablet.getInstance().setCurrentPage(1);
			AdTrackerTablet.getInstance().setTotalPages(Integer.MAX_VALUE);
			loadAds(1);
		}
	}

	private void onProfilePhotoClick(ArrayList<String> list, View v) {
		LaunchUtilsBase.launchImageViewerChatActivity(this, list, 0);
	}

	private void onWebClick(final UserPublicProfile userPublicProfile, View v) {
		LaunchUtilsBase.launchURL(this, userPublicProfile.getWeb());
	}

	/**
	 * The ad detail fragment replaces whatever the shared container holds before the sheet slides
	 * in.
	 */
	@Override
	public void onAdAction(Ad ad, int position) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.view_anchor_bottom_sheet, AdDetailFragment.newInstance(ad));
		fragmentTransaction.commit();
		showBottomSheetDelayed(bottomSheetFragmentContainer);
	}

	/**
	 * Fills and shows the call/SMS sheet for the given number, then records a SHOW_NUMBER lead
	 * with the ad's category names, country code and region.
	 */
	@Override
	public void onCallAction(String number, Ad ad, boolean isCompany, String source) {
		setupPhoneActions(number, ad);

		Analytics.trackGenerateLead(this,
				Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(),
				Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(),
				AppPreferences.getInstance().getCurrentCountry().getCountryCode(),
				ad.getRegionName(),
				AnalyticsParams.of("LEAD_TYPE", "SHOW_NUMBER"));
	}

	@Override
	public void onEmailAction(String purchaseSecure, Ad ad, boolean isCompany, String source) {
		// Null ads are ignored; any other ad gets the chat/email sheet.
		if ( ad != null ) {
			setupEmailActions(ad, source);
		}
	}

	@Override
	public void onWhatsAppAction(final String ignored, final Ad ad, boolean isCompany, String source) {

		// Ads with safe shopping get the three-button sheet. Other ads record the lead, event,
		// contact request and tracking pixel, and launch WhatsApp directly with the first argument
		// as the number.
		if ( ad.hasSafeShopping() ) {
			setupSafeShoppingActions(ignored, ad, source);
		}
		else {
			Analytics.trackGenerateLead(this,
					Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(),
					Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(),
					AppPreferences.getInstance().getCurrentCountry().getCountryCode(),
					ad.getRegionName(),
					AnalyticsParams.of("LEAD_TYPE", "CONTACT_WHATSAPP"));

			EventTracker.getInstance().trackEvent("AD", "AD_SEND_WHATSAPP", StringUtils.fromLong(ad.getId()));
			trackContactAction(ad.getId(), "whatsapp");
			LaunchUtilsBase.launchWhatsApp(this, ignored, ad.getLink());
			trackContact(ad.getBiurl(), "contacted_whatsapp");
		}

	}

	@Override
	public void onCloseRequested() {
		hideBottomSheet(bottomSheetFragmentContainer);
	}

	@Override
	public void onRequestSent() {
		// Only shows the progress dialog; onContactSuccess or the related-ads flow dismisses it
		// later.
		showProgressDialog();
	}

	@Override
	public void onDismissRequested() {
		hideBottomSheet(bottomSheetFragmentContainer);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// contactAdDialog is assigned only when a contact form opens, so a recreated activity has
		// none.
		if ( requestCode == StaticResources.REQUEST_AD_DETAIL_FILE
				&& resultCode == RESULT_OK
				&& data != null ) {
			if ( contactAdDialog != null ) {
				contactAdDialog.onFilePicked(data);
			}
		}
		else if ( requestCode == LaunchUtilsBase.RC_REQUEST_CONTACT_MORE_INFO
				&& resultCode == RESULT_OK ) {
			// A successful more-info contact result shows the sent toast and closes the contact
			// form, if one is open.
			Toast.makeText(this,
					ResourceStrings.get(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO_AL_ANUNCIANTE),
					Toast.LENGTH_LONG)
					.show();
			if ( contactAdDialog != null ) {
				contactAdDialog.dismissDialog();
			}
		}
	}

	/**
	 * Back closes the contact sheet first when it is visible. The contact-option handlers call
	 * onBackPressed for that same purpose before opening chat or a form.
	 */
	@Override
	public void onBackPressed() {
		if ( viewStubCallSmsWhatsApp != null && viewStubCallSmsWhatsApp.getVisibility() == View.VISIBLE ) {
			hideBottomSheet(viewStubCallSmsWhatsApp);
		}
		else {
			super.onBackPressed();
		}
	}

	@Override
	public void onAttachFileRequested() {
		// Relies on contactAdDialog having been created by an earlier contact-form click.
		contactAdDialog.pickFile();
	}

	/**
	 * With a related ad id, the view model loads related ads and its flows handle progress and
	 * display. Without one, the progress indicators are cleared and a short toast confirms the
	 * message.
	 */
	@Override
	public void onContactSuccess(final Integer relatedAdId) {
		if ( relatedAdId != null )
			relatedAdsViewModel.loadRelatedAds(relatedAdId);
		else {
			hideProgressDialog();
			dismissProgressDialog();
			Toast
					.makeText(this,
							ResourceStrings.get(R.string.TR_TU_MENSAJE_HA_SIDO_ENVIADO_AL_ANUNCIANTE),
							Toast.LENGTH_SHORT)
					.show();
		}
	}

	public void showRelatedAds(final MessageData relatedAds) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.view_anchor_bottom_sheet, RelatedAdsFragment.create(relatedAds));
		fragmentTransaction.commit();
		showBottomSheetDelayed(bottomSheetFragmentContainer);
	}

	private void showBottomSheetDelayed(final View view) {
		// Every caller commits a fragment or fills the contact views just before this call. The
		// sheet slides in 400 ms later, posted through a new main-thread handler.
		new Handler().postDelayed(() -> showBottomSheet(view), 400);
	}

	private void showBottomSheet(View view) {
		AnimationUtilsE24.fadeIn(this, dimView, null);
		AnimationUtilsE24.showBottom(this, view, null, R.anim.slide_from_bottom_fast);
	}

	private void setupViews() {
		CoordinatorLayout coordinatorLayout = findViewById(R.id.root);
		CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
		AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();

		// A negative bottom margin of 20 dp lets the content below overlap the collapsing toolbar.
		int marginBottom = DimensionUtils.dpToPx(this, -20);
		params.bottomMargin = marginBottom;
		collapsingToolbarLayout.setLayoutParams(params);

		business_image_switcher = findViewById(R.id.view_switcher);
		// Crear imagenswitcher
		Animation in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		Animation out = AnimationUtils.loadAnimation(this, R.anim.fade_out);
		// These fade animations play on every image change in the business slideshow.
		business_image_switcher.setInAnimation(in);
		business_image_switcher.setOutAnimation(out);

		profileImageView = findViewById(R.id.cv_profile_photo);

		background_pattern = findViewById(R.id.background_pattern);

		progressText = findViewById(R.id.tv_progress);
		progressBar = findViewById(R.id.progress_reputation);

		verifiedE24 = findViewById(R.id.iv_profile_verified_e24);
		verifiedFacebook = findViewById(R.id.iv_profile_verified_facebook);

		username = findViewById(R.id.tv_profile_username);
		adsNumber = findViewById(R.id.tv_profile_ads_number);

		LinearLayout moreDetails = findViewById(R.id.ll_profile_more_details);
		TextView tv_profile_more_details = findViewById(R.id.tv_profile_more_details);
		tv_profile_more_details.setText(ResourceStrings.get(R.string.TR_MAS_DETALLES));
		realEstateBrokerContainer = findViewById(R.id.ll_profile_real_estate_broker_license);
		realEstateBroker = findViewById(R.id.tv_real_estate_broker_license);
		chevronMoreDetails = findViewById(R.id.iv_chevron_more_details);
		memberSince = findViewById(R.id.tv_profile_member_since);
		ID = findViewById(R.id.tv_profile_id);
		locationContainer = findViewById(R.id.ll_profile_location);
		location = findViewById(R.id.tv_profile_location);
		webContainer = findViewById(R.id.ll_profile_web);
		web = findViewById(R.id.tv_profile_web);
		web.setText(ResourceStrings.get(R.string.TR_WEB_DEL_ANUNCIANTE));
		moreDetailsContainer = findViewById(R.id.ll_profile_more_details_content);
		moreDetails.setOnClickListener(v -> onMoreDetailsClick(coordinatorLayout, v));

		ImageButton backButton = findViewById(R.id.ibtn_profile_back);
		backButton.setOnClickListener((v) -> onBackClick(v));

		ImageButton moreOptions = findViewById(R.id.ibtn_profile_more_options);
		moreOptions.setOnClickListener((v) -> onMoreOptionsClick(v));

		call = findViewById(R.id.ibtn_call_public_profile);
		call.setOnClickListener((v) -> onCallClick(v));
	}

	private void onMoreDetailsClick(CoordinatorLayout coordinatorLayout, View v) {
		// The delayed transition animates bounds and fades on the next layout pass, so the
		// visibility toggle below animates instead of jumping.
		TransitionSet set = new TransitionSet();
		set.addTransition(new androidx.transition.ChangeBounds());
		set.addTransition(new androidx.transition.Fade());
		TransitionManager.beginDelayedTransition(coordinatorLayout, set);

		moreDetailsExpanded = !moreDetailsExpanded;
		chevronMoreDetails.setImageResource(moreDetailsExpanded ? R.drawable.ic_chevron_arrow_up : R.drawable.ic_chevron_arrow_down);
		moreDetailsContainer.setVisibility(moreDetailsExpanded ? View.VISIBLE : View.GONE);
	}

	private void onBackClick(View v) {
		onBackPressed();
	}

	private void onMoreOptionsClick(View view) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.view_anchor_bottom_sheet, UserMoreOptionsFragment.create(userPublicProfile));
		fragmentTransaction.commit();
		showBottomSheetDelayed(bottomSheetFragmentContainer);
	}

	/**
	 * Uses the profile's own phone and passes no post-call callback, unlike the per-ad call
	 * button.
	 */
	private void onCallClick(View view) {
		super.launchPhoneCall(userPublicProfile.getPhone(), null);
		trackContact(userPublicProfile.getBiurl(), "contacted_call");
	}

	/**
	 * Mode 1 sheet. SMS is active only for mobile numbers; otherwise its slot is covered with a
	 * translucent white foreground and its listener is cleared, so it stays visible but does
	 * nothing.
	 */
	private void setupPhoneActions(String phone, Ad ad) {
		setupContactButtons(1);
		tvAdPhone.setText(phone);
		flAdCall.setForeground(DrawableUtils.generateSelectableItemBackgroundDrawable(this));
		flAdCall.setOnClickListener(view -> onCallAdClick(ad, phone, view));
		if ( ad.isMobile() ) {
			flAdSms.setForeground(DrawableUtils.generateSelectableItemBackgroundDrawable(this));
			flAdSms.setOnClickListener(view -> onSmsAdClick(ad, phone, view));
		}
		else {
			flAdSms.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.white_80)));
			flAdSms.setOnClickListener(null);
		}
		showBottomSheetDelayed(viewStubCallSmsWhatsApp);
	}

	/**
	 * Mode 0 sheet. The chat slot is hidden unless AppDefaults.clearedFlag is set and both the ad
	 * and the user support chat. The email slot opens the contact form only when the ad has one;
	 * otherwise it is dimmed and inert.
	 */
	private void setupEmailActions(Ad ad, String source) {
		setupContactButtons(0);
		tvAdPhone.setText(ResourceStrings.get(R.string.TR_CONTACTAR_ANUNCIANTE));
		if ( !AppDefaults.clearedFlag ) {
			flAdSms.setVisibility(View.GONE);
		}
		else {
			if ( ad.isAdHasChat() && ad.isUserHasChat() ) {
				flAdSms.setForeground(DrawableUtils.generateSelectableItemBackgroundDrawable(this));
				flAdSms.setOnClickListener(view -> onChatAdClick(ad, source, view));
			}
			else {
				flAdSms.setVisibility(View.GONE);
			}
		}
		if ( ad.hasContactForm() ) {
			flAdWhatsapp.setForeground(DrawableUtils.generateSelectableItemBackgroundDrawable(this));
			flAdWhatsapp.setOnClickListener(view -> onContactFormClick(ad, source, view));
		}
		else {
			flAdWhatsapp.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.white_80)));
			flAdWhatsapp.setOnClickListener(null);
		}
		showBottomSheetDelayed(viewStubCallSmsWhatsApp);
	}

	/**
	 * Mode 2 sheet: the call slot launches WhatsApp, chat is dimmed rather than hidden when
	 * unavailable, and the email slot opens the contact form when the ad has one.
	 */
	private void setupSafeShoppingActions(String ignored, Ad ad, String source) {
		setupContactButtons(2);
		tvAdPhone.setText(ResourceStrings.get(R.string.TR_CONTACTAR_ANUNCIANTE));
		if ( !AppDefaults.clearedFlag ) {
			flAdSms.setVisibility(View.GONE);
		}
		else {
			if ( ad.isAdHasChat() && ad.isUserHasChat() ) {
				flAdSms.setForeground(DrawableUtils.generateSelectableItemBackgroundDrawable(this));
				flAdSms.setOnClickListener(view -> onChatAdSafeClick(ad, source, view));
			}
			else {
				flAdSms.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.white_80)));
				flAdSms.setOnClickListener(null);
			}
		}
		flAdCall.setOnClickListener(view -> onWhatsAppAdClick(ad, ignored, view));
		if ( ad.hasContactForm() ) {
			flAdWhatsapp.setForeground(DrawableUtils.generateSelectableItemBackgroundDrawable(this));
			flAdWhatsapp.setOnClickListener(view -> onContactFormAltClick(ad, source, view));
		}
		else {
			flAdWhatsapp.setForeground(new ColorDrawable(ContextCompat.getColor(this, R.color.white_80)));
			flAdWhatsapp.setOnClickListener(null);
		}

		showBottomSheetDelayed(viewStubCallSmsWhatsApp);
	}

	/**
	 * Inflates the stub once and caches its child views; later calls only reconfigure them. Each
	 * mode sets the visibility of all three slots, so GONE from an earlier sheet does not carry
	 * over.
	 */
	private void setupContactButtons(int mode) {
		if ( viewStubCallSmsWhatsApp == null ) {
			viewStubCallSmsWhatsApp = ((ViewStub) findViewById(R.id.view_stub_call_sms_whatsapp)).inflate();
			// Stays hidden after inflation until showBottomSheet slides it in.
			viewStubCallSmsWhatsApp.setVisibility(View.GONE);
			tvAdPhone = findViewById(R.id.tv_ad_phone);
			flAdCall = findViewById(R.id.fl_ad_call);
			flAdSms = findViewById(R.id.fl_ad_sms);
			flAdWhatsapp = findViewById(R.id.fl_ad_whatsapp);
			tvAdCall = findViewById(R.id.tv_ad_call);
			ivAdCall = findViewById(R.id.iv_ad_call);
			tvAdSms = findViewById(R.id.tv_ad_sms);
			tvAdWhatsapp = findViewById(R.id.tv_ad_whatsapp);
			ivWhatsappEmail = findViewById(R.id.iv_whatsapp_email);
		}

		switch (mode) {
			case 1:

				ivAdCall.setImageResource(R.drawable.ic_call_24);
				flAdCall.setVisibility(View.VISIBLE);
				flAdWhatsapp.setVisibility(View.GONE);
				flAdSms.setVisibility(View.VISIBLE);

				tvAdCall.setText(ResourceStrings.get(R.string.TR_LLAMAR));
				tvAdSms.setText(ResourceStrings.get(R.string.TR_SMS));

				break;

			case 0:
				ivAdCall.setImageResource(R.drawable.ic_call_24);
				flAdCall.setVisibility(View.GONE);
				flAdWhatsapp.setVisibility(View.VISIBLE);
				flAdSms.setVisibility(View.VISIBLE);

				tvAdSms.setText(ResourceStrings.get(R.string.TR_CHAT));
				tvAdWhatsapp.setText(ResourceStrings.get(R.string.TR_EMAIL));
				ivWhatsappEmail.setImageResource(R.drawable.ic_email_envelope);

				break;

			case 2:
				ivAdCall.setImageResource(R.drawable.ic_whatsapp);
				flAdCall.setVisibility(View.VISIBLE);
				tvAdCall.setText(ResourceStrings.get(R.string.TR_WHATSAPP));

				flAdWhatsapp.setVisibility(View.VISIBLE);
				flAdSms.setVisibility(View.VISIBLE);
				tvAdSms.setText(ResourceStrings.get(R.string.TR_CHAT));
				tvAdWhatsapp.setText(ResourceStrings.get(R.string.TR_EMAIL));
				ivWhatsappEmail.setImageResource(R.drawable.ic_email_envelope);

				break;
		}
	}

	/**
	 * Turns the ad's list tracking URL into a contact URL and fires it as a 1x1 image request.
	 * Example: "/lists?a=1&source_type=x&b=2" becomes
	 * "/contacts?a=1&source_type=user_ads&contact_type=contacted_call". The 13 characters kept
	 * after the index are "&source_type=", and everything after the old value is dropped.
	 */
	private void trackContact(String biUrl, String source) {
		if ( biUrl != null && !biUrl.isEmpty() ) {
			String url = biUrl.replaceFirst("/lists", "/contacts");
			int index = url.indexOf("&source_type=");
			String shortUrl = url.substring(0, index + 13);

			// cambiar  &source_type={source_type}    por &source_type=user_ads
			String urlNew = shortUrl + "user_ads";

			// añadir  &contact_type={contact_type}
			String contact_params = urlNew + "&contact_type=";
			String contactType = contact_params + source;

			// Both caches are skipped, so each call issues a fresh request. The throwaway
			// ImageView only serves as the load target.
			RequestOptions requestOptions = new RequestOptions()
					.override(1, 1)
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.priority(Priority.LOW);
			Glide.with(this).asBitmap()
					.load(contactType)
					.apply(requestOptions)
					.into(new ImageView(this));
		}
	}

	/**
	 * Fires the list tracking URL from an ads response the same way, once per successful page.
	 */
	private void loadTrackingPixel(AdListResult adsResponse) {
		if ( adsResponse.getBiUrl() != null && !adsResponse.getBiUrl().isEmpty() ) {
			RequestOptions requestOptions = new RequestOptions()
					.override(1, 1)
					.skipMemoryCache(true)
					.diskCacheStrategy(DiskCacheStrategy.NONE)
					.priority(Priority.LOW);
			Glide.with(this).asBitmap()
					.load(adsResponse.getBiUrl())
					.apply(requestOptions)
					.into(new ImageView(this));
		}
	}

	/**
	 * The result is only logged; nothing in the UI depends on it.
	 */
	private void trackContactAction(long id, final String contactType) {
		NetworkService networkService = new NetworkService(new CacheStore());
		networkService.execute(new TrackAdRequest(id, contactType), new ResponseCallback() {
			@Override
			public void onCallObtained(String endpoint, final ApiResponse apiResponse) {
				Logger.info("CALL SERVICE: " + apiResponse);
			}

			@Override
			public void onError(final ServiceError error) {
				Logger.error("CALL SERVICE: FAIL");
			}
		});
	}

	/**
	 * Closes the contact sheet, then opens chat for a signed-in user. Otherwise it stores the ad
	 * and source type as pending and sends the main activity a login-for-chat action carrying the
	 * ad. The lead and event are recorded in both cases.
	 */
	private void onChatAdClick(Ad ad, String source, View view) {
		onBackPressed();
		if ( LoginUtils.getInstance().getCurrentUser() != null ) {
			LaunchUtilsBase.launchChatActivity(this, null, ad, source);
		}
		else {
			AppPreferences.getInstance().setPendingChat(ad);
			AppPreferences.getInstance().setPendingBiSourceType("user_ads");
			final Intent intent = new Intent(this, Encuentra24MainActivity.class);
			intent.setAction("com.renvarix.encuentra24.ACTION_OPEN_LOGIN_AD_CHAT");
			intent.putExtra("AD", ad);
			startActivity(intent);
		}

		Analytics.trackGenerateLead(this,
				Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(),
				Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(),
				AppPreferences.getInstance().getCurrentCountry().getCountryCode(),
				ad.getRegionName(),
				AnalyticsParams.of("LEAD_TYPE", "CHAT"));
		EventTracker.getInstance().trackEvent("AD", "AD_SEND_CHAT", StringUtils.fromLong(ad.getId()));
	}

	/**
	 * The lead is recorded before the number is checked; a blank number only shows an
	 * invalid-number toast.
	 */
	private void onSmsAdClick(Ad ad, String phone, View view) {
		Analytics.trackGenerateLead(this,
				Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(),
				Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(),
				AppPreferences.getInstance().getCurrentCountry().getCountryCode(),
				ad.getRegionName(),
				AnalyticsParams.of("LEAD_TYPE", "SEND_SMS"));
		if ( !StringUtils.isBlank(phone) ) {
			EventTracker.getInstance().trackEvent("AD", "AD_SEND_SMS", StringUtils.fromLong(ad.getId()));
			trackContactAction(ad.getId(), "sms");
			LaunchUtilsBase.launchSMS(this, phone, ad.getLink());
			trackContact(ad.getBiurl(), "contacted_sms");
		}
		else {
			Toast.makeText(this,
					ResourceStrings.get(R.string.TR_NUMERO_DE_TELEFONO_NO_VALIDO),
					Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void onContactFormClick(Ad ad, String source, View view) {
		onBackPressed();

		// Kept in contactAdDialog so that file-pick results and the more-info result in
		// onActivityResult can reach it.
		contactAdDialog = new ContactAdDialog(this, ad, source);
		contactAdDialog.showDialog();
	}

	private void onContactFormAltClick(Ad ad, String source, View view) {
		onBackPressed();

		contactAdDialog = new ContactAdDialog(this, ad, source);
		contactAdDialog.showDialog();
	}

	private void onChatAdSafeClick(Ad ad, String source, View view) {
		onBackPressed();
		if ( LoginUtils.getInstance().getCurrentUser() != null ) {
			LaunchUtilsBase.launchChatActivity(this, null, ad, source);
		}
		else {
			AppPreferences.getInstance().setPendingChat(ad);
			AppPreferences.getInstance().setPendingBiSourceType("user_ads");
			final Intent intent = new Intent(this, Encuentra24MainActivity.class);
			intent.setAction("com.renvarix.encuentra24.ACTION_OPEN_LOGIN_AD_CHAT");
			intent.putExtra("AD", ad);
			startActivity(intent);
		}

		Analytics.trackGenerateLead(this,
				Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(),
				Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(),
				AppPreferences.getInstance().getCurrentCountry().getCountryCode(),
				ad.getRegionName(),
				AnalyticsParams.of("LEAD_TYPE", "CHAT"));
		EventTracker.getInstance().trackEvent("AD", "AD_SEND_CHAT", StringUtils.fromLong(ad.getId()));
	}


	/**
	 * Records the lead and event, sends the contact request, opens WhatsApp with the number and ad
	 * link, then fires the contact pixel.
	 */
	private void onWhatsAppAdClick(Ad ad, String phone, View view) {
		Analytics.trackGenerateLead(this,
				Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(),
				Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(),
				AppPreferences.getInstance().getCurrentCountry().getCountryCode(),
				ad.getRegionName(),
				AnalyticsParams.of("LEAD_TYPE", "CONTACT_WHATSAPP"));
		EventTracker.getInstance().trackEvent("AD", "AD_SEND_WHATSAPP", StringUtils.fromLong(ad.getId()));
		trackContactAction(ad.getId(), "whatsapp");
		LaunchUtilsBase.launchWhatsApp(this, phone, ad.getLink());
		trackContact(ad.getBiurl(), "contacted_whatsapp");
	}

	private void onCallAdClick(Ad ad, String phone, View view) {
		Analytics.trackGenerateLead(this,
				Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(),
				Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(),
				AppPreferences.getInstance().getCurrentCountry().getCountryCode(),
				ad.getRegionName(),
				AnalyticsParams.of("LEAD_TYPE", "CALL"));
		EventTracker.getInstance().trackEvent("AD", "AD_CALL", StringUtils.fromLong(ad.getId()));
		// The call tracking request is sent through logContactCall, passed as launchPhoneCall's
		// callback, so it runs only when that callback is invoked. The contact pixel fires right
		// after the launch.
		super.launchPhoneCall(phone, () -> logContactCall(ad));
		trackContact(ad.getBiurl(), "contacted_call");
	}

	private void logContactCall(Ad ad) {
		trackContactAction(ad.getId(), "call");
	}

}
