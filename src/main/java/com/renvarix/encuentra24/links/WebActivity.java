/*
 * Shows either a web page or a server-supplied HTML block in a WebView, chosen by intent extras
 * read in onCreate. In normal mode the target is loaded directly, and a progress dialog stays up
 * until CustomWebViewClient reports the page finished. In content-box mode the HTML is fetched
 * with a NetworkService, delivered to onCallObtained and rendered on the UI thread. Each link
 * tapped inside it then goes to openDeepLink, which asks the server to resolve the URL and either
 * opens a matching app screen or passes the URL to LaunchUtilsBase.launchURL.
 */
package com.renvarix.encuentra24.links;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cl.evveria.R;

import app.bridge.AppDefaults;
import app.bridge.AppPreferences;
import app.dialog.NetworkConnectionDialog;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.DeepLink;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import util2.NetworkUtils;

import resources.ResourceStrings;

import deeplink.ApiRequest;
import deeplink.DeepLinkResponse;
import deeplink.HttpTransport;

import errors.ServiceError;

public class WebActivity extends BaseDeepLinkActivity implements ResponseCallback, DeepLink.DeepLinkCallbacks {

    /**
     * Intent extra key whose string value becomes targetUrl in onCreate.
     */
    private static final String TARGET_URL = "TARGET_URL";
    private WebView webView;
    private String targetUrl;
    /**
     * Set from the "isContentBox" extra; it chooses between fetching HTML and loading targetUrl,
     * and decides whether link taps are intercepted.
     */
    private boolean isContentBox = false;
    /**
     * Only loadTargetUrl assigns it, so in content-box mode it stays null and hideProgress does
     * nothing.
     */
    private ProgressDialog progressDialog;
    /**
     * URL last passed to openDeepLink; onDeepLinkObtained reads it after the asynchronous reply,
     * so it must be set before the request starts.
     */
    private String currentUrl;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(ServiceError serviceError) {
        // A service failure, whether from the content box or a link lookup, only closes the base
        // class's progress dialog and shows nothing else.
        dismissProgressDialog();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    private void retryDeepLink(NetworkConnectionDialog dialog, String url, View view) {
        // Calling openDeepLink again re-checks connectivity, so a device that is still offline
        // gets a fresh dialog.
        dialog.dismiss();
        openDeepLink(url);
    }

    private void onDeepLinkObtained(ApiResponse apiResponse) {
        dismissProgressDialog();
        if (apiResponse.isOk()) {
            final DeepLink deepLink = ((DeepLinkResponse) apiResponse).getDeepLink();
            if (deepLink != null) {
                deepLink.setContext(this);
                deepLink.setDeepLink(currentUrl);
                // With a country already stored, the link opens at once. Without one, a link with
                // country id 0 and no AppDefaults.requestCode is saved as pending and the user is
                // sent to pick a country. Any other link asks the DeepLink to fetch its country.
                if (AppPreferences.getInstance().getCurrentCountry() != null) {
                    deepLink.launchActivity();
                } else {
                    if (deepLink.getCountryId() == 0 && AppDefaults.requestCode == null) {
                        AppPreferences.getInstance().setPendingDeepLink(currentUrl);
                        LaunchUtilsBase.launchSelectCountryActivity(this);
                    } else {
                        deepLink.launchGetCountryService();
                    }
                }
            }
        } else {
            // A non-OK response means the server did not resolve the link, so the raw URL is
            // opened instead.
            LaunchUtilsBase.launchURL(this, currentUrl);
        }
    }

    private void openDeepLink(String url) {
        this.currentUrl = url;
        if (!NetworkUtils.isConnected(this)) {
            final NetworkConnectionDialog notConnectedDialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
            // The listener captures this dialog and url, so the retry dismisses exactly this
            // dialog and repeats the same request.
            notConnectedDialog.setReconnectListener(view -> WebActivity.this.retryDeepLink(notConnectedDialog, url, view));
            notConnectedDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
        } else {
            showProgressDialog(false);
            NetworkService service = new NetworkService(new HttpTransport());
            // The reply comes back through this activity's onCallObtained or onError, and one of
            // them dismisses the progress dialog.
            service.execute(new ApiRequest(url), WebActivity.this);
        }
    }

    class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
            webView.setBackgroundColor(ContextCompat.getColor(WebActivity.this, R.color.background_grey));
            // Adds a 5% body margin after each load; the trailing void 0 stops the javascript: URL
            // from replacing the page with the assignment's result.
            webView.loadUrl("javascript:document.body.style.margin=\"5%\"; void 0");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            DialogUtils.showErrorDialogWithActivityToFinish(WebActivity.this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_CARGANDO_RECURSO));
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // is on static box
            if (isContentBox) {
                openDeepLink(url);
                return true;
            }
            return false;
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void showContentBox(ApiResponse response) {
        webView.setVisibility(View.VISIBLE);
        // The cast relies on the instanceof check in onCallObtained, which is the only caller.
        webView.loadDataWithBaseURL("", ((ContentResponse) response).getHtml(), "text/html; charset=utf-8", null, null);
    }

    private void fetchContentBox() {
        NetworkService networkService = new NetworkService(new ContentDataSource());
        networkService.setCacheTtl(86400000L);
        networkService.execute(new ContentRequest(targetUrl), WebActivity.this);
    }

    private void loadTargetUrl() {
        // The dialog is indeterminate and cancelable, and it closes in onPageFinished or onPause.
        // targetUrl must already be set by onCreate.
        progressDialog = ProgressDialog.show(this, "", ResourceStrings.getString(R.string.TR_CARGANDO), true, true);
        // A target ending in .pdf is appended, unencoded, to an external viewer address, and that
        // page is loaded instead.
        if (targetUrl.endsWith(".pdf")) {
            webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + targetUrl);
        } else {
            webView.loadUrl(targetUrl);
        }
    }


    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(2131231397);
        if ("content_plans_features_app".equals(targetUrl)) {
            getSupportActionBar().setTitle(ResourceStrings.getString(R.string.TR_COMO_VENDER_MAS_RAPIDO));
        }
    }

    @Override
    public void onCallObtained(String endpoint, ApiResponse apiResponse) {
        // Callbacks may arrive off the main thread, so both branches post to the UI thread before
        // touching views. A content-box reply that is not OK or not a ContentResponse is dropped,
        // and other endpoints are ignored.
        if ("CONTENT_BOX".equals(endpoint)) {
            if (apiResponse.isOk() && apiResponse instanceof ContentResponse) {
                runOnUiThread(() -> WebActivity.this.showContentBox(apiResponse));
            }
        } else if ("URL_INFO".equals(endpoint)) {
            runOnUiThread(() -> WebActivity.this.onDeepLinkObtained(apiResponse));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Intent openingIntent = getIntent();
        if (openingIntent != null) {
            if (openingIntent.hasExtra(TARGET_URL)) {
                targetUrl = openingIntent.getStringExtra(TARGET_URL);
            }
            if (openingIntent.hasExtra("isContentBox")) {
                isContentBox = openingIntent.getBooleanExtra("isContentBox", false);
            }
        }
        // Must run after the extras are read, because it checks targetUrl to choose a custom
        // title.
        setupToolbar();
        webView = findViewById(R.id.web_activity_browser);
        // JavaScript must be enabled for the margin script in onPageFinished; the viewport,
        // overview, scale 50 and far-zoom settings fit wide pages to the screen and allow pinch
        // zoom.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setInitialScale(50);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Set before the first load so page-finish handling and link interception apply from the
        // start.
        webView.setWebViewClient(new CustomWebViewClient());
        if (isContentBox) {
            fetchContentBox();
        } else {
            loadTargetUrl();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the load dialog when the activity leaves the foreground, even if the page is
        // still loading.
        hideProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
