/*
 * Hosts the account fragment inside a drawer activity that requires sign-in. The activity receives
 * its Dagger injector for child fragments, sets its title, and builds the fragment from an
 * optional boolean extra that asks it to open the user's ads directly. Sign-in callbacks go
 * straight to the hosted fragment.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RequireSignInDrawerActivity;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class AccountActivity extends RequireSignInDrawerActivity implements
        OnSignedInListener, HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        // Injection comes before super.onCreate so the fragment injector is already set when
        // fragments restored during super.onCreate ask for it.
        AndroidInjection.inject(this);
        super.onCreate(icicle);
        setHorizontalPadding();

        setTitle(R.string.main_menu_account);
    }

    @Override
    protected Fragment createFragment() {
        // Extras are null when the intent carries none, as with the one built by newIntent.
        Bundle extras = getIntent().getExtras();
        // This checks that the key is present, not its value: an extra set to false still takes
        // this branch and passes false.
        if (extras != null && extras.containsKey(AccountConstants.Param.REDIRECT_TO_MY_ADS)) {
            boolean redirectToMyAds = extras.getBoolean(AccountConstants.Param.REDIRECT_TO_MY_ADS);
            return AccountFragment.Companion.newInstance(redirectToMyAds);
        } else {
            return AccountFragment.Companion.newInstance();
        }
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountActivity.class);
    }

    /**
     * Sets the extra to true so that createFragment opens the fragment with the redirect on.
     */
    public static Intent newIntentToMyaAds(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(AccountConstants.Param.REDIRECT_TO_MY_ADS, true);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * The hosted fragment must implement OnSignedInListener, or the cast throws a
     * ClassCastException.
     */
    @Override
    public void onSignedIn() {
        ((OnSignedInListener) getFragment()).onSignedIn();
    }
}
