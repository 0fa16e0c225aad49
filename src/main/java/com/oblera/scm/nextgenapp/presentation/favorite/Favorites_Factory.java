/*
 * Supplies Favorites instances: get builds one from the provided Application, whose constructor
 * runs its own component injection, then assigns the presenter from presenterProvider through the
 * members injector.
 */
package com.oblera.scm.nextgenapp.presentation.favorite;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Favorites_Factory implements Factory<Favorites> {
  private final Provider<Application> applicationProvider;

  private final Provider<FavoritesPresenter> presenterProvider;

  public Favorites_Factory(
      Provider<Application> applicationProvider, Provider<FavoritesPresenter> presenterProvider) {
    this.applicationProvider = applicationProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public Favorites get() {
    Favorites instance = new Favorites(applicationProvider.get());
    // This assignment happens after the constructor, so the presenter set here replaces the one
    // the constructor injected.
    Favorites_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static Favorites_Factory create(
      Provider<Application> applicationProvider, Provider<FavoritesPresenter> presenterProvider) {
    return new Favorites_Factory(applicationProvider, presenterProvider);
  }

  /**
   * newInstance only calls the constructor; no presenter is assigned afterwards.
   */
  public static Favorites newInstance(Application app) {
    return new Favorites(app);
  }
}
