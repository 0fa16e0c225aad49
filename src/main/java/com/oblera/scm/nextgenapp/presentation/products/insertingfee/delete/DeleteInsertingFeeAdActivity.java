/*
 * Hosts DeleteInsertingFeeAdFragment so the user can confirm removing an ad. newIntent packs the
 * ad into the extras. onPrepareActivity sets up the toolbar and then places the fragment built
 * from those extras into the container. Both Up navigation and the home menu item route to
 * onBackPressed.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.BaseActivity;

public class DeleteInsertingFeeAdActivity extends BaseActivity {

    private static final String TAG_DELETE_INSERTING_FEE_ADD_FRAGMENT = "TagDeleteInsertingFeeAddFragment";

    @BindView(R.id.toolbar) Toolbar toolbar;

    private static final String ARG_SELECTED_AD = "ArgSelectedAd";

    /**
     * The ad travels as a Parcelable under ARG_SELECTED_AD, the same key getFragment reads back.
     */
    public static Intent newIntent(Context context, Ad ad) {
        Intent intent = new Intent(context, DeleteInsertingFeeAdActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SELECTED_AD, ad);
        intent.putExtras(bundle);
        return intent;
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_delete_inserting_fee_ad;
    }

    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }

    @Override protected void onPrepareActivity() {
        super.onPrepareActivity();
        configureToolbar();
        initFragment();
    }

    /**
     * Returns null when the intent has no extras or no ad under ARG_SELECTED_AD, and builds a new
     * fragment instance on each call.
     */
    public Fragment getFragment() {
        Fragment fragment = null;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(ARG_SELECTED_AD)) {
            Ad selectedAd = bundle.getParcelable(ARG_SELECTED_AD);
            fragment = DeleteInsertingFeeAdFragment.newInstance(selectedAd);
        }
        return fragment;
    }

    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The transaction is committed only when an ad was passed; otherwise the container stays
        // empty.
        if (getFragment() != null) {
            transaction.replace(getFragmentContainerId(), getFragment(), TAG_DELETE_INSERTING_FEE_ADD_FRAGMENT);
            transaction.commit();
        }
    }

    /**
     * The title is set whether or not the layout has a toolbar; only a present toolbar is
     * installed as the support action bar with Up enabled.
     */
    protected void configureToolbar() {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            configureActionBar();
        }
        setTitle(getString(R.string.inserting_fee_delete_toolbar_title));
    }

    protected void configureActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's home/Up item; it is handled as Back and reported
        // as consumed, and other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
