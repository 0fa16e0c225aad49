/*
 * Loads the repost settings of one ad, renders each as an editable row and sends them back to the
 * server. onCreate starts the load. Each answer arrives through onCallObtained, which moves to the
 * UI thread and lets onResponse branch on the request tag: the load tag rebuilds the rows and the
 * cost line, and the submit tag closes the screen with a success result. The controllers list is
 * the state shared by loading and saving, because saveRepost hands that same list to the submit
 * request. A failure from either call closes the progress dialog and shows an error dialog.
 */
package com.renvarix.encuentra24.ads.reposition;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.PossibleValues;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;
import java.util.List;

import api.ApiResponse;
import com.renvarix.encuentra24.model.RepostField;
import app.ad.repost.RepostRequest;
import app.ad.repost.RepostResponseParser;
import app.ad.repost.RepostResult;
import app.ad.repost.RepostStatusParser;
import app.ad.repost.RepostSubmitRequest;
import errors.ServiceError;
import resources.ResourceStrings;

/**
 * Sets up the automatic reposting of an ad (extra EXTRA_KEY_INTENT_CONTACT_AD_ID): loads the repost
 * fields (GET ad/repost), shows one RepostFieldController per field and the cost, and saves them
 * (POST ad/repost). A saved setup finishes with RESULT_OK.
 */
public class AdRepositionActivity extends BaseDeepLinkActivity implements RepostFieldController.RepostFieldListener {

    /**
     * Falls back to 0 when the launching intent carries no id; no check follows, so both requests
     * are then built with 0.
     */
    private long adId;
    private LinearLayout fieldsContainer;
    private TextView costView;
    /**
     * Rebuilt on every successful load and read by saveRepost; if save is pressed before the
     * fields arrive, an empty list is submitted.
     */
    private final List<RepostFieldController> controllers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_reposition);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(ResourceStrings.getString(R.string.TR_REPOSICIONAR));

        adId = getIntent().getLongExtra("EXTRA_KEY_INTENT_CONTACT_AD_ID", 0);
        fieldsContainer = findViewById(R.id.ll_repost_fields);
        costView = findViewById(R.id.tv_repost_cost);
        TextView save = findViewById(R.id.btn_repost_save);
        save.setText(ResourceStrings.getString(R.string.TR_GUARDAR));
        save.setOnClickListener(v -> saveRepost());
        // The guide screen only explains reposting and returns nothing, so no result is awaited.
        findViewById(R.id.btn_repost_guide).setOnClickListener(v -> LaunchUtilsBase.launchAdRepositionGuideActivity(this));

        // Passing false keeps the dialog from being cancelable; it stays up until onResponse or
        // onError dismisses it.
        showProgressDialog(false);
        launchService(new RepostRequest(adId), new RepostResponseParser(), this);
    }

    private void saveRepost() {
        showProgressDialog(false);
        // The controllers themselves are submitted, so whatever the user changed in the rows is
        // what gets saved.
        launchService(new RepostSubmitRequest(adId, controllers, false, null), new RepostStatusParser(), this);
    }

    @Override
    public void onCallObtained(String requestTag, ApiResponse response) {
        super.onCallObtained(requestTag, response);
        // The callback is not assumed to be on the main thread, so all view work is posted to it.
        runOnUiThread(() -> onResponse(requestTag, response));
    }

    private void onResponse(String requestTag, ApiResponse response) {
        dismissProgressDialog();
        // Both requests share this error path; the fixed text is used only when the response
        // carries no message of its own.
        if (!response.isOk()) {
            DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)));
            return;
        }
        if ("SERVICE_GET_AD_REPOST".equals(requestTag)) {
            RepostResult result = (RepostResult) response;
            // Views and controllers are cleared together so a repeated load replaces the rows
            // instead of appending a second set.
            fieldsContainer.removeAllViews();
            controllers.clear();
            for (Object field : result.getFields()) {
                controllers.add(new RepostFieldController(fieldsContainer, (RepostField) field, this));
            }
            // The cost is shown as the translated label, then ": $", then the value as the result
            // gives it.
            costView.setText(ResourceStrings.getString(R.string.TR_COSTE_TOTAL) + ": $" + result.getCost());
        } else if ("SERVICE_POST_AD_REPOST".equals(requestTag)) {
            // With no data attached, the caller learns only that the setup was saved.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(ServiceError error) {
        super.onError(error);
        // Like onResponse, posts to the UI thread before touching the dialog.
        runOnUiThread(() -> {
            dismissProgressDialog();
            DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
        });
    }

    /**
     * None of the row callbacks change this screen; the rows keep their own state until saveRepost
     * submits them.
     */
    @Override
    public void onTimesReady() {
    }

    @Override
    public void onHoursCountChanged(int size) {
    }

    @Override
    public void onDateChanged(int currentSelectedYear, int currentSelectedMonth, int currentSelectedDayOfMonth) {
    }

    @Override
    public boolean isOffsetApplied() {
        // Always answers false to the rows that ask.
        return false;
    }

    @Override
    public void onUnitSelected(PossibleValues value) {
    }

    @Override
    public void onActiveChanged(boolean isActive) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving through the up arrow sets no result, so the caller receives the default
            // RESULT_CANCELED.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
