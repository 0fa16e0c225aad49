/*
 * Hosts a CombosFragment for one Ad that arrives as an intent extra. newIntent packs the Ad.
 * onCreate injects dependencies before the superclass runs. The overridden createFragment reads
 * the Ad back, builds the fragment and keeps it as a SupportBackAction. Back presses, including
 * the toolbar home button, reach that fragment first and then get the normal activity handling.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.SupportBackAction;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class CombosActivity extends SingleFragmentActivity implements HasSupportFragmentInjector {

  /**
   * The same key is read back in createFragment, so newIntent and createFragment must agree on it.
   */
  private final static String ARG_AD = "argAd";
  /**
   * This field is filled by CombosActivity_MembersInjector. supportFragmentInjector returns it, so
   * fragments injected with AndroidSupportInjection can find their injector through this activity.
   */
  @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
  private Ad ad;
  private SupportBackAction supportBackAction;

  public static Intent newIntent(@NonNull Context context, @NonNull Ad ad) {
    Intent intent = new Intent(context, CombosActivity.class);
    intent.putExtra(ARG_AD, ad);
    return intent;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the injector field is already set when a fragment
    // created during the superclass setup asks for it.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override public AndroidInjector<Fragment> supportFragmentInjector() {
    return supportFragmentInjector;
  }

  @Override protected Fragment createFragment() {
    Bundle bundle = getIntent().getExtras();
    // If the extra is missing, ad stays null and the fragment is created with a null Ad.
    if (bundle != null && bundle.containsKey(ARG_AD)) {
      ad = bundle.getParcelable(ARG_AD);
    }

    Fragment fragment = CombosFragment.newInstance(ad);

    try {
      // A fragment that does not implement SupportBackAction fails here with a message naming the
      // fragment, rather than failing later on the first back press.
      supportBackAction = (SupportBackAction) fragment;
    } catch (ClassCastException e) {
      throw new ClassCastException(fragment.toString() + " must implement SupportBackAction");
    }

    setTitle(R.string.product_combos_activity_title);
    return fragment;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar home arrow is handled like a hardware back press. The item is still passed to
    // the superclass afterwards.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void onBackPressed() {
    // The fragment is told first, which makes its presenter post the abandon event. The activity
    // then handles back as usual.
    supportBackAction.onBackPressed();
    super.onBackPressed();
  }
}
