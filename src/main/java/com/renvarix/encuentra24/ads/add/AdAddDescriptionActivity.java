/*
 * Supplies the description step's specifics to AdAddFieldsActivity. The fields load through
 * AdFieldsetRequest for the fieldset named in the intent. Filled values pass under
 * EXTRA_AD_DESCRIPTION_VALUES, and the draft goes to AppPreferences' description fields.
 */
package com.renvarix.encuentra24.ads.add;

import cl.evveria.R;

import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;

import api.ApiRequest;
import app.api.fieldset.AdFieldsetRequest;
import app.bridge.AppPreferences;

/**
 * The description step of a new or edited ad: the fields of the category's fieldset
 * (EXTRA_AD_FIELDSET).
 */
public class AdAddDescriptionActivity extends AdAddFieldsActivity {

    @Override
    protected ApiRequest fieldsRequest() {
        return new AdFieldsetRequest(getIntent().getStringExtra(LaunchUtilsBase.EXTRA_AD_FIELDSET));
    }

    @Override
    protected String valuesExtra() {
        return LaunchUtilsBase.EXTRA_AD_DESCRIPTION_VALUES;
    }

    @Override
    protected int titleResource() {
        return R.string.TR_DESCRIPCION;
    }

    @Override
    protected void saveDraft(ArrayList<AdField> fields) {
        // AdAddOptionActivity.publish reads these back with getAddDescriptionFields when it posts
        // a new ad.
        AppPreferences.getInstance().setAddDescriptionFields(fields);
    }
}
