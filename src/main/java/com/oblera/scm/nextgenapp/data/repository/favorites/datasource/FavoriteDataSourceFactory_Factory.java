/*
 * Dagger factory that constructs FavoriteDataSourceFactory from providers of the Retrofit and
 * cache favorite data sources. get() resolves both providers on each call and passes them in
 * constructor order, API source first. create() builds the factory from providers, and
 * newInstance() builds the result from objects that are already resolved.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource;

import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.api.RetrofitFavoriteDataSource;
import com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache.FavoriteCacheDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteDataSourceFactory_Factory implements Factory<FavoriteDataSourceFactory> {
  private final Provider<RetrofitFavoriteDataSource> apiDataSourceProvider;

  private final Provider<FavoriteCacheDataSource> cacheDataSourceProvider;

  public FavoriteDataSourceFactory_Factory(Provider<RetrofitFavoriteDataSource> apiDataSourceProvider,
      Provider<FavoriteCacheDataSource> cacheDataSourceProvider) {
    this.apiDataSourceProvider = apiDataSourceProvider;
    this.cacheDataSourceProvider = cacheDataSourceProvider;
  }

  @Override
  public FavoriteDataSourceFactory get() {
    // A new FavoriteDataSourceFactory is built every time. Whether the underlying sources are
    // shared is left to the providers.
    return new FavoriteDataSourceFactory(apiDataSourceProvider.get(), cacheDataSourceProvider.get());
  }

  public static FavoriteDataSourceFactory_Factory create(
      Provider<RetrofitFavoriteDataSource> apiDataSourceProvider,
      Provider<FavoriteCacheDataSource> cacheDataSourceProvider) {
    return new FavoriteDataSourceFactory_Factory(apiDataSourceProvider, cacheDataSourceProvider);
  }

  // Takes sources that are already resolved and skips the providers entirely.
  public static FavoriteDataSourceFactory newInstance(RetrofitFavoriteDataSource apiDataSource,
      FavoriteCacheDataSource cacheDataSource) {
    return new FavoriteDataSourceFactory(apiDataSource, cacheDataSource);
  }
}
