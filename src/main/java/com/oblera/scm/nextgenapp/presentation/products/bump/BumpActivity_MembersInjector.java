/*
 * Dagger's MembersInjector for BumpActivity. It keeps a Provider of the fragment injector, and
 * injectMembers takes one value from it and writes it into the activity's field. create and the
 * static injector let callers do the same without an instance.
 */
package com.oblera.scm.nextgenapp.presentation.products.bump;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets BumpActivity's injected field; the field must stay non-private for this direct assignment.
 */
public final class BumpActivity_MembersInjector implements MembersInjector<BumpActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public BumpActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<BumpActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new BumpActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BumpActivity instance) {
    // get() runs on every injection, so the provider's scope decides whether activities share one
    // injector.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(BumpActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
