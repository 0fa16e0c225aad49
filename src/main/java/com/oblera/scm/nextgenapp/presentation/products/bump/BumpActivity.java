/*
 * Screen for bumping one ad. newIntent stores the Ad in the intent under ARG_AD, and onCreate
 * injects the activity so that fragments can take supportFragmentInjector. createFragment reads
 * the Ad back and passes it on to BumpFragment.
 */
package com.oblera.scm.nextgenapp.presentation.products.bump;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;
import com.oblera.scm.nextgenapp.models.submodels.Ad;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts a BumpFragment with the bump products for one of the user's ads.
 */
public class BumpActivity extends SingleFragmentActivity implements HasSupportFragmentInjector {

    /**
     * Extra key for the Ad; BumpFragment keeps its own constant with the same string for its
     * argument.
     */
    private static final String ARG_AD = "argAd";

    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    public static Intent newIntent(@NonNull Context context, @NonNull Ad ad) {
        Intent intent = new Intent(context, BumpActivity.class);
        intent.putExtra(ARG_AD, ad);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Must precede super.onCreate, where restored fragments inject themselves through this
        // activity.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override protected Fragment createFragment() {
        setTitle(R.string.product_bump_activity_title);
        // The Ad travels as a Parcelable; an intent built without newIntent gives null here, and
        // BumpFragment receives that null as its argument.
        return BumpFragment.newInstance(getIntent().<Ad>getParcelableExtra(ARG_AD));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
