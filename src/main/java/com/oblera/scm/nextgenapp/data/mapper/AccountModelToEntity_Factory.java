/*
 * Builds AccountModelToEntity instances for Dagger from three providers of its mapper
 * dependencies. get asks each provider at call time, so every call creates a new mapper. Whether
 * the dependencies are shared depends on how the providers are scoped. create wraps the providers
 * in a new factory, while newInstance builds a mapper directly from instances that already exist.
 */
package com.oblera.scm.nextgenapp.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountModelToEntity_Factory implements Factory<AccountModelToEntity> {
  private final Provider<LocationModelToEntity> locationMapperProvider;

  private final Provider<FacebookAccountModelToEntity> facebookAccountMapperProvider;

  private final Provider<MediaModelToEntity> mediaMapperProvider;

  public AccountModelToEntity_Factory(Provider<LocationModelToEntity> locationMapperProvider,
      Provider<FacebookAccountModelToEntity> facebookAccountMapperProvider,
      Provider<MediaModelToEntity> mediaMapperProvider) {
    this.locationMapperProvider = locationMapperProvider;
    this.facebookAccountMapperProvider = facebookAccountMapperProvider;
    this.mediaMapperProvider = mediaMapperProvider;
  }

  @Override
  public AccountModelToEntity get() {
    // Providers are resolved in constructor order: location, then Facebook account, then media.
    return new AccountModelToEntity(locationMapperProvider.get(), facebookAccountMapperProvider.get(), mediaMapperProvider.get());
  }

  public static AccountModelToEntity_Factory create(Provider<LocationModelToEntity> locationMapperProvider, Provider<FacebookAccountModelToEntity> facebookAccountMapperProvider, Provider<MediaModelToEntity> mediaMapperProvider) {
    return new AccountModelToEntity_Factory(locationMapperProvider, facebookAccountMapperProvider, mediaMapperProvider);
  }

  public static AccountModelToEntity newInstance(LocationModelToEntity locationMapper, FacebookAccountModelToEntity facebookAccountMapper, MediaModelToEntity mediaMapper) {
    return new AccountModelToEntity(locationMapper, facebookAccountMapper, mediaMapper);
  }
}
