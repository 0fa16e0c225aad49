/*
 * Shows one of three text pages (legal info, about or help), chosen by the CONTENT_BOX_MODE extra.
 * onCreate reads the mode, binds the text view and calls loadContent. loadContent sets the
 * collapsing toolbar title and requests the matching content type through a NetworkService, with
 * this activity as the callback. The result arrives in onCallObtained or onError and is moved to
 * the UI thread. There the progress dialog closes and, on success, the HTML is rendered into the
 * text view. onResume records the screen name for the same mode.
 */
package com.renvarix.encuentra24.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.google.android.material.appbar.CollapsingToolbarLayout;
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


public class AcercaActivity extends BaseDeepLinkActivity implements ResponseCallback {

    private TextView contentTextView;
    /**
     * Mode from the intent: 0 legal, 1 about, 2 help. It is -1 when the extra is missing, and both
     * switches send that value to the error dialog that finishes the activity.
     */
    private int contentBoxMode;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding any items leaves the options menu empty, so only the home
        // button is handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow set in setupToolbar arrives as android.R.id.home and simply closes this
            // screen.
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
        setContentView(R.layout.activity_acerca);

        setupToolbar();

        Intent intent = getIntent();
        contentBoxMode = intent.getIntExtra("CONTENT_BOX_MODE", -1);

        contentTextView = findViewById(R.id.contet_box_webview);

        // Runs after contentTextView is bound, because the response handler writes into it.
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
                // Reached for any mode other than 0, 1 or 2, including the -1 default; loadContent
                // takes the same branch during onCreate.
                DialogUtils.showErrorDialogWithActivityToFinish(this, null, ResourceStrings.getString(R.string.TR_ERROR_INESPERADO));
        }
    }

    private void setupToolbar() {

        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_white_24px);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadContent() {

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        String type;

        switch (contentBoxMode) {
            case 0: // legal info
                collapsingToolbarLayout.setTitle(ResourceStrings.getString(R.string.TR_INFORMACION_LEGAL));
                type = "content_legal_app";
                break;
            case 1: // about
                collapsingToolbarLayout.setTitle(ResourceStrings.getString(R.string.TR_NUESTRA_HISTORIA));
                type = "content_acerca_app";
                break;
            case 2: // help
                // Help sets no collapsing toolbar title; only modes 0 and 1 set one.
                type = "content_ayuda_app";
                break;
            default:
                DialogUtils.showErrorDialogWithActivityToFinish(this, null, ResourceStrings.getString(R.string.TR_ERROR_INESPERADO));
                return;
        }

        // The progress dialog opened here is closed in handleContentResponse or onError.
        showProgressDialog(false);
        NetworkService service = new NetworkService(new ContentDataSource());
        service.setCacheTtl(86400000l);
        service.execute(new ContentRequest(type), this);
    }

    @Override
    public void onCallObtained(String s, ApiResponse apiResponse) {
        // The view work is posted to the UI thread because this callback is not assumed to run on
        // it.
        runOnUiThread(() -> handleContentResponse(s,apiResponse));
    }

    private void handleContentResponse(String type, ApiResponse apiResponse){

        // Only CONTENT_BOX results are handled; any other type returns early and leaves the
        // progress dialog open.
        if(!("CONTENT_BOX".equals(type))) {
            return;
        }

        // Any response closes the progress dialog; one that is not ok or not content shows
        // nothing else, as in onError.
        dismissProgressDialog();
        if(apiResponse.isOk() && apiResponse instanceof ContentResponse){
            contentTextView.setVisibility(View.VISIBLE);
            // Html.fromHtml turns the returned markup into styled text, because a TextView does
            // not render raw HTML.
            contentTextView.setText(Html.fromHtml(((ContentResponse) apiResponse).getHtml()));
        }
    }

    @Override
    public void onError(ServiceError serviceError) {
        // On failure only the dialog closes; no error message is shown and the text view is left
        // untouched.
        runOnUiThread(()-> dismissProgressDialog());
    }
}
