/*
 * Dagger-style factory for ProfileDataRepository. Each get() call pulls a ProfileDataSourceFactory
 * from its provider and constructs a new repository. create() wraps a provider, while
 * newInstance() takes the dependency directly.
 */
package com.oblera.scm.nextgenapp.data.repository.profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataRepository_Factory implements Factory<ProfileDataRepository> {
  private final Provider<ProfileDataSourceFactory> factoryProvider;

  public ProfileDataRepository_Factory(Provider<ProfileDataSourceFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ProfileDataRepository get() {
    return new ProfileDataRepository(factoryProvider.get());
  }

  public static ProfileDataRepository_Factory create(
      Provider<ProfileDataSourceFactory> factoryProvider) {
    return new ProfileDataRepository_Factory(factoryProvider);
  }

  public static ProfileDataRepository newInstance(ProfileDataSourceFactory factory) {
    return new ProfileDataRepository(factory);
  }
}
