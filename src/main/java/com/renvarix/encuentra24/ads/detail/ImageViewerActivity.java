/*
 * Shows an ad's photos, videos and VR media full screen in a ViewPager, with a toolbar, a page
 * counter and contact actions laid over it. onCreate reads the ad, paths, start index and edit
 * flag from the intent, then builds the toolbar and binds views. onResume creates the video player
 * if needed and builds the pager adapter once. A page-change listener keeps the player, title,
 * chrome, arrows and orientation in step with the current page and sends an images-seen tracking
 * request. Contact and menu choices finish the activity with a numeric button code in the result
 * intent.
 */
package com.renvarix.encuentra24.ads.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cl.evveria.R;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.google.vr.sdk.widgets.video.VrVideoView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.VRImageVideo;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.PhoneUtils;

import app.functions.VisibilityGetter;

import app.addetail.ImageAdPagerAdapter;

import app.dialog.NetworkConnectionDialog;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCache;
import api.ResponseCallback;

import app.bridge.AppPreferences;

import java.util.List;

import java9.util.stream.Stream;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import util2.NetworkUtils;

import resources.ResourceStrings;

import java9.util.function.Predicate;

import errors.ServiceError;

/**
 * Receives image taps from the pager adapter through OnImageClickListener and advances the pager
 * on each one.
 */
public class ImageViewerActivity extends BaseDeepLinkActivity
        implements
        ImageAdPagerAdapter.OnImageClickListener {
    private ViewPager viewPager;
    private ImageAdPagerAdapter adapter;

    private ImageButton beforeButton;
    private ImageButton nextButton;

    private Toolbar toolbar;

    private TextView photoCountText;
    private LinearLayout chatCallEmailLayout;
    private LinearLayout chatLayout;
    private LinearLayout callLayout;

    private LinearLayout whatsappLayout;
    private LinearLayout shoperiaLayout;
    private LinearLayout safeShoppingLayout;
    private TextView safeShoppingButton;

    private LottieAnimationView favoriteAnimation;
    private View separatorChatCall;
    private View separatorCallEmail;
    private View gradientTop;
    private View gradientBottom;
    private View separatorEmailSafeShopping;
    /**
     * Passed to the adapter; created in onResume when the ad has a main video, played only while
     * page 0 is current, paused in onPause and released in onDestroy.
     */
    private ExoPlayer videoPlayer;
    /**
     * Image paths from the PATHS extra; may be null when the ad only carries VR images.
     */
    private List paths;
    private Ad ad;

    /**
     * Current page; set from the INDEX extra, replaced by a restored EXTRA_INDEX and updated on
     * every page selection. Integer.MIN_VALUE means no position, and the first page is then
     * selected instead.
     */
    private int index;
    private boolean editMode;
    /**
     * Running count of tracked page views in this activity, sent as the images parameter of each
     * tracking request.
     */
    private int imagesSeenCount = 0;

    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_image_viewer);
        final Intent intent = getIntent();
        ad = intent.getParcelableExtra("AD");
        // Without PATHS the ad must carry VR images; otherwise an error dialog that finishes the
        // activity is shown, while the toolbar and views are still built below with index 0 and
        // editMode false.
        if (!intent.hasExtra("PATHS") && (ad == null || ad.getVrImages().isEmpty())) {
            showLoadError();
        } else {
            paths = intent.getStringArrayListExtra("PATHS");
            index = intent.getIntExtra("INDEX", 0);
            editMode = intent.getBooleanExtra("EXTRA_KEY_INTENT_AD_EDIT_MODE", false);
        }

        // The toolbar is built before bindViews and reads editMode and ad, so the intent fields
        // must already be read at this point.
        setupToolbar();
        bindViews();
    }

    /**
     * Decides which contact actions appear; it runs from bindViews only after every view it
     * touches has been found. A null ad leaves the layout as inflated.
     */
    private void updateContactVisibility(Ad ad) {
        if (ad == null) {
            return;
        }

        String phone = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone"));
        boolean isValidMobile = ad.isMobile() || ad.isMobile2();
        // The whatsapp action needs a mobile flag on the ad and a non-null result from
        // GenericUtils.getWhatsAppInstalled.
        boolean isWhatsapp = isValidMobile && GenericUtils.getWhatsAppInstalled(this) != null;

        // An empty decoded phone hides the call action and the chat–call separator.
        if (phone.isEmpty()) {
            callLayout.setVisibility(View.GONE);
            separatorChatCall.setVisibility(View.GONE);
        } else {
            callLayout.setVisibility(View.VISIBLE);
        }

        if (isWhatsapp) {
            whatsappLayout.setVisibility(View.VISIBLE);
        } else {
            // The same separator is also hidden without whatsapp, so it keeps its inflated
            // visibility only when a phone and whatsapp are both present.
            separatorChatCall.setVisibility(View.GONE);
            whatsappLayout.setVisibility(View.GONE);
        }

        if (ad.hasSafeShopping()) {
            safeShoppingLayout.setVisibility(View.VISIBLE);
            separatorEmailSafeShopping.setVisibility(View.VISIBLE);
        } else {
            safeShoppingLayout.setVisibility(View.GONE);
            separatorEmailSafeShopping.setVisibility(View.GONE);
        }

        // Chat is hidden when the ad is not contactable, or when whatsapp and safe shopping are
        // both shown.
        if (isWhatsapp && ad.hasSafeShopping() || !ad.isContactable()) {
            chatLayout.setVisibility(View.GONE);
            separatorCallEmail.setVisibility(View.GONE);
        } else {
            chatLayout.setVisibility(View.VISIBLE);
            separatorCallEmail.setVisibility(View.VISIBLE);
        }

        // The shoperia type overrides the choices above: the shoperia action is shown, call,
        // whatsapp and chat are hidden along with all three separators, and safe shopping keeps
        // whatever state was set earlier.
        if (ad.getFieldsetType().equals("shoperia")) {
            shoperiaLayout.setVisibility(View.VISIBLE);
            callLayout.setVisibility(View.GONE);
            whatsappLayout.setVisibility(View.GONE);
            chatLayout.setVisibility(View.GONE);
            separatorChatCall.setVisibility(View.GONE);
            separatorCallEmail.setVisibility(View.GONE);
            separatorEmailSafeShopping.setVisibility(View.GONE);
        }

        if (ad.isSoldViaSafeShopping()) {
            safeShoppingButton.setText(ResourceStrings.getString(R.string.TR_RALVEVEX_SOLD_BUTTON));
        } else {
            safeShoppingButton.setText(ResourceStrings.getString(R.string.TR_RALVEVEX_BUTTON));
        }

        // Safe shopping button visibility
        safeShoppingButton.setVisibility(countVisibleActions() > 2 ? View.GONE : View.VISIBLE);
        // A sold ad keeps its safe-shopping layout but disabled, so its click no longer returns
        // code 4.
        safeShoppingLayout.setEnabled(!ad.isSoldViaSafeShopping());
    }

    /**
     * Finds every view and wires the click handlers; setOffscreenPageLimit(1) keeps one page on
     * each side of the current one alive.
     */
    private void bindViews() {
        viewPager = findViewById(R.id.viewpager_image_viewer);
        viewPager.setOffscreenPageLimit(1);
        photoCountText = findViewById(R.id.tv_ad_number_photos);
        safeShoppingButton = findViewById(R.id.tv_safe_shopping);
        chatCallEmailLayout = findViewById(R.id.ll_chat_call_email);
        chatLayout = findViewById(R.id.ll_chat);
        callLayout = findViewById(R.id.ll_call);
        whatsappLayout = findViewById(R.id.ll_whatsapp);
        safeShoppingLayout = findViewById(R.id.ll_safe_shopping);
        separatorChatCall = findViewById(R.id.separator_chat_call);
        separatorCallEmail = findViewById(R.id.separator_call_email);
        separatorEmailSafeShopping = findViewById(R.id.separator_email_safe_shopping);
        shoperiaLayout = findViewById(R.id.ll_shoperia);
        TextView shoperia = findViewById(R.id.tv_shoperia);
        shoperia.setText(ResourceStrings.getString(R.string.TR_COMPRAR_SHOPERIA));
        shoperiaLayout.setOnClickListener(this::onShoperiaClicked);
        updateContactVisibility(ad);
        chatLayout.setOnClickListener(this::onChatClicked);
        callLayout.setOnClickListener(this::onCallClicked);
        whatsappLayout.setOnClickListener(this::onWhatsappClicked);
        safeShoppingLayout.setOnClickListener(this::onSafeShoppingClicked);
        // Edit mode hides the whole contact bar; showChrome and hideChrome skip it under the same
        // flag.
        if (editMode) {
            chatCallEmailLayout.setVisibility(View.GONE);
        }
        nextButton = findViewById(R.id.ibtn_next);
        nextButton.setOnClickListener(this::onNextClicked);
        beforeButton = findViewById(R.id.ibtn_before);
        beforeButton.setOnClickListener(this::onBeforeClicked);
        gradientTop = findViewById(R.id.gradient_top_ad_main_photo);
        gradientBottom = findViewById(R.id.gradient_bottom_ad_main_photo);
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.my_awesome_toolbar);
        // Edit mode gets its own menu; both menus must contain the favorite and cardboard items,
        // which are looked up unconditionally below.
        toolbar.inflateMenu(editMode ? R.menu.menu_my_ad_image_viewer : R.menu.menu_ad_detail);
        toolbar.setNavigationIcon(2131231397);
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        toolbar.setOnMenuItemClickListener(this::onMenuItemSelected);

        Menu menu = toolbar.getMenu();

        setupFavoriteMenuItem(menu);
        menu.findItem(R.id.menu_action_favorite).setTitle(ResourceStrings.getString(R.string.TR_ANYADIR_FAVORITOS));

        if (editMode) {
            menu.findItem(R.id.menu_action_share).setTitle(ResourceStrings.getString(R.string.TR_COMPARTIR));
        }

        MenuItem vrImagesMenuItem = menu.findItem(R.id.menu_action_cardboard);
        vrImagesMenuItem.setTitle(ResourceStrings.getString(R.string.TR_IMAGENES_VR));
        // The VR images item is given a title but is always hidden here.
        vrImagesMenuItem.setVisible(false);

        // The cast requires the toolbar's parent to be a RelativeLayout; the status bar height
        // becomes its top margin so the toolbar starts below the status bar.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        params.topMargin = getStatusBarHeight();
        toolbar.setLayoutParams(params);
        toolbar.requestLayout();
    }

    /**
     * Must run before toggleFavorite in onFavoriteClicked, because it reads the favorite state
     * that the toggle is about to change.
     */
    private void updateFavoriteAnimation() {
        // Play the animation backwards when the ad is already a favorite
        favoriteAnimation.setSpeed(AppPreferences.getInstance().isFavorite(ad.getId()) ? -2.0f : 1.0f);
        favoriteAnimation.setProgress(0.0f);
        favoriteAnimation.playAnimation();
    }

    /**
     * Reports a page view by deriving a tracking URL from the ad's biurl and fetching it. It
     * returns early while finishing or when biurl is null or empty, and in that case the counter
     * is not incremented.
     */
    private void trackImageSeen(Ad ad, int index) {
        if (isFinishing() || ad.getBiurl() == null || ad.getBiurl().isEmpty()) {
            return;
        }
        imagesSeenCount++;
        // Only the first "/lists" is replaced. Example: a biurl of …/lists?id=7&source_type=feed
        // becomes …/images_seen?id=7&source_type=lightbox&image_url=<page path>&images=3 on the
        // third tracked page.
        String componentsAll = ad.getBiurl().replaceFirst("/lists", "/images_seen");
        // keep the URL up to and including the "&source_type=" parameter name
        int indexClose = componentsAll.indexOf("&source_type=") + 13;
        String imageClickSource = componentsAll.substring(0, indexClose) + "lightbox";
        imageClickSource += "&image_url=" + adapter.getItemPath(index);
        // The local name shadows the counter field: this.imagesSeenCount is the counter, and the
        // local holds the finished URL.
        String imagesSeenCount = imageClickSource + "&images=" + this.imagesSeenCount;
        // The report is made by loading the URL as a 1×1, low-priority bitmap that skips the
        // memory cache.
        RequestOptions myOptions = new RequestOptions()
                .override(1, 1)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.LOW);
        // Glide is bound to the application instance rather than to this activity, and the result
        // goes into an ImageView that is never added to any layout.
        Glide.with(Encuentra24Application.getInstanceOrNull())
                .asBitmap()
                .load(imagesSeenCount)
                .apply(myOptions)
                .into(new ImageView(this));
    }

    /**
     * Builds the adapter and page listener only the first time, since onResume calls this on every
     * resume. The adapter receives videoPlayer as it is at that moment, which is why onResume
     * creates the player before calling this.
     */
    private void setupImageViewer() {
        if (adapter == null) {
            adapter = new ImageAdPagerAdapter(this,
                    this,
                    false,
                    ad,
                    editMode, videoPlayer);
            adapter.setImageUrls(paths);

            final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                    // The player plays only on page 0 and is paused on every other page.
                    if(videoPlayer != null){
                        if(i == 0){
                            videoPlayer.play();
                        }else{
                            videoPlayer.pause();
                        }
                    }

                    // Keeping index current lets onSaveInstanceState and onResume see the visible
                    // page.
                    index = i;
                    photoCountText.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER), i + 1, adapter.getCount()));
                    ImageAdPagerAdapter.PageItem pageItem = adapter.getItem(i);
                    // On a YoutubeItem page, the chrome is hidden only when the adapter has no
                    // player yet. The adapter is then marked initialized, playback resumes and
                    // rotation is left free.
                    if (pageItem instanceof ImageAdPagerAdapter.PageItem.YoutubeItem) {
                        if (!adapter.hasPlayer()) {
                            hideChrome();
                        }
                        adapter.setInitialized(true);
                        adapter.resumePlayback();
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    } else if(pageItem instanceof ImageAdPagerAdapter.PageItem.VideoItem){
                        ImageAdPagerAdapter.PageItem.VideoItem videoItem = (ImageAdPagerAdapter.PageItem.VideoItem) pageItem;
                        nextButton.setVisibility(i + 1 < adapter.getCount() ? View.VISIBLE : View.GONE);
                        beforeButton.setVisibility(i > 0 ? View.VISIBLE : View.GONE);
                        if (!adapter.getPathAt(i).isEmpty()) {
                            Toast.makeText(ImageViewerActivity.this, adapter.getPathAt(i), Toast.LENGTH_SHORT).show();
                        }
                        // The counter's visibility stands in for the chrome state: when it is
                        // hidden, the chrome is shown again and the adapter is marked
                        // uninitialized.
                        if (photoCountText.getVisibility() != View.VISIBLE) {
                            showChrome();
                            adapter.setInitialized(false);

                        }
                        toolbar.setTitle(videoItem.getVideo().getLabel());

                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                    }
                    else {
                        // Plain image pages clear the title, allow any orientation and hide both
                        // arrows.
                        toolbar.setTitle(null);
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        nextButton.setVisibility(View.GONE);
                        beforeButton.setVisibility(View.GONE);
                    }

                    // Every selection is tracked, including the direct calls made from
                    // selectCurrentPage and selectFirstPage.
                    trackImageSeen(ad, i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            };

            viewPager.addOnPageChangeListener(pageListener);

            viewPager.setAdapter(adapter);
            // The placeholder receives index + 1 and the page count, so index 2 with 5 pages
            // passes 3 and 5.
            photoCountText.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER), index + 1, adapter.getCount()));
            if (index != Integer.MIN_VALUE) {
                viewPager.setCurrentItem(index);
                // When index equals the number of paths plus VR images (3 paths, 1 VR image and
                // index 4, for example), onPageSelected is invoked directly through a post to the
                // pager.
                if (index == (paths != null ? paths.size() : 0) + (ad != null ? ad.getVrImages().size() : 0)) {
                    viewPager.post(() -> selectCurrentPage(pageListener));
                }
            } else {
                // With no position, the first page is selected directly once the posted runnable
                // runs on the pager.
                viewPager.post(() -> selectFirstPage(pageListener));
            }

            // With no paths but some VR images, the toolbar starts with the first VR item's label.
            if ((paths == null || paths.isEmpty()) && ad != null && !ad.getVrImages().isEmpty()) {
                toolbar.setTitle(((VRImageVideo) ad.getVrImages().get(0)).getLabel());
            }
        }
    }

    /**
     * Counts how many of the four action layouts are VISIBLE. updateContactVisibility calls it
     * last, once the other visibilities are final. With safe shopping, call and whatsapp shown and
     * chat hidden, the count is 3, which is above 2 and hides the safe-shopping button text.
     */
    private long countVisibleActions() {
        return Stream.of(safeShoppingLayout, callLayout, whatsappLayout, chatLayout)
                .map(new VisibilityGetter())
                .filter(Predicate.isEqual(View.VISIBLE))
                .count();
    }

    /**
     * Reads the platform status_bar_height dimension and returns 0 when that resource is not
     * found.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onCallObtained(String apiResponseKey, ApiResponse apiResponse) {

    }

    @Override
    public void onError(ServiceError error) {

    }

    /**
     * Releases the player, then pauses rendering and shuts down every VR panorama and VR video
     * view the adapter holds, all before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        if(videoPlayer != null){
            videoPlayer.release();
        }
        if (adapter != null) {
            List<VrPanoramaView> vrPanoramas = adapter.getVrPanoramas();
            if (vrPanoramas != null) {
                for (VrPanoramaView vrPanoramaView : vrPanoramas) {
                    vrPanoramaView.pauseRendering();
                    vrPanoramaView.shutdown();
                }
            }
            List<VrVideoView> vrVideoViews = adapter.getVrVideoViews();
            if (vrVideoViews != null) {
                for (VrVideoView vrVideoView : vrVideoViews) {
                    vrVideoView.pauseRendering();
                    vrVideoView.shutdown();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses playback; onResume restarts it only when page 0 is current.
        System.gc();
        if(videoPlayer != null){
            videoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_INDEX")) {
            index = savedInstanceState.getInt("EXTRA_INDEX", Integer.MIN_VALUE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The player is created once and then reused. This path is skipped when there is no ad.
        if(this.ad != null && this.ad.hasMainVideo() && videoPlayer == null){
            // The player is obtained from the application instance and prepared with the ad's main
            // video URI.
            videoPlayer = Encuentra24Application.getInstanceOrNull().getImageConfig();
            videoPlayer.setMediaItem(MediaItem.fromUri(this.ad.getMainVideo()));
            videoPlayer.prepare();

        }

        // Playback restarts on resume only while the first page is showing.
        if(videoPlayer != null && index == 0){
            videoPlayer.play();
        }

        // An ad with neither paths nor VR images gets an error dialog that finishes the activity;
        // otherwise the pager is set up, and only the first call does any work.
        if ((paths == null || paths.size() == 0)
                && (ad != null && ad.getVrImages().isEmpty())) {
            DialogUtils.showErrorDialogWithActivityToFinish(this,
                    ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_CARGAR_IMAGEN));
        } else {
            setupImageViewer();
        }
    }

    /**
     * Returns RESULT_OK with the pressed action's code under EXTRA_KEY_INTENT_BUTTON_CLICKED, then
     * closes. The codes are chat 1, call 2, whatsapp 3, safe shopping 4 and the more menu 5.
     */
    private void finishWithButton(int buttonId) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_INTENT_BUTTON_CLICKED", buttonId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Pairs with onRestoreInstanceState, which reads the same EXTRA_INDEX key.
        outState.putInt("EXTRA_INDEX", index);
        super.onSaveInstanceState(outState);
    }

    private void showLoadError() {
        DialogUtils.showErrorDialogWithActivityToFinish(this,
                ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                ResourceStrings.getString(R.string.TR_ERROR_INESPERADO));
    }

    /**
     * Reconnect handler: it dismisses the dialog and retries the same request, which opens a new
     * dialog if the network is still unavailable.
     */
    private void retryLaunchService2(final NetworkConnectionDialog dialog, final ApiRequest apiRequest, final ResponseCache responseCache, final ResponseCallback responseCallback, final View view) {
        dialog.dismiss();
        launchService(apiRequest, responseCache, responseCallback);
    }

    @Override
    protected void launchService(ApiRequest apiRequest, ResponseCache responseCache, ResponseCallback responseCallback) {
        // With a network, the request runs through a NetworkService built on the given cache;
        // without one, the progress dialog is dropped and a retry dialog is offered.
        if (NetworkUtils.isNetworkAvailable(this)) {
            NetworkService networkService = new NetworkService(responseCache);
            networkService.execute(apiRequest, responseCallback);
        } else {
            dismissProgressDialog();
            final NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            dialog.setReconnectListener((final View view) -> this.retryLaunchService2(dialog, apiRequest, responseCache, responseCallback, view));
            // A DialogFragment shown after state has been saved throws IllegalStateException, so
            // the dialog is shown only while savedInstanceStateDone is false.
            if (!savedInstanceStateDone) {
                dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    /**
     * Calls the listener as if the pager had selected the page at index, so the title, chrome,
     * arrows and tracking are applied to it.
     */
    private void selectCurrentPage(final ViewPager.OnPageChangeListener pageListener){
        pageListener.onPageSelected(index);
    }

    /**
     * Calls the listener for page 0, with the same effect as a real selection of the first page.
     */
    private static void selectFirstPage(final ViewPager.OnPageChangeListener pageListener){
        pageListener.onPageSelected(0);
    }

    /**
     * Animates from the state before the toggle, toggles the favorite with "lightbox" as the
     * source, then broadcasts the change.
     */
    private void onFavoriteClicked(final View view) {
        updateFavoriteAnimation();
        AppPreferences.getInstance().toggleFavorite(ad.getId(), ImageViewerActivity.this, ad.getBiurl(), "lightbox");
        sendFavoriteRefreshBroadcast();
    }

    private void onShoperiaClicked(final View view) {
        String url = ad.getShoperiaUlr();
        LaunchUtilsBase.launchURL(this, url);
    }

    private void onChatClicked(final View view) {
        finishWithButton(1);
    }

    private void onCallClicked(final View view) {
        finishWithButton(2);
    }

    private void onWhatsappClicked(final View view) {
        finishWithButton(3);
    }

    private void onSafeShoppingClicked(final View view) {
        finishWithButton(4);
    }

    private void onNextClicked(final View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }

    private void onBeforeClicked(final View view) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
    }

    private void onNavigationClicked(final View view) {
        onBackPressed();
    }

    /**
     * Handles only the more and share items; any other item is ignored, and false is returned in
     * every case.
     */
    private boolean onMenuItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menu_more:
                finishWithButton(5);
                break;
            case R.id.menu_action_share:
                LaunchUtilsBase.shareAdWithImage(this, ad);
                break;
        }
        return false;
    }

    /**
     * Broadcasts ACTION_REFRESH_FAVORITE with the ad id under "AD", the same key the incoming
     * intent used for the parcelable ad.
     */
    private void sendFavoriteRefreshBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.renvarix.encuentra24.ACTION_REFRESH_FAVORITE");
        intent.putExtra("AD", ad.getId());
        sendBroadcast(intent);
    }

    /**
     * The favorite item's action view holds a Lottie animation. It starts selected and on its last
     * frame when the ad is a favorite, and on its first frame otherwise. A click anywhere on the
     * action view toggles the favorite.
     */
    private void setupFavoriteMenuItem(Menu menu) {
        final MenuItem item = menu.findItem(R.id.menu_action_favorite);
        final View view = item.getActionView();
        favoriteAnimation = view.findViewById(R.id.ibtn_add_favorites_lottie);
        favoriteAnimation.setSelected(ad != null && AppPreferences.getInstance().isFavorite(ad.getId()));
        favoriteAnimation.setProgress(favoriteAnimation.isSelected() ? 1.0f : 0.0f);
        view.setOnClickListener(this::onFavoriteClicked);
    }

    @Override
    public void onImageClick() {
        // Tapping an image advances one page and wraps around, so page 3 of 4 goes to page 0.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
    }

    /**
     * Clears the immersive flags and slides the toolbar, counter and gradients back in; the
     * contact bar returns only outside edit mode.
     */
    public void showChrome() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        AnimationUtilsE24.showTop(this, toolbar, null);
        AnimationUtilsE24.showBottom(this, photoCountText, null);
        AnimationUtilsE24.showTop(this, gradientTop, null);
        AnimationUtilsE24.showBottom(this, gradientBottom, null);
        if (!editMode) {
            AnimationUtilsE24.showBottom(this, chatCallEmailLayout, null);
        }
    }

    /**
     * Enters immersive full screen and slides the overlays out. The arrows are hidden at once, and
     * only a video page selection shows them again.
     */
    public void hideChrome() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        AnimationUtilsE24.hideTopGone(this, toolbar, null);
        if (!editMode) {
            AnimationUtilsE24.hideBottom(this, chatCallEmailLayout, null);
        }
        AnimationUtilsE24.hideBottom(this, photoCountText, null);
        AnimationUtilsE24.hideTopGone(this, gradientTop, null);
        AnimationUtilsE24.hideBottom(this, gradientBottom, null);
        nextButton.setVisibility(View.GONE);
        beforeButton.setVisibility(View.GONE);
    }
}
