/*
 * Injects the fragment-dispatching injector into CategoryActivity so that fragments it hosts can
 * be injected through it; injectMembers takes the injector from its provider and passes it to the
 * static setter.
 */
package com.oblera.scm.nextgenapp.presentation.category;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public CategoryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<CategoryActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new CategoryActivity_MembersInjector(supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(CategoryActivity instance) {
    // Each call draws a value from the provider; the activity's field stays unset until this runs.
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectSupportFragmentInjector(
      CategoryActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
