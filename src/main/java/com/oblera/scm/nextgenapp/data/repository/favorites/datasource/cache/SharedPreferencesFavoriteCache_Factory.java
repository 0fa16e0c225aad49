/*
 * Dagger factory that supplies SharedPreferencesFavoriteCache objects from a Context provider.
 * get() queries the provider and builds a new cache each time. create() stores the provider for
 * later use, and newInstance() builds from a Context already at hand.
 */
package com.oblera.scm.nextgenapp.data.repository.favorites.datasource.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesFavoriteCache_Factory implements Factory<SharedPreferencesFavoriteCache> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFavoriteCache_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesFavoriteCache get() {
    return new SharedPreferencesFavoriteCache(contextProvider.get());
  }

  public static SharedPreferencesFavoriteCache_Factory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFavoriteCache_Factory(contextProvider);
  }

  public static SharedPreferencesFavoriteCache newInstance(Context context) {
    return new SharedPreferencesFavoriteCache(context);
  }
}
