/*
 * Shows a checkbox list for one multi-choice form field and returns the updated field to the
 * caller. onCreate reads the field and the current selection from the intent, then builds the
 * toolbar and list from them, so readIntentExtras must run first. The field arrives under one key
 * as either an AdField or a RepostField. Whichever type was read gets the selection written into
 * it and is returned under that same key when the save button is pressed.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.adapters.CheckboxAdapter;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.RepostField;

import java.util.ArrayList;

import resources.ResourceStrings;

public class DropdownCheckboxActivity extends BaseDeepLinkActivity
        implements CheckboxAdapter.CheckboxListener {

    private AdField adField;
    private RepostField repostField;
    private ArrayList choices;
    /**
     * Passed to the adapter; whatever it holds at save time is written into the field.
     */
    private ArrayList selectedChoices;
    private String label;

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("EXTRA_KEY_INTENT_CHOICES_SELECTED")) {
                selectedChoices = extras.getStringArrayList("EXTRA_KEY_INTENT_CHOICES_SELECTED");
                // A key that is present but holds a null list becomes an empty selection; a
                // missing key leaves this list null.
                if (selectedChoices == null) {
                    selectedChoices = new ArrayList();
                }
            }
            if (extras.containsKey("EXTRA_KEY_INTENT_AD_FIELD")) {
                // The parcelable is checked by type because both field kinds share this key; a
                // value of neither type leaves choices and label null.
                if (extras.getParcelable("EXTRA_KEY_INTENT_AD_FIELD") instanceof AdField) {
                    adField = (AdField)extras.getParcelable("EXTRA_KEY_INTENT_AD_FIELD");
                    if (adField != null) {
                        choices = adField.getChoices();
                        label = adField.getLabel();
                    }
                } else if (extras.getParcelable("EXTRA_KEY_INTENT_AD_FIELD") instanceof RepostField){
                    repostField = (RepostField)extras.getParcelable("EXTRA_KEY_INTENT_AD_FIELD");
                    if (repostField != null) {
                        choices = repostField.getPossibleValues();
                        label = repostField.getLabel();
                    }
                }
            }
        }
    }

    private void returnResult() {
        Intent result = new Intent();
        // AdField takes precedence when set. If neither field was read, the result carries no
        // field but is still RESULT_OK.
        if (adField != null) {
            adField.setSelectedChoicesValues(selectedChoices);
            result.putExtra("EXTRA_KEY_INTENT_AD_FIELD", adField);
        } else if (repostField != null) {
            repostField.setValues(selectedChoices);
            result.putExtra("EXTRA_KEY_INTENT_AD_FIELD", repostField);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private void onSaveClicked(View aView) {
        returnResult();
    }

    /** INITIALIZATION STUFF */

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(mToolbar);
        // home-as-up icon resource
        getSupportActionBar().setHomeAsUpIndicator(2131231385);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title is the field label read in readIntentExtras.
        getSupportActionBar().setTitle(label);
    }

    private void setupRecyclerView() {
        RecyclerView recycler = findViewById(R.id.recycler_dropdown_checkbox);
        // The adapter gets both the full choices and the selection, with this activity as its
        // listener.
        CheckboxAdapter adapter = new CheckboxAdapter(this, choices, selectedChoices, this);
        recycler.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        Button allButton = findViewById(R.id.btn_filter);
        // Joins the save string and the field label with a single space, for example the save
        // string followed by the label.
        allButton.setText(String.format("%s %s", ResourceStrings.getString(R.string.TR_GUARDAR), label));
        allButton.setOnClickListener((aView) -> onSaveClicked(aView));
    }

    /** ACTIVITY METHODS */

    @Override
    public void onCreate(Bundle instance) {
        super.onCreate(instance);
        setContentView(R.layout.activity_dropdown_checkbox);
        readIntentExtras();
        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu aMenu) {
        // No menu is inflated, so the home button is the only toolbar action.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item ) {
        switch ( item.getItemId() ) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected( item );
        }
    }
}
