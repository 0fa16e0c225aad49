/*
 * Opens the category picker as a single-fragment screen. onCreate has Dagger fill
 * supportFragmentInjector before the base class sets up the fragment from createFragment.
 * Fragments then inject themselves through supportFragmentInjector(), and the up arrow acts as
 * back.
 */
package com.oblera.scm.nextgenapp.presentation.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Hosts a CategoryFragment and hands Dagger's fragment injector to it. The chosen category comes
 * back to the caller as the activity result.
 */
public class CategoryActivity extends SingleFragmentActivity
    implements HasSupportFragmentInjector {

    public static Intent newIntent(final Context context) {
        return new Intent(context, CategoryActivity.class);
    }

    /**
     * Non-private because Dagger writes injected fields directly; it stays null until onCreate
     * runs.
     */
    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        // Must come before super.onCreate, where restored fragments are recreated and look up
        // supportFragmentInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override protected Fragment createFragment() {
        return CategoryFragment.newInstance();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like back, and the call still falls through to super for the return value.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void configureActionBar() {
        super.configureActionBar();
        // Set after the base configuration so that this title is the one left in place.
        setTitle(R.string.label_category);
    }
}
