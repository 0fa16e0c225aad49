/*
 * Dagger factory that builds FavoriteDataRepository from providers of FavoriteDataSourceFactory
 * and FavoriteCache. get() resolves both providers on each call and passes them in constructor
 * order, data source factory first and cache second. create() wraps the providers, and
 * newInstance() builds directly from objects that are already resolved.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites;

import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.FavoriteDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCache;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteDataRepository_Factory implements Factory<FavoriteDataRepository> {
  private final Provider<FavoriteDataSourceFactory> factoryProvider;

  private final Provider<FavoriteCache> favoriteCacheProvider;

  public FavoriteDataRepository_Factory(Provider<FavoriteDataSourceFactory> factoryProvider,
      Provider<FavoriteCache> favoriteCacheProvider) {
    this.factoryProvider = factoryProvider;
    this.favoriteCacheProvider = favoriteCacheProvider;
  }

  @Override
  public FavoriteDataRepository get() {
    // No repository is kept, so whether repositories share one cache depends on what
    // favoriteCacheProvider returns.
    return new FavoriteDataRepository(factoryProvider.get(), favoriteCacheProvider.get());
  }

  public static FavoriteDataRepository_Factory create(
      Provider<FavoriteDataSourceFactory> factoryProvider,
      Provider<FavoriteCache> favoriteCacheProvider) {
    return new FavoriteDataRepository_Factory(factoryProvider, favoriteCacheProvider);
  }

  public static FavoriteDataRepository newInstance(FavoriteDataSourceFactory factory,
      FavoriteCache favoriteCache) {
    return new FavoriteDataRepository(factory, favoriteCache);
  }
}
