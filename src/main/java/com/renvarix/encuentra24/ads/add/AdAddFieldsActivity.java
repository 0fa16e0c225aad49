package com.renvarix.encuentra24.ads.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;

import api.ApiRequest;
import api.ApiResponse;
import app.ad.form.AdAddFieldView;
import app.api.fieldset.AdFieldset;
import app.api.fieldset.AdFieldsetParser;
import app.parser.TreeDropDownParser;
import app.parser.AdResult;
import app.parser.TreeResult;
import app.request.AdEditRequest;
import errors.ServiceError;
import requests.RealEstateStatsRequest;
import resources.ResourceStrings;

/**
 * A step of the new-ad flow that fills a set of ad fields (one AdAddFieldView each). The fields come
 * from the values passed in, else from the server; a field that fails its check (an empty required one)
 * shows its error and keeps the step open. In edit mode ("AD") they open with the ad's values and
 * are saved to the ad (PUT ad), whose answer redraws the edit screen;
 * inside the new-ad flow (EXTRA_AD_PHOTO_NEW_AD) they go to the draft, the location step
 * (the map, with the country's region tree) follows, then the next step opens; otherwise they go
 * back to the caller under the step's extra with RESULT_OK.
 */
abstract class AdAddFieldsActivity extends BaseDeepLinkActivity {

    private final ArrayList<AdAddFieldView> fieldViews = new ArrayList<>();
    private LinearLayout fieldsContainer;
    protected Ad ad;

    /** The request that loads the step's fields. */
    protected abstract ApiRequest fieldsRequest();

    /** The extra the filled fields are passed in and returned under. */
    protected abstract String valuesExtra();

    protected abstract int titleResource();

    /** Stores the filled fields in the new-ad draft. */
    protected abstract void saveDraft(ArrayList<AdField> fields);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_add_fields);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(ResourceStrings.getString(titleResource()));

        ad = getIntent().getParcelableExtra("AD");
        fieldsContainer = findViewById(R.id.ll_ad_add_fields);
        TextView next = findViewById(R.id.btn_ad_add_fields_next);
        next.setText(ResourceStrings.getString(R.string.TR_SIGUIENTE));
        next.setOnClickListener(v -> submit());

        ArrayList<AdField> values = (ArrayList<AdField>) getIntent().getSerializableExtra(valuesExtra());
        if (values != null) {
            showFields(values);
        } else {
            showProgressDialog(false);
            launchService(fieldsRequest(), new AdFieldsetParser(), this);
        }
    }

    private void showFields(ArrayList<AdField> fields) {
        fieldsContainer.removeAllViews();
        fieldViews.clear();
        for (AdField field : fields) {
            if (ad != null && getIntent().getBooleanExtra(LaunchUtilsBase.EXTRA_AD_EDIT_MODE, false)) {
                field.setValue(ad.getFieldsetSanitizedString(field.getName()));
            }
            fieldViews.add(new AdAddFieldView(fieldsContainer, field));
        }
    }

    private void submit() {
        ArrayList<AdField> fields = new ArrayList<>();
        for (AdAddFieldView view : fieldViews) {
            String error = view.getValidatedValue();
            if (error != null) {
                view.showValidationError(error);
                return;
            }
            fields.add(view.getFieldAfterSync());
        }
        if (ad != null && getIntent().getBooleanExtra(LaunchUtilsBase.EXTRA_AD_EDIT_MODE, false)) {
            AdEditRequest request = new AdEditRequest(ad);
            request.addFields(fields);
            showProgressDialog(false);
            launchService(request, new app.parser.AdParser(), this);
        } else if (getIntent().getBooleanExtra(LaunchUtilsBase.EXTRA_AD_PHOTO_NEW_AD, false)) {
            saveDraft(fields);
            showProgressDialog(false);
            launchService(new RealEstateStatsRequest(), new TreeDropDownParser(TreeDropDownParser.regionMapper), this);
        } else {
            Intent result = new Intent();
            result.putExtra(valuesExtra(), fields);
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onCallObtained(String requestTag, ApiResponse response) {
        super.onCallObtained(requestTag, response);
        runOnUiThread(() -> {
            dismissProgressDialog();
            if (!response.isOk()) {
                DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                        response.resolveMessage(ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION)));
            } else if (response instanceof AdFieldset) {
                showFields(((AdFieldset) response).getFields());
            } else if (response instanceof TreeResult) {
                LaunchUtilsBase.launchAddAdLocationMap(this, ((TreeResult) response).getNode());
            } else if ("SERVICE_EDIT_AD".equals(requestTag)) {
                Intent redraw = new Intent("com.renvarix.encuentra24.ACTION_REDRAW_AD_PUBLISH");
                redraw.putExtra("AD", ((AdResult) response).getAd());
                LocalBroadcastManager.getInstance(this).sendBroadcast(redraw);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LaunchUtilsBase.RC_ADD_AD_LOCATION_MAP_ACTIVITY && resultCode == RESULT_OK) {
            LaunchUtilsBase.launchAddAdSection(this, false);
            finish();
        }
    }

    @Override
    public void onError(ServiceError error) {
        super.onError(error);
        runOnUiThread(() -> {
            dismissProgressDialog();
            DialogUtils.showErrorDialog(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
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
