/*
 * Hosts the account-editing fragment in an activity that extends the sign-in base class, and
 * exposes a Fragment injector so that fragment can receive its dependencies. onCreate injects the
 * activity first, then sets padding and title, and createFragment builds the fragment with
 * arguments taken from the inherited getState(). Activity results and the sign-in callback are
 * handed straight to the hosted fragment. newIntent can pack an array of required field names into
 * a nested bundle under "EXTRAS_ARGUMENTS".
 */
package com.oblera.scm.nextgenapp.presentation.editaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RequireSignInActivity;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class EditAccountActivity extends RequireSignInActivity implements HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so supportFragmentInjector is already set when the
        // base class creates or restores fragments that ask this activity for their injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setHorizontalPadding();
        setTitle(R.string.title_edit_account);
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = EditAccountFragment.newInstance();
        fragment.setArguments(getState());
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the hosted fragment, whatever its request code.
        getFragment().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The hosted fragment must implement OnSignedInListener, or this cast throws
     * ClassCastException.
     */
    @Override
    public void onSignedIn() {
        ((OnSignedInListener) getFragment()).onSignedIn();
    }

    public static Intent newIntent(Context context,String[] requiredFields){
        Intent intent = new Intent(context, EditAccountActivity.class);
        // When requiredFields is null, no "EXTRAS_ARGUMENTS" extra is added at all.
        if(requiredFields != null){
            Bundle bundle = new Bundle();
            bundle.putStringArray("REQUIRED_FIELDS",requiredFields);
            intent.putExtra("EXTRAS_ARGUMENTS",bundle);
        }
        return intent;
    }
}
