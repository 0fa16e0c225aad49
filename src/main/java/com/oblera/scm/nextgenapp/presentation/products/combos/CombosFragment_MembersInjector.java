/*
 * Fills CombosFragment's injected presenter field. injectMembers takes a CombosPresenter from its
 * provider and passes it to the static injectPresenter, which assigns the package-private field.
 */
package com.oblera.scm.nextgenapp.presentation.products.combos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CombosFragment_MembersInjector implements MembersInjector<CombosFragment> {
  private final Provider<CombosPresenter> presenterProvider;

  public CombosFragment_MembersInjector(Provider<CombosPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CombosFragment> create(
      Provider<CombosPresenter> presenterProvider) {
    return new CombosFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CombosFragment instance) {
    // The provider is called for each fragment injected, so scope decides whether presenters are
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CombosFragment instance, CombosPresenter presenter) {
    // A direct assignment, possible because the field is package-private in the same package.
    instance.presenter = presenter;
  }
}
