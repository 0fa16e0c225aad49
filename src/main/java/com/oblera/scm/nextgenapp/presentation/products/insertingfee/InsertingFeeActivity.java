/*
 * Hosts the inserting fee screen for one ad behind the sign-in handling of RequireSignInActivity.
 * newIntent stores the ad under the "ad" extra, and createFragment reads it back and builds the
 * fragment from it. Sign-in events are forwarded to that fragment. Dagger injects this activity
 * and, through supportFragmentInjector, the fragments it hosts.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.activities.RequireSignInActivity;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class InsertingFeeActivity extends RequireSignInActivity implements HasSupportFragmentInjector {

  private static final String ARG_AD = "ad";

  @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so supportFragmentInjector is set before any fragment
    // restored there asks for it.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }

  @Override
  protected Fragment createFragment() {
    Bundle intent = getIntent().getExtras();
    // With no extras the activity finishes and returns null instead of a fragment.
    if (intent == null) {
      finish();
      return null;
    }
    Ad ad = intent.getParcelable(ARG_AD);
    return InsertingFeeFragment.newInstance(ad);
  }

  public static Intent newIntent(final Context context, final Ad ad) {
    Intent intent = new Intent(context, InsertingFeeActivity.class);
    intent.putExtra(ARG_AD, ad);
    // Suppresses the transition animation when this screen opens.
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    return intent;
  }

  @Override
  public void onSignedIn() {
    // The cast relies on the hosted fragment implementing OnSignedInListener, which
    // InsertingFeeFragment does.
    final OnSignedInListener onSignedInListener = (OnSignedInListener) getFragment();
    onSignedInListener.onSignedIn();
  }

}
