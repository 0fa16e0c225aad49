/*
 * Sets the presenter field of UpSellingFragment for dependency injection. injectMembers draws one
 * presenter from the provider on each call and assigns it straight to the field.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpSellingFragment_MembersInjector implements MembersInjector<UpSellingFragment> {
  private final Provider<UpSellingPresenter> presenterProvider;

  public UpSellingFragment_MembersInjector(Provider<UpSellingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UpSellingFragment> create(
      Provider<UpSellingPresenter> presenterProvider) {
    return new UpSellingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UpSellingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, which is why the fragment's presenter field cannot be private.
   */
  public static void injectPresenter(UpSellingFragment instance, UpSellingPresenter presenter) {
    instance.presenter = presenter;
  }
}
