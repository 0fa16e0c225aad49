/*
 * Hosts the category step of a new ad and returns the chosen category to its caller. The category
 * can be picked directly in CategorySelectFragment, or found through the search field. The search
 * result comes back as a slug, and the fragment selects it with selectBySlug. When the fragment
 * reports a pick, the category is read back from AppPreferences rather than passed in the
 * callback.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import app.ads.callbacks.CategorySelectFragment;
import app.bridge.AppPreferences;
import resources.ResourceStrings;

/**
 * The category step of a new ad: hosts CategorySelectFragment, which stores the pick and opens the
 * next step; the search field finds a category through CategorySuggestionsActivity. Once the
 * following step is done the chosen category goes back as EXTRA_KEY_INTENT_CATEGORY.
 */
public class AdAddCategoryActivity extends AdAddCategoryHiltActivity implements CategorySelectFragment.CategoryPickListener {

    private CategorySelectFragment categoryFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_add_category);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar is non-null
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(ResourceStrings.getString(R.string.TR_CATEGORIA));

        TextView search = findViewById(R.id.tv_category_search);
        search.setOnClickListener(v -> launchSuggestions(this, null));

        // On recreation the fragment manager has already restored the fragment; adding it again
        // would stack a second copy, so the restored one is looked up instead.
        if (savedInstanceState == null) {
            categoryFragment = new CategorySelectFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_ad_add_category, categoryFragment).commit();
        } else {
            categoryFragment = (CategorySelectFragment) getSupportFragmentManager().findFragmentById(R.id.fl_ad_add_category);
        }
    }

    public static void launchSuggestions(AdAddCategoryActivity activity, String query) {
        LaunchUtilsBase.launchCategorySuggestionsActivity(activity, query);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LaunchUtilsBase.RC_REQUEST_CATEGORY_SUGGESTIONS) {
            // The keyword extra is treated as a category slug; a cancelled search or a missing
            // keyword leaves the current selection untouched.
            if (resultCode == RESULT_OK && data != null && data.getStringExtra("EXTRA_KEY_INTENT_KEYWORD") != null) {
                categoryFragment.selectBySlug(data.getStringExtra("EXTRA_KEY_INTENT_KEYWORD"));
            }
        } else {
            // Results for any other request code go to the superclass, while suggestion results
            // stop here.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCategoryPicked() {
        Intent result = new Intent();
        // The category comes from AppPreferences, so the fragment must have stored the pick before
        // it calls onCategoryPicked.
        result.putExtra("EXTRA_KEY_INTENT_CATEGORY", AppPreferences.getInstance().getAddCategory());
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen without setting a result, so the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
