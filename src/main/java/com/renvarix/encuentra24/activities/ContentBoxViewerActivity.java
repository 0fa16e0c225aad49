/*
 * Shows legal, about or help content as HTML in a WebView, chosen by the CONTENT_BOX_MODE extra.
 * onCreate reads the mode, hides and configures the WebView, then calls loadContent. loadContent
 * requests the matching content type with this activity as the callback. Results are moved to the
 * UI thread. A CONTENT_BOX response that is ok and is a ContentResponse makes the WebView visible
 * and loads its HTML, while errors only close the progress dialog. onResume tracks the screen for
 * the same mode.
 */
package com.renvarix.encuentra24.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.DialogUtils;

import app.analytics.Analytics;

import api.NetworkService;
import api.ResponseCallback;
import api.ApiResponse;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import errors.ServiceError;

import resources.ResourceStrings;


public class ContentBoxViewerActivity extends BaseDeepLinkActivity implements ResponseCallback {

    private WebView contentWebView;
    /**
     * Mode 0, 1 or 2 selects the page. A missing extra gives -1, which both switches send to the
     * error dialog that finishes the activity.
     */
    private int contentBoxMode;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The base class menu is built for every mode except 1 (about), which keeps an empty menu.
        // The return value of super is ignored and true is always returned.
        if (contentBoxMode != 1)
        {
            super.onCreateOptionsMenu(menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_box);

        Intent intent = getIntent();
        contentBoxMode = intent.getIntExtra("CONTENT_BOX_MODE", -1);

        contentWebView = findViewById(R.id.contet_box_webview);
        // Kept hidden until content arrives, so an empty WebView is never shown.
        contentWebView.setVisibility(View.GONE);
        contentWebView.setBackgroundColor(Color.TRANSPARENT);
        contentWebView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        loadContent();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Track the screen for the current mode
        switch (contentBoxMode) {
            case 0: // legal info
                Analytics.getInstance().trackScreen("LEGAL_INFO");
                Analytics.trackScreen(this, "LEGAL_INFO");
                break;
            case 1: // about
                Analytics.getInstance().trackScreen("ABOUT");
                Analytics.trackScreen(this, "ABOUT");
                break;
            case 2: // help
                Analytics.getInstance().trackScreen("HELP");
                Analytics.trackScreen(this, "HELP");
                break;
            default:
                DialogUtils.showErrorDialogWithActivityToFinish(this, null, ResourceStrings.getString(R.string.TR_ERROR_INESPERADO));
        }
    }

    private void loadContent() {

        String type;

        switch (contentBoxMode) {
            case 0: // legal info
                type = "content_legal_app";
                break;
            case 1: // about
                type = "content_acerca_app";
                break;
            case 2: // help
                type = "content_ayuda_app";
                break;
            default:
                // Returns before any request, so no progress dialog is opened for an invalid mode.
                DialogUtils.showErrorDialogWithActivityToFinish(this, null, ResourceStrings.getString(R.string.TR_ERROR_INESPERADO));
                return;
        }

        showProgressDialog(false);
        NetworkService service = new NetworkService(new ContentDataSource());
        service.setCacheTtl(86400000l);
        service.execute(new ContentRequest(type), this);
    }

    @Override
    public void onCallObtained(String s, ApiResponse apiResponse) {
        runOnUiThread(() -> handleContentResponse(s,apiResponse));
    }

    private void handleContentResponse(String type, ApiResponse apiResponse){

        // Other types return early without closing the progress dialog.
        if(!("CONTENT_BOX".equals(type))) {
            return;
        }

        dismissProgressDialog();
        if(apiResponse.isOk() && apiResponse instanceof ContentResponse){
            contentWebView.setVisibility(View.VISIBLE);
            contentWebView.loadDataWithBaseURL("", ((ContentResponse) apiResponse).getHtml(), "text/html; charset=utf-8", null, null);
        }
    }

    @Override
    public void onError(ServiceError serviceError) {
        // Failures only close the dialog; the WebView stays hidden and no message is shown.
        runOnUiThread(()-> dismissProgressDialog());
    }
}
