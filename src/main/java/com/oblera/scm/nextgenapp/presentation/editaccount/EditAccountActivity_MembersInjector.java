/*
 * Fills EditAccountActivity's supportFragmentInjector field from a Provider. The constructor or
 * create stores the provider. On each injectMembers call, it asks the provider for a value and
 * writes it through the static setter. The setter can also be called directly with a ready
 * injector.
 */
package com.oblera.scm.nextgenapp.presentation.editaccount;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditAccountActivity_MembersInjector implements MembersInjector<EditAccountActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public EditAccountActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<EditAccountActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new EditAccountActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(EditAccountActivity instance) {
    // get() is called on every injection, so the provider decides whether activities share one
    // injector instance.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(EditAccountActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Direct field assignment works only because the field is package-visible and this class sits
    // in the same package.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
