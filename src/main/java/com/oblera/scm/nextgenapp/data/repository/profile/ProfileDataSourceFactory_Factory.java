/*
 * Dagger-style factory that wires a RetrofitProfileDataSource into a new ProfileDataSourceFactory.
 * Each get() call pulls the data source from its provider and builds a fresh
 * ProfileDataSourceFactory, so whether the data source is shared depends on that provider's scope.
 * create() wraps a provider for the graph, while newInstance() takes an already built data source.
 */
package com.oblera.scm.nextgenapp.data.repository.profile;

import com.oblera.scm.nextgenapp.data.repository.profile.net.RetrofitProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataSourceFactory_Factory implements Factory<ProfileDataSourceFactory> {
  private final Provider<RetrofitProfileDataSource> retrofitProfileDataSourceProvider;

  public ProfileDataSourceFactory_Factory(
      Provider<RetrofitProfileDataSource> retrofitProfileDataSourceProvider) {
    this.retrofitProfileDataSourceProvider = retrofitProfileDataSourceProvider;
  }

  @Override
  public ProfileDataSourceFactory get() {
    return new ProfileDataSourceFactory(retrofitProfileDataSourceProvider.get());
  }

  public static ProfileDataSourceFactory_Factory create(
      Provider<RetrofitProfileDataSource> retrofitProfileDataSourceProvider) {
    return new ProfileDataSourceFactory_Factory(retrofitProfileDataSourceProvider);
  }

  public static ProfileDataSourceFactory newInstance(
      RetrofitProfileDataSource retrofitProfileDataSource) {
    return new ProfileDataSourceFactory(retrofitProfileDataSource);
  }
}
