/*
 * Hosts one picker fragment, chosen by the integer stored under REQUEST_CODE in its state bundle,
 * and passes that whole bundle to the fragment as its arguments. The static factories build the
 * bundle for the region and category pickers and nest it under "EXTRAS_ARGUMENTS". Each bundle
 * holds an action bar title, the preselected value and the metadata endpoint name. Leaving via
 * back slides the screen out downward.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;
import com.oblera.scm.nextgenapp.ui.fragments.selectors.CategorySelectFragment;
import com.oblera.scm.nextgenapp.ui.fragments.selectors.FiltersSelectFragment;
import com.oblera.scm.nextgenapp.ui.fragments.selectors.MultiSelectListFragment;
import com.oblera.scm.nextgenapp.ui.fragments.selectors.RegionSelectFragment;
import com.oblera.scm.nextgenapp.ui.fragments.selectors.SingleSelectListFragment;

public class SelectionListActivity extends SingleFragmentActivity {

    /**
     * Picker type codes; createFragment maps each code to exactly one fragment class.
     */
    public static final int CATEGORY = 1;
    public static final int REGION = 2;
    public static final int FILTER = 3;
    public static final int MULTIPLE = 4;
    public static final int SINGLE = 5;
    public static final String REQUEST_CODE = "REQUEST_CODE";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only the exit animation is set; 0 as the enter animation means no animation for the
        // screen shown behind.
        overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    protected Fragment createFragment() {
        Bundle extras = getState();
        Fragment fragment;

        // getInt returns 0 when the key is missing, which matches no case and so reaches the
        // exception below.
        int listType = extras.getInt(REQUEST_CODE);
        switch (listType) {
            case CATEGORY:
                fragment = CategorySelectFragment.newInstance();
                break;
            case REGION:
                fragment = RegionSelectFragment.newInstance();
                break;
            case FILTER:
                fragment = FiltersSelectFragment.newInstance();
                break;
            case MULTIPLE:
                fragment = MultiSelectListFragment.newInstance();
                break;
            case SINGLE:
                fragment = SingleSelectListFragment.newInstance();
                break;
            default:
                // An unknown code fails at once instead of showing an empty screen.
                throw new RuntimeException("Unknown listType: " + listType);
        }

        // The fragment reads its title, selected value and endpoint from this same bundle.
        fragment.setArguments(extras);

        return fragment;
    }

    /**
     * includeAll defaults to true.
     */
    public static Intent newRegionIntent(Context context, RegionNode selectedValue, String regionSelectLevel) {
        return newRegionIntent(context, selectedValue, true, regionSelectLevel);
    }

    public static Intent newRegionIntent(Context context, RegionNode selectedValue, boolean includeAll, String regionSelectLevel) {
        Intent intent = new Intent(context, SelectionListActivity.class);
        Bundle extras = new Bundle();
        extras.putString("ACTIONBAR_TITLE", context.getString(R.string.action_region_picker));
        extras.putInt(REQUEST_CODE, REGION);
        // Regions store a Parcelable RegionNode here, while the category factories store a String
        // under the same key. Each fragment must read the value with the matching type.
        extras.putParcelable("SELECTED_VALUE", selectedValue);
        extras.putString("ENDPOINT_TYPE", ConfigManager.MetaDataType.REGIONS.name());
        extras.putBoolean("INCLUDE_ALL", includeAll);
        // A null or empty level is stored as "", so the key is always present with a non-null
        // String.
        extras.putString("REGION_SELECT_LEVEL", TextUtils.isEmpty(regionSelectLevel)?"":regionSelectLevel);
        intent.putExtra("EXTRAS_ARGUMENTS", extras);
        return intent;
    }

    /**
     * Differs from newInsertCategoryIntent only in the endpoint: this one uses the search
     * categories.
     */
    public static Intent newSearchCategoryIntent(Context context, String selectedValue) {
        Intent intent = new Intent(context, SelectionListActivity.class);
        Bundle extras = new Bundle();
        extras.putString("ACTIONBAR_TITLE", context.getString(R.string.action_category_picker));
        extras.putInt(REQUEST_CODE, CATEGORY);
        extras.putString("SELECTED_VALUE", selectedValue);
        extras.putString("ENDPOINT_TYPE", ConfigManager.MetaDataType.SEARCH_CATEGORIES.name());
        intent.putExtra("EXTRAS_ARGUMENTS", extras);
        return intent;
    }

    /**
     * Uses the insert categories endpoint; otherwise identical to newSearchCategoryIntent.
     */
    public static Intent newInsertCategoryIntent(Context context, String selectedValue) {
        Intent intent = new Intent(context, SelectionListActivity.class);
        Bundle extras = new Bundle();
        extras.putString("ACTIONBAR_TITLE", context.getString(R.string.action_category_picker));
        extras.putInt(REQUEST_CODE, CATEGORY);
        extras.putString("SELECTED_VALUE", selectedValue);
        extras.putString("ENDPOINT_TYPE", ConfigManager.MetaDataType.INSERT_CATEGORIES.name());
        intent.putExtra("EXTRAS_ARGUMENTS", extras);
        return intent;
    }

}
