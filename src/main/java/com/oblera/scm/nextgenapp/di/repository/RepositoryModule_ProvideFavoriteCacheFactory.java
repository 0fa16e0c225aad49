/*
 * Provides the FavoriteCache binding: get() fetches a SharedPreferencesFavoriteCache from its
 * provider and passes it, with the held RepositoryModule, to the static provideFavoriteCache,
 * which has the module produce the FavoriteCache and fails on null. Consumers asking for
 * FavoriteCache therefore receive whatever the module builds from that concrete cache.
 */
package com.oblera.scm.nextgenapp.di.repository;

import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCache;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.SharedPreferencesFavoriteCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideFavoriteCacheFactory implements Factory<FavoriteCache> {
  private final RepositoryModule module;

  private final Provider<SharedPreferencesFavoriteCache> sharedPreferencesFavoriteCacheProvider;

  public RepositoryModule_ProvideFavoriteCacheFactory(
      RepositoryModule module,
      Provider<SharedPreferencesFavoriteCache> sharedPreferencesFavoriteCacheProvider) {
    this.module = module;
    this.sharedPreferencesFavoriteCacheProvider = sharedPreferencesFavoriteCacheProvider;
  }

  @Override
  public FavoriteCache get() {
    return provideFavoriteCache(module,
        sharedPreferencesFavoriteCacheProvider.get());
  }

  /**
   * Builds a new factory around the given module and provider; nothing is resolved until get() is
   * called.
   */
  public static RepositoryModule_ProvideFavoriteCacheFactory create(
      RepositoryModule module,
      Provider<SharedPreferencesFavoriteCache> sharedPreferencesFavoriteCacheProvider) {
    return new RepositoryModule_ProvideFavoriteCacheFactory(
        module, sharedPreferencesFavoriteCacheProvider);
  }

  public static FavoriteCache provideFavoriteCache(
      RepositoryModule instance,
      SharedPreferencesFavoriteCache sharedPreferencesFavoriteCache) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideFavoriteCache(sharedPreferencesFavoriteCache), "Cannot return null from a non-@Nullable @Provides method");
  }
}
