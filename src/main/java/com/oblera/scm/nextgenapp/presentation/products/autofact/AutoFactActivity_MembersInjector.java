/*
 * Dagger's MembersInjector for AutoFactActivity. It keeps one Provider of the fragment injector,
 * reads it on each injectMembers call and hands the value to the activity's setter. The static
 * create and injectSupportFragmentInjector let other injection code build this injector or set the
 * value without an instance.
 */
package com.oblera.scm.nextgenapp.presentation.products.autofact;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets AutoFactActivity's injected lateinit property through its setter.
 */
public final class AutoFactActivity_MembersInjector implements MembersInjector<AutoFactActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public AutoFactActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<AutoFactActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new AutoFactActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(AutoFactActivity instance) {
    // Each injection calls get() again, so the provider's scope decides whether activities share
    // one injector.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(AutoFactActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.setSupportFragmentInjector(supportFragmentInjector);
  }
}
