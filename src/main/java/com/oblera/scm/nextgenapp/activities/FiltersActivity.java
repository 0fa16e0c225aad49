/*
 * Single-fragment filters screen built on the activity_filters layout. onCreate stores the search
 * view in a static field and wires the search button. Both that button and the back key call
 * search, which forwards to the hosted FiltersFragment when one is present. FiltersFragment
 * reports its layout state through LoadingLayoutListener, and the search button shows only in the
 * loaded state. newIntent marks the request with the FILTERS endpoint type, and createFragment
 * passes the base class's getState bundle to the fragment as its arguments.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.managers.ConfigManager;
import com.oblera.scm.nextgenapp.ui.fragments.FiltersFragment;
import com.oblera.scm.nextgenapp.ui.views.CustomSearchView;

public class FiltersActivity extends SingleFragmentActivity implements FiltersFragment.LoadingLayoutListener {
    public static final int FILTER = 23;
    /**
     * Static, so every instance shares it and each onCreate replaces it with that instance's view.
     */
    public static CustomSearchView customSearchView;
    public static String TAG = FiltersActivity.class.getSimpleName();
    private Button searchFAB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customSearchView = (CustomSearchView) findViewById(R.id.txt_search);
        this.searchFAB = (Button) findViewById(R.id.search_fab);
        this.searchFAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FiltersActivity.this.search();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so whether the screen closes depends entirely on
        // FiltersFragment.search.
        search();
    }

    public void search() {
        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Nothing happens if the container holds some other fragment or none at all.
        if (frag instanceof FiltersFragment) {
            ((FiltersFragment) frag).search();
        }
    }

    @Override
    protected Fragment createFragment() {
        Fragment filtersFragment = FiltersFragment.newInstance();
        // The arguments come from getState, so the fragment starts from whatever state the base
        // class holds.
        filtersFragment.setArguments(getState());
        return filtersFragment;
    }

    public CustomSearchView getCustomSearch() {
        return customSearchView;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_filters;
    }

    public static Intent newIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, FiltersActivity.class);
        Bundle arguments = new Bundle();
        // The enum's name is stored, so whoever reads it must turn it back with valueOf on the
        // same enum.
        arguments.putString("ENDPOINT_TYPE", ConfigManager.MetaDataType.FILTERS.name());
        intent.putExtra("EXTRAS_ARGUMENTS", arguments);
        return intent;
    }

    @Override
    public void onShowLoadingLayout() {
        // The search button shows only in the loaded state.
        this.searchFAB.setVisibility(View.GONE);
    }

    @Override
    public void onShowLoadedLayout() {
        // The only callback that shows the button.
        this.searchFAB.setVisibility(View.VISIBLE);
    }

    @Override
    public void onShowEmptyLayout() {
        // An empty result hides the button, the same as loading does.
        this.searchFAB.setVisibility(View.GONE);
    }

    @Override
    public void onShowErrorLayout() {
        // An error hides the button too, so search is left only to the back key.
        this.searchFAB.setVisibility(View.GONE);
    }
}
