package com.renvarix.encuentra24.ads.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdOptionItem;
import com.renvarix.encuentra24.model.AdPlan;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import app.ads.adapters.AdPlanAdapter;
import app.bridge.AppPreferences;
import app.parser.AdParser;
import app.parser.AdResult;
import app.request.AdEditRequest;
import errors.ServiceError;
import resources.ResourceStrings;
import util2.StringUtils;

/**
 * The plan step of posting: lists the plans (extra EXTRA_AD_PLAN_LIST, else the ones the main
 * step saved) with the cheapest one chosen. For a new ad it opens the option step with the chosen
 * plan and closes once that step has published the ad. For an existing ad ("AD", edit mode) the
 * plan, with the option it was given, is sent as an edit; pending payments then open the payment
 * summary.
 */
public class AdAddPlanActivity extends BaseDeepLinkActivity implements AdPlanAdapter.PlanSelectionListener, ResponseCallback {

    private AdPlanAdapter adapter;
    private Button nextButton;
    private boolean editMode;
    private Ad ad;
    private AdOptionItem option;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_add_plan);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(ResourceStrings.getString(R.string.TR_SELECCIONE_PLAN));

        editMode = getIntent().getBooleanExtra(LaunchUtilsBase.EXTRA_AD_EDIT_MODE, false);
        ad = getIntent().getParcelableExtra("AD");
        option = getIntent().getParcelableExtra(LaunchUtilsBase.EXTRA_AD_OPTION);

        nextButton = findViewById(R.id.btn_ad_add_plan_next);
        nextButton.setText(ResourceStrings.getString(R.string.TR_SIGUIENTE));
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(v -> onNextClick());

        RecyclerView planList = findViewById(R.id.rv_ad_add_plans);
        planList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AdPlanAdapter(this);
        planList.setAdapter(adapter);

        ArrayList plans = (ArrayList) getIntent().getSerializableExtra(LaunchUtilsBase.EXTRA_AD_PLAN_LIST);
        adapter.setPlans(plans != null ? plans : AppPreferences.getInstance().getAddPlans());
        if (editMode) {
            adapter.preselectPlan(ad.getAdPlan());
            onPlanSelected();
        }
    }

    @Override
    public void onPlanSelected() {
        nextButton.setEnabled(adapter.getSelectedPlan() != null);
    }

    private void onNextClick() {
        AdPlan plan = adapter.getSelectedPlan();
        if (plan == null) {
            return;
        }
        if (!editMode) {
            LaunchUtilsBase.launchAddAdOption(this, plan);
            return;
        }
        nextButton.setEnabled(false);
        showProgressDialog(false);
        AdEditRequest request = new AdEditRequest(ad);
        request.putBodyParam("welvelin", plan.getPlan());
        request.addPositionIds(ad, option != null ? option.getId() : null, plan.getPlan(), false);
        new NetworkService(new AdParser()).execute(request, this);
    }

    private void handleEditResponse(ApiResponse response) {
        dismissProgressDialog();
        if (!response.isOk() || !(response instanceof AdResult)) {
            nextButton.setEnabled(true);
            DialogUtils.showErrorDialog(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), response.resolveMessage(ResourceStrings.get(R.string.TR_ERROR_UPDATING_AD)));
            return;
        }
        Ad edited = ((AdResult) response).getAd();
        Intent redraw = new Intent("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH");
        redraw.putExtra("AD", edited);
        LocalBroadcastManager.getInstance(this).sendBroadcast(redraw);
        if (edited != null && edited.getPendingItems() != null && !edited.getPendingItems().isEmpty()) {
            LaunchUtilsBase.launchPaymentResumeMethodsActivity(this, edited.getPendingItems(), edited, false, false, false, true);
        } else {
            Toast.makeText(this, ResourceStrings.get(R.string.TR_ANUNCIO_EDITADO_CORRECTAMENTE), Toast.LENGTH_LONG).show();
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The option step published the ad: the plan step closes too.
        if (requestCode == LaunchUtilsBase.RC_ADD_AD_PLAN && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCallObtained(String callName, ApiResponse response) {
        runOnUiThread(() -> handleEditResponse(response));
    }

    @Override
    public void onError(ServiceError error) {
        runOnUiThread(() -> {
            dismissProgressDialog();
            nextButton.setEnabled(true);
            DialogUtils.showErrorDialog(this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                    error != null && !StringUtils.isEmpty(error.getMessage()) ? error.getMessage() : ResourceStrings.get(R.string.TR_ERROR_UPDATING_AD));
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
