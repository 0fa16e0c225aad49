/*
 * Fills the presenter field of an existing Favorites, either from a stored provider through
 * injectMembers or from a given presenter through the static injectPresenter.
 */
package com.oblera.scm.nextgenapp.presentation.favorite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Favorites_MembersInjector implements MembersInjector<Favorites> {
  private final Provider<FavoritesPresenter> presenterProvider;

  public Favorites_MembersInjector(Provider<FavoritesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<Favorites> create(Provider<FavoritesPresenter> presenterProvider) {
    return new Favorites_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(Favorites instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(Favorites instance, FavoritesPresenter presenter) {
    // Writes the package-visible field directly, so this class must stay in the same package as
    // Favorites.
    instance.presenter = presenter;
  }
}
