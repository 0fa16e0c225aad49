/*
 * Sends a fixed set of app events to Facebook App Events, with ad details attached. onCreate
 * starts the Facebook SDK if it is not yet running and builds a fresh AppEventsLogger for that
 * activity. If the launching intent carries a push bundle, it also records the push open. log and
 * flush use whatever logger the latest onCreate built, and they do nothing before the first one.
 * onStop tells the library that the context stopped. Four event types are mapped to parameter
 * bundles, and all others are ignored.
 */
package com.oblera.scm.nextgenapp.tracking.facebook;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventMessage;
import com.oblera.scm.nextgenapp.models.requests.InsertAdRequest;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.tracking.EventLogger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FacebookEventLoggerAdapter implements EventLogger {
    private final String appId;
    /**
     * Replaced on every onCreate, so events go through the logger of the most recently created
     * activity.
     */
    private AppEventsLogger logger;
    private boolean getHash = false;

    public FacebookEventLoggerAdapter(String appId) {
        this.appId = appId;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }

        logger = AppEventsLogger.newLogger(activity);

        Intent intent = activity.getIntent();
        // Extras under the key push mark a launch from a push notification. The intent action is
        // passed along with the bundle.
        Bundle pushBundle = intent.getBundleExtra("push");
        if (pushBundle != null) {
            logger.logPushNotificationOpen(pushBundle, intent.getAction());
        }

        if(getHash) {
            try {
                PackageInfo info = activity.getPackageManager().getPackageInfo("cl.evveria", PackageManager.GET_SIGNATURES);
                for (Signature signature : info.signatures) {
                    MessageDigest md = MessageDigest.getInstance("SHA");
                    md.update(signature.toByteArray());
                    Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
                }
            } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {

            }
        }
    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
        AppEventsLogger.onContextStop();
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onNewAppVersion() {

    }

    @Override
    public void flush() {
        if (logger != null) {
            logger.flush();
        }
    }

    @Override
    public void log(EventMessage message) {
        if (logger == null) {
            return;
        }

        Bundle paramBundle = new Bundle();

        String key = message.getEventType().getKey();

        // There is no default branch, so any event type not listed here is not sent. For example,
        // a CLICK_CALL_MOBILE message with an ad becomes an event carrying the ad's category label
        // as content type and its clean id as content id.
        switch (message.getEventType()) {
            case PAGE_INSERT_AD_SUBMIT:
                InsertAdRequest request = message.getInsertAdRequest();

                // Without a request the event is still logged, just with an empty parameter
                // bundle.
                if (request != null) {
                    paramBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, request.ad.category.label);
                }

                logger.logEvent(key, paramBundle);
                break;
            case PAGE_AD_REPLY_SUBMIT:
            case CLICK_CALL_MOBILE:
            case CLICK_SMS_MOBILE:
                // The three contact events share one mapping, and a null ad again gives an empty
                // bundle.
                Ad ad = message.getAd();

                if (ad != null) {
                    paramBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, ad.category.label);
                    paramBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, ad.getCleanId());
                }

                logger.logEvent(key, paramBundle);
                break;
        }
    }
}
