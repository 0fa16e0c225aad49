/*
 * Fills the presenter field of EditAccountFragment from a Dagger Provider. The constructor, or
 * create, stores the provider. Each injectMembers call fetches a presenter from that provider and
 * assigns it through injectPresenter, which writes the package-visible field directly.
 */
package com.oblera.scm.nextgenapp.presentation.editaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAccountFragment_MembersInjector implements MembersInjector<EditAccountFragment> {
  private final Provider<EditAccountPresenter> presenterProvider;

  public EditAccountFragment_MembersInjector(Provider<EditAccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAccountFragment> create(
      Provider<EditAccountPresenter> presenterProvider) {
    return new EditAccountFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditAccountFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditAccountFragment instance,
      EditAccountPresenter presenter) {
    instance.presenter = presenter;
  }
}
