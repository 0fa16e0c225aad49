/*
 * Supplies FavoriteRepository to Dagger: get() takes a FavoriteDataRepository from
 * favoritesRepositoryProvider and hands it, with the stored module, to the static
 * provideFavoritesRepository, which lets the RepositoryModule return the domain-facing repository
 * and refuses a null.
 */
package com.oblera.scm.nextgenapp.di.repository;

import com.oblera.scm.nextgenapp.data.repository.favorites.FavoriteDataRepository;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFavoritesRepositoryFactory implements Factory<FavoriteRepository> {
  private final RepositoryModule module;

  /**
   * Despite its name, this provider yields the data-layer FavoriteDataRepository, not the
   * FavoriteRepository that get() returns.
   */
  private final Provider<FavoriteDataRepository> favoritesRepositoryProvider;

  public RepositoryModule_ProvideFavoritesRepositoryFactory(
      RepositoryModule module,
      Provider<FavoriteDataRepository> favoritesRepositoryProvider) {
    this.module = module;
    this.favoritesRepositoryProvider = favoritesRepositoryProvider;
  }

  /**
   * Every call resolves the provider and runs the module method again; this class stores no
   * instance.
   */
  @Override
  public FavoriteRepository get() {
    return provideFavoritesRepository(module,
        favoritesRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideFavoritesRepositoryFactory create(
      RepositoryModule module,
      Provider<FavoriteDataRepository> favoritesRepositoryProvider) {
    return new RepositoryModule_ProvideFavoritesRepositoryFactory(
        module, favoritesRepositoryProvider);
  }

  public static FavoriteRepository provideFavoritesRepository(
      RepositoryModule instance,
      FavoriteDataRepository favoritesRepository) {
    return Preconditions.checkNotNull(
        instance.provideFavoritesRepository(favoritesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
