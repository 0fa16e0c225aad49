/*
 * Builds one form per incoming field inside a container and, on save, collects each form's updated
 * field and returns them. The forms list links onCreate to saveCompany and keeps the same order as
 * the incoming fields, so the returned list lines up with the list that was passed in.
 */
package com.renvarix.encuentra24.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.UserField;

import java.util.ArrayList;

import app.forms.UserFieldFormView;
import resources.ResourceStrings;

/**
 * Edits the company fields of the profile (extra EXTRA_KEY_COMPANY_FIELDS), one UserFieldFormView
 * each; saving returns the updated fields under the same key with RESULT_OK.
 */
public class EditCompanyActivity extends BaseDeepLinkActivity {

    /**
     * One entry per incoming field, in the same order.
     */
    private final ArrayList<UserFieldFormView> forms = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ArrayList<UserField> fields = getIntent().getParcelableArrayListExtra("EXTRA_KEY_COMPANY_FIELDS");
        LinearLayout container = findViewById(R.id.ll_company_fields);
        // A missing extra creates no forms; saving then returns an empty list under the key.
        if (fields != null) {
            for (UserField field : fields) {
                forms.add(new UserFieldFormView(container, field));
            }
        }
        TextView save = findViewById(R.id.btn_company_save);
        save.setText(ResourceStrings.getString(R.string.TR_GUARDAR));
        save.setOnClickListener(v -> saveCompany());
    }

    private void saveCompany() {
        ArrayList<UserField> updated = new ArrayList<>();
        for (UserFieldFormView form : forms) {
            // Read only at save time, so edits live in the form views until this loop collects
            // them.
            updated.add(form.getUpdatedField());
        }
        Intent result = new Intent();
        // Uses the same key as the incoming extra, so the caller reads the result the way it wrote
        // the request.
        result.putParcelableArrayListExtra("EXTRA_KEY_COMPANY_FIELDS", updated);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving through the up arrow sets no result, so the caller gets RESULT_CANCELED and
            // no data.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
