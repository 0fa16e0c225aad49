/*
 * Dagger factory that builds RetrofitFavoriteDataSource instances from a BaseApiConfig provider
 * and a FavoriteCache provider. get() asks both providers at call time and constructs a new object
 * each time, so any sharing depends on the providers passed in. create() only stores the
 * providers, while newInstance() skips them and takes ready-made dependencies.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitFavoriteDataSource_Factory implements Factory<RetrofitFavoriteDataSource> {
  private final Provider<BaseApiConfig> baseApiConfigProvider;

  private final Provider<FavoriteCache> favoriteCacheProvider;

  public RetrofitFavoriteDataSource_Factory(Provider<BaseApiConfig> baseApiConfigProvider,
      Provider<FavoriteCache> favoriteCacheProvider) {
    this.baseApiConfigProvider = baseApiConfigProvider;
    this.favoriteCacheProvider = favoriteCacheProvider;
  }

  @Override
  public RetrofitFavoriteDataSource get() {
    // The providers are queried on every call, not once when the factory is built.
    return new RetrofitFavoriteDataSource(baseApiConfigProvider.get(), favoriteCacheProvider.get());
  }

  public static RetrofitFavoriteDataSource_Factory create(Provider<BaseApiConfig> baseApiConfigProvider,
      Provider<FavoriteCache> favoriteCacheProvider) {
    return new RetrofitFavoriteDataSource_Factory(baseApiConfigProvider, favoriteCacheProvider);
  }

  public static RetrofitFavoriteDataSource newInstance(BaseApiConfig baseApiConfig,
      FavoriteCache favoriteCache) {
    return new RetrofitFavoriteDataSource(baseApiConfig, favoriteCache);
  }
}
