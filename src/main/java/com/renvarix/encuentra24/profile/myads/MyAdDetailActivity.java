/*
 * Shows one of the user's ads in a fragment and refreshes it after edits. The fragment reports
 * back through the listener methods. An update, a sold mark and a not-sold mark all run
 * onAdUpdated, which shows a non-cancelable progress dialog, fetches the user's ads and looks for
 * the same id. The future chain then handles the found ad, maps failures, and ends by hiding the
 * progress dialog. The static helpers take the activity as a parameter and do their view work on
 * the UI thread, since the future may complete on another thread.
 */
package com.renvarix.encuentra24.profile.myads;

import android.os.Bundle;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java9.util.concurrent.CompletableFuture;
import java9.util.stream.StreamSupport;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import app.api.userads.UserAdsIndexRequest;
import app.api.userads.UserAdsParser;
import app.api.userads.UserAdsResponse;
import errors.ServiceError;
import myads.callbacks.ActivityErrorConsumer;
import myads.callbacks.ActivityErrorMapper;
import myads.callbacks.AdResultConsumer;
import resources.ResourceStrings;

/**
 * Hosts MyAdDetailFragment for one of the user's ads (extra "AD", list type under
 * EXTRA_MY_ADS_TYPE). After a change the ad is loaded again from the user's ads and the detail is
 * shown anew.
 */
public class MyAdDetailActivity extends BaseDeepLinkActivity implements MyAdDetailFragment.AdDetailListener {

    /**
     * Replaced by updateAd after a reload; its id is what each reload searches for.
     */
    private Ad ad;
    private String myAdsType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ad_detail);
        ad = getIntent().getParcelableExtra("AD");
        myAdsType = getIntent().getStringExtra(LaunchUtilsBase.EXTRA_MY_ADS_TYPE);
        // On recreation the fragment manager restores the fragment, so it is not added twice.
        if (savedInstanceState == null) {
            showAd();
        }
    }

    private void showAd() {
        // Allowing state loss lets a reload that finishes while the activity is stopped commit
        // without throwing; such a change may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_my_ad_detail, MyAdDetailFragment.newInstance(ad, myAdsType))
                .commitAllowingStateLoss();
    }

    /** Loads the ad again from the user's ads; completes exceptionally when it is no longer there. */
    private CompletableFuture loadAd() {
        final CompletableFuture future = new CompletableFuture();
        // Captures the current ad's id, so the search uses the id as it was when the reload began.
        final AdMatchCallback match = new AdMatchCallback(ad.getId());
        new NetworkService(new UserAdsParser()).execute(new UserAdsIndexRequest(0), new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse response) {
                if (response.isOk() && response instanceof UserAdsResponse) {
                    // Any ad in the list with the same id completes the future. If none matches,
                    // the future fails with the response's message, so an ad no longer in the list
                    // ends as an error.
                    StreamSupport.stream(((UserAdsResponse) response).getAds())
                            .filter(new AdPredicate(match))
                            .findAny()
                            .ifPresentOrElse(future::complete,
                                    () -> future.completeExceptionally(new IllegalStateException(response.getMessage())));
                } else {
                    // A failed response, or one of an unexpected type, also fails the future.
                    future.completeExceptionally(new IllegalStateException(response.getMessage()));
                }
            }

            @Override
            public void onError(ServiceError error) {
                // Transport errors fail the future too, so every outcome completes it exactly
                // once.
                future.completeExceptionally(new IllegalStateException(error.getMessage()));
            }
        });
        return future;
    }

    @Override
    public void extendAd() {
        LaunchUtilsBase.launchEditAdOption(this, ad, true);
    }

    @Override
    public void showLoading(boolean cancelable) {
        showProgressDialog(cancelable);
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onAdUpdated() {
        // False keeps the dialog from being cancelable while the reload runs.
        showLoading(false);
        // The chain runs in this order: handle the found ad, turn any failure into a value, then
        // run on completion whether or not there was a failure.
        loadAd().thenAccept(new AdResultConsumer(this))
                .exceptionally(new ActivityErrorMapper(this))
                .whenComplete(new ActivityErrorConsumer(this));
    }

    @Override
    public void markSold(Ad ad) {
        // The ad passed in is ignored; the screen reloads by its own ad's id.
        onAdUpdated();
    }

    @Override
    public void markNotSold(Ad ad) {
        onAdUpdated();
    }

    public static void updateAd(MyAdDetailActivity activity, Ad ad) {
        activity.runOnUiThread(() -> {
            // Both steps run on the UI thread, so the fragment is rebuilt with the new ad.
            activity.ad = ad;
            activity.showAd();
        });
    }

    public static Object handleError(MyAdDetailActivity activity, Throwable error) {
        // Shows the generic loading error, not the failure's own message.
        activity.runOnUiThread(() -> DialogUtils.showErrorDialog(activity,
                ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)));
        // Returns null as the replacement value, so the chain continues normally after a failure.
        return null;
    }

    public static void onLoadComplete(MyAdDetailActivity activity, Object result, Throwable error) {
        // Hides the dialog whatever the outcome, because this step gets both the result and the
        // error.
        activity.runOnUiThread(activity::hideLoading);
    }

    /** Matches the ad this screen shows, by id. */
    public static final class AdMatchCallback {
        private final long adId;

        AdMatchCallback(long adId) {
            this.adId = adId;
        }

        public static boolean matchesAd(AdMatchCallback callback, Ad ad) {
            // Compares the two ids directly as numbers.
            return ad.getId() == callback.adId;
        }
    }
}
