/*
 * Base activity that installs a custom back button in the action bar, manages a GIF progress
 * dialog, and resolves incoming deep links. A link arriving in onNewIntent, or left pending in
 * AppPreferences, goes through handleDeepLink and loadDeepLinkData, which shows progress and runs
 * an ApiRequest with this activity as ResponseCallback. A URL_INFO reply comes back on the UI
 * thread to onUrlInfoObtained, which opens the target, asks for a country, or opens the raw URL,
 * while onError may reopen country selection. onActivityResult resumes a pending deep link or chat
 * after login or registration. The deepLinkUrl and stateSaved fields carry state between these
 * steps, and the locale receiver is registered from onStart to onStop.
 */
package com.renvarix.encuentra24.activities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import cl.evveria.R;

import com.zenmeren.commons.BaseActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.DeepLink;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;
import com.renvarix.encuentra24.utils.LoginUtils;

import java9.util.Optional;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.dialog.NetworkConnectionDialog;

import app.analytics.Analytics;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;

import tracking.DeepLinkTracker;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import deeplink.ApiRequest;
import deeplink.DeepLinkResponse;
import deeplink.HttpTransport;

import errors.ServiceError;

public abstract class Encuentra24BaseActivity extends BaseActivity implements ResponseCallback {

    /**
     * URL of the deep link being resolved; set by handleDeepLink and read in onUrlInfoObtained,
     * both to attach to the DeepLink and to pass to launchURL when the lookup fails.
     */
    private String deepLinkUrl;
    /**
     * Passed as the cache TTL of each deep-link lookup in loadDeepLinkData; 86400000 = 24 × 60 ×
     * 60 × 1000.
     */
    private final int cacheDuration = 86400000;

    private ActionBar actionBar;
    private ProgressDialog progressDialog;
    private AlertDialog gifProgressDialog;
    private TextView backButtonView;
    /**
     * True from onSaveInstanceState until the next onResume; while it is set, onBackClicked
     * ignores taps so finish() is not called after state has been saved.
     */
    private boolean stateSaved;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate.
        this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        // Only on recreation: restores the login state that onSaveInstanceState wrote through
        // fillSaveInstance.
        if (savedInstanceState != null) {
            LoginUtils.getInstance().restoreFromInstance(savedInstanceState);
        }
        actionBar = getSupportActionBar();
        // A blank value makes setActionBarSubtitle clear the action bar title to null.
        setActionBarSubtitle("");
        Analytics.getInstance().register(this);
        // Inflated with no parent and only set as the action bar's custom view; setupBackActionBar
        // decides later whether that custom view is shown.
        this.backButtonView = (TextView) View.inflate(this, R.layout.layout_back_actionbar, null);
        if (backButtonView != null) {
            this.backButtonView.setOnClickListener(this::onBackClicked);
            this.backButtonView.setText(ResourceStrings.get(R.string.TR_ATRAS));
        }
        if (actionBar != null) {
            actionBar.setCustomView(backButtonView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the flag set in onSaveInstanceState so the back button can finish the activity
        // again.
        stateSaved = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    public void onPause() {
        System.gc();
        super.onPause();
    }

    protected void setupBackActionBar() {
        // setActionBarTitle(null) hides the custom view and sets a one-space subtitle, so when
        // both the back view and action bar exist the custom view is turned back on; with no back
        // view the localized back text becomes the subtitle instead.
        setActionBarSubtitle(null);
        if (this.backButtonView != null && this.actionBar != null) {
            setActionBarTitle(null);
            this.actionBar.setDisplayShowCustomEnabled(true);
        } else {
            setActionBarTitle(ResourceStrings.get(R.string.TR_ATRAS));
        }
        setHomeUpEnabled(true);
    }

    protected ActionBar getActionBarCompat() {
        return actionBar;
    }

    protected void showProgressDialogWithMessage(String title, String message) {
        this.showProgress(title, message, true);
    }

    /**
     * Does nothing while the activity is finishing; each dialog reference is set to null after it
     * is dismissed.
     */
    protected void dismissProgressDialog() {
        if (!isFinishing()) {
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
                this.progressDialog = null;
            }
            if (this.gifProgressDialog != null && this.gifProgressDialog.isShowing()) {
                this.gifProgressDialog.dismiss();
                this.gifProgressDialog = null;
            }
        }
    }

    @Override
    public void onError(ServiceError error) {
        // Any service error is handled on the UI thread by dismissing progress and possibly
        // reopening country selection.
        runOnUiThread(this::redirectToCountrySelection);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1010: login, 1011: register
        if (requestCode != StaticResources.REQUEST_REGISTER && requestCode != StaticResources.REQUEST_LOGIN) {
            // Country-selection result: code 2 dismisses progress and restarts the app; otherwise,
            // with no stored country the activity finishes, and with one it goes to the base
            // handling.
            if (requestCode == LaunchUtilsBase.RC_REQUEST_SELECT_COUNTRY) {
                if (resultCode == 2) {
                    dismissProgressDialog();
                    LoginUtils.restartApp(this, true);
                } else if( AppPreferences.getInstance().getCurrentCountry() == null ) {
                    finish();
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            User user = LoginUtils.getInstance().getCurrentUser();
            if (user != null) {
                if (AppPreferences.getInstance().getPendingDeepLink() != null) {
                    handleDeepLink(AppPreferences.getInstance().getPendingDeepLink());
                    AppPreferences.getInstance().setPendingDeepLink(null);
                } else if (AppPreferences.getInstance().getPendingChat() != null) {
                    Ad ad = AppPreferences.getInstance().getPendingChat();
                    String biSourceType = AppPreferences.getInstance().getPendingBiSourceType();
                    AppPreferences.getInstance().setPendingChat(null);
                    AppPreferences.getInstance().setPendingBiSourceType(null);
                    LaunchUtilsBase.launchChatActivity(this, null, ad, biSourceType);
                }
            }

            if (user != null) {
                // The user id, mapped through LongToStringFunction, becomes the analytics label; a
                // null id gives an empty label.
                String label = (String) Optional.ofNullable(user.getId()).map(new LongToStringFunction()).orElse("");
                // Only REQUEST_LOGIN and REQUEST_REGISTER reach this branch, so anything other
                // than login is logged as registration.
                String event = requestCode == StaticResources.REQUEST_LOGIN ? "USER_LOGIN_FROM_PROFILE" : "USER_REGISTER_FROM_PROFILE";
                Analytics.getInstance().logEvent("USER", event, label);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            //anular pending chat
            AppPreferences.getInstance().setPendingChat(null);
            AppPreferences.getInstance().setPendingBiSourceType(null);
            // A cancelled login or registration is also passed to the base class; any other result
            // code for those requests is ignored.
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCallObtained(String method, ApiResponse response) {
        // Only URL_INFO replies are handled, and runOnUiThread keeps the UI work on the main
        // thread whichever thread delivers the callback.
        if ("URL_INFO".equals(method)) {
            this.runOnUiThread(() -> this.onUrlInfoObtained(response));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The login state written here is what onCreate reads back through restoreFromInstance
        // when the activity is recreated.
        LoginUtils.getInstance().fillSaveInstance(outState);
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        // Paired with the unregister in onStop, so country and language broadcasts arrive only
        // while the activity is started.
        registerLocaleReceiver();
        super.onStart();
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localeChangeReceiver);
        super.onStop();
    }

    /**
     * Online, shows progress and starts the lookup with this activity as callback; offline, shows
     * a retry dialog whose button dismisses it and calls this method again with the same link.
     */
    private void loadDeepLinkData(String deepLink) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            showProgressDialogWithMessage(null, ResourceStrings.get(R.string.TR_CARGANDO));
            NetworkService service = new NetworkService(new HttpTransport());
            service.setCacheTtl(cacheDuration);
            service.execute(new ApiRequest(deepLink), this);
        } else {
            NetworkConnectionDialog networkDialog = NetworkConnectionDialog.newInstance(ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            networkDialog.setReconnectListener(v -> this.retryConnection(networkDialog, deepLink, v));
            networkDialog.show(this.getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    private void retryConnection(NetworkConnectionDialog dialog, String s, View v) {
        dialog.dismiss();
        loadDeepLinkData(s);
    }

    /**
     * Writes the text to the action bar's subtitle, not its title, and hides the custom back view;
     * blank input becomes a single space.
     */
    private void setActionBarTitle(String title) {
        ActionBar supportActionBar = this.actionBar;
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setDisplayShowCustomEnabled(false);
        if( StringUtils.isBlank(title) ) {
            supportActionBar.setSubtitle(" ");
        } else {
            supportActionBar.setSubtitle(title);
        }
    }

    /**
     * Writes the text to the action bar's title; blank input sets the title to null.
     */
    private void setActionBarSubtitle(String subTitle) {
        ActionBar supportActionBar = this.actionBar;
        if (supportActionBar == null) {
            return;
        }
        if( StringUtils.isBlank(subTitle) ) {
            supportActionBar.setTitle(null);
        } else {
            supportActionBar.setTitle(subTitle);
        }
    }

    private void setHomeUpEnabled(boolean enabled) {
        if (getActionBarCompat() != null) {
            getActionBarCompat().setDisplayHomeAsUpEnabled(enabled);
            getActionBarCompat().setDisplayShowHomeEnabled(enabled);
        }
    }

    private void registerLocaleReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_COUNTRY_SET");
        intentFilter.addAction("com.renvarix.encuentra24.ACTION_LANGUAGE_SET");
        LocalBroadcastManager.getInstance(this).registerReceiver(localeChangeReceiver, intentFilter);
    }

    /**
     * Either action shows a new progress dialog and restarts the app; the restart flag is the
     * inverse of the fromDeepLink extra, which defaults to false, so a broadcast without it passes
     * true.
     */
    private final BroadcastReceiver localeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.renvarix.encuentra24.ACTION_LANGUAGE_SET".equals(intent.getAction()) || "com.renvarix.encuentra24.ACTION_COUNTRY_SET".equals(intent.getAction())) {
                refreshGifProgressDialog(Encuentra24BaseActivity.this, false);
                boolean fromDeepLink = intent.getBooleanExtra("fromDeepLink", false);
                LoginUtils.restartApp(Encuentra24BaseActivity.this, !fromDeepLink);
            }
        }
    };

    /**
     * Logs the URL at error level and stores it for onUrlInfoObtained before starting the lookup.
     */
    private void handleDeepLink(String url) {
        Log.e("getDeepLink", url);
        this.deepLinkUrl = url;
        loadDeepLinkData(url);
    }

    /**
     * An ok response is cast to DeepLinkResponse, and a null DeepLink only dismisses progress.
     * With a stored country the target opens directly. With none, a link whose country id is 0 is
     * saved as pending and country selection opens, but only when AppDefaults.requestCode is null;
     * otherwise the link's country is looked up. A failed response opens the raw URL.
     */
    private void onUrlInfoObtained(ApiResponse response) {
        this.dismissProgressDialog();
        if (response.isOk()) {
            DeepLink deepLink = ((DeepLinkResponse) response).getDeepLink();
            if (deepLink != null) {
                deepLink.setContext(this);
                deepLink.setDeepLink(this.deepLinkUrl);
                if( AppPreferences.getInstance().getCurrentCountry() != null ) {
                    deepLink.launchActivity();
                } else if ( deepLink.getCountryId() == 0 && AppDefaults.requestCode == null) {
                    AppPreferences.getInstance().setPendingDeepLink(deepLinkUrl);
                    LaunchUtilsBase.launchSelectCountryActivity(this);
                } else {
                    deepLink.launchGetCountryService();
                }
            }
        } else {
            LaunchUtilsBase.launchURL(this, this.deepLinkUrl);
        }
    }

    private void onBackClicked(View v) {
        if (! this.stateSaved) {
            this.finish();
        }
    }

    /**
     * Country selection is reopened only when a country is already stored and
     * AppDefaults.requestCode is null.
     */
    private void redirectToCountrySelection() {
        dismissProgressDialog();
        if( AppPreferences.getInstance().getCurrentCountry() != null && AppDefaults.requestCode == null) {
            LaunchUtilsBase.launchSelectCountryActivity(this);
        }
    }

    /**
     * Any earlier dialog is dismissed first, and exceptions thrown while showing are caught and
     * printed instead of propagating.
     */
    private void showProgress(String title, String message, boolean cancelable) {
        this.dismissProgressDialog();
        try {
            if (!isFinishing()) {
                showGifProgressDialog(cancelable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog's window background is made transparent, so only the inflated layout is visible.
     */
    private void showGifProgressDialog(boolean cancelable) {
        AlertDialog gifDialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setView(R.layout.dialog_e24_progressdialog)
                .setCancelable(cancelable)
                .show();
        this.gifProgressDialog = gifDialog;
        gifDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String action = intent.getAction();
            String data = intent.getDataString();
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                Uri uri = intent.getData();
                DeepLinkTracker.trackOpenedLink(getApplicationContext(), uri);
                handleDeepLink(data);
            } else if (AppPreferences.getInstance().getPendingDeepLink() != null) {
                handleDeepLink(AppPreferences.getInstance().getPendingDeepLink());
                AppPreferences.getInstance().setPendingDeepLink(null);
            }
        } else if (AppPreferences.getInstance().getPendingDeepLink() != null) {
            handleDeepLink(AppPreferences.getInstance().getPendingDeepLink());
            AppPreferences.getInstance().setPendingDeepLink(null);
        }
    }

    /**
     * Used by the broadcast receiver; unlike showProgress it does not dismiss a dialog first, and
     * the new dialog replaces the stored reference.
     */
    static void refreshGifProgressDialog(Encuentra24BaseActivity baseActivity, boolean cancelable) {
        baseActivity.showGifProgressDialog(cancelable);
    }
}
