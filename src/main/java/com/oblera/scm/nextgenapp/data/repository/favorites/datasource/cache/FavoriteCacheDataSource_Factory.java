/*
 * Dagger factory that produces FavoriteCacheDataSource objects around a FavoriteCache. get() takes
 * a cache from the provider and builds a new wrapper on every call. create() wraps a provider into
 * a factory, while newInstance() builds directly from a cache already at hand.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoriteCacheDataSource_Factory implements Factory<FavoriteCacheDataSource> {
  private final Provider<FavoriteCache> favoriteCacheProvider;

  public FavoriteCacheDataSource_Factory(Provider<FavoriteCache> favoriteCacheProvider) {
    this.favoriteCacheProvider = favoriteCacheProvider;
  }

  @Override
  public FavoriteCacheDataSource get() {
    return new FavoriteCacheDataSource(favoriteCacheProvider.get());
  }

  public static FavoriteCacheDataSource_Factory create(Provider<FavoriteCache> favoriteCacheProvider) {
    return new FavoriteCacheDataSource_Factory(favoriteCacheProvider);
  }

  public static FavoriteCacheDataSource newInstance(FavoriteCache favoriteCache) {
    return new FavoriteCacheDataSource(favoriteCache);
  }
}
