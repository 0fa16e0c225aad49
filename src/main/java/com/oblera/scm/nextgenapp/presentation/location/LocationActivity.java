/*
 * Hosts the location picker as a single-fragment activity whose fragment is a LocationFragment
 * started at region level. Dagger supplies the injector that fragments use for their own
 * injection. The fragment finishes this activity itself once a commune is chosen, returning the
 * region and commune as the activity result.
 */
package com.oblera.scm.nextgenapp.presentation.location;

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

public class LocationActivity extends SingleFragmentActivity
    implements HasSupportFragmentInjector {

    public static Intent newIntent(final Context context) {
        return new Intent(context, LocationActivity.class);
    }

    /**
     * Filled during onCreate and handed out to fragments that call AndroidSupportInjection.
     */
    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override protected void onCreate(final Bundle savedInstanceState) {
        // Injection must come before super.onCreate, because fragments restored there will already
        // ask for supportFragmentInjector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override protected Fragment createFragment() {
        return LocationFragment.newInstance(Location.SelectionType.REGION);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up arrow acts like Back; the call still falls through to super, whose result
                // is returned for every item.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override protected void configureActionBar() {
        super.configureActionBar();
        // The title is set after the base configuration so it replaces whatever title that step
        // applied.
        setTitle(R.string.label_location);
    }
}
