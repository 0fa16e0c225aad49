package com.renvarix.encuentra24.ads.add;

import cl.evveria.R;

import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;

import api.ApiRequest;
import app.bridge.AppPreferences;
import app.contact2.ContactFieldsRequest;

/**
 * The contact step of a new or edited ad: the contact fields of the category (EXTRA_AD_CATEGORY) or
 * of the edited ad's fieldset.
 */
public class AdAddContactActivity extends AdAddFieldsActivity {

    @Override
    protected ApiRequest fieldsRequest() {
        Category category = getIntent().getParcelableExtra(LaunchUtilsBase.EXTRA_AD_CATEGORY);
        return new ContactFieldsRequest(category != null ? category.getFieldset() : ad.getFieldsetType());
    }

    @Override
    protected String valuesExtra() {
        return LaunchUtilsBase.EXTRA_AD_CONTACT_VALUES;
    }

    @Override
    protected int titleResource() {
        return R.string.TR_CONTACT;
    }

    @Override
    protected void saveDraft(ArrayList<AdField> fields) {
        AppPreferences.getInstance().setAddContactFields(fields);
    }
}
