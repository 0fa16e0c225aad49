/*
 * Injects FiltersFragment's presenter field from a Provider. injectMembers asks the provider for
 * an instance on each call and passes it to the static injectPresenter, which writes the
 * package-visible field directly. create builds an injector around a given provider.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FiltersFragment_MembersInjector implements
    MembersInjector<FiltersFragment> {
  private final Provider<FiltersPresenter> presenterProvider;

  public FiltersFragment_MembersInjector(
      Provider<FiltersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<FiltersPresenter> presenterProvider) {
    return new FiltersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FiltersFragment instance,
      FiltersPresenter presenter) {
    instance.presenter = presenter;
  }
}
