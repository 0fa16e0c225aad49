/*
 * Sets the presenter field of an InsertingFeeFragment. injectMembers takes a presenter from the
 * provider each time it runs and passes it to the static injectPresenter, which assigns the
 * package-visible field directly.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InsertingFeeFragment_MembersInjector implements MembersInjector<InsertingFeeFragment> {
  private final Provider<InsertingFeePresenter> presenterProvider;

  public InsertingFeeFragment_MembersInjector(Provider<InsertingFeePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InsertingFeeFragment> create(
      Provider<InsertingFeePresenter> presenterProvider) {
    return new InsertingFeeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InsertingFeeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InsertingFeeFragment instance,
      InsertingFeePresenter presenter) {
    instance.presenter = presenter;
  }
}
