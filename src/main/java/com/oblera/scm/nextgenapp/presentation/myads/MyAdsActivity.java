/*
 * Hosts the my-ads screen in a sign-in-requiring activity. It injects itself, sets padding and
 * title, and supplies a MyAdsFragment whose arguments are the activity's state bundle. It also
 * serves as the fragment injector source, which the hosted fragment uses when it injects itself in
 * onAttach, and it passes the sign-in callback on to that fragment.
 */
package com.oblera.scm.nextgenapp.presentation.myads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import javax.inject.Inject;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RequireSignInActivity;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class MyAdsActivity extends RequireSignInActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the fragment injector is set before fragments
        // restored by the base class attach and look it up.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setHorizontalPadding();
        setTitle(R.string.title_my_ads);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.myads_activity;
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = MyAdsFragment.newInstance();
        fragment.setArguments(getState());
        return fragment;
    }

    /**
     * Passes sign-in on to the hosted fragment through an OnSignedInListener cast; MyAdsFragment,
     * built in createFragment, implements that interface.
     */
    @Override
    public void onSignedIn() {
        ((OnSignedInListener) getFragment()).onSignedIn();
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, MyAdsActivity.class);
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK); // my account reloads its counts
        super.onBackPressed();
    }
}
