/*
 * Hands out LocationModelToEntity mappers taken from AccountMappersModule, with a non-null check
 * in between. Both get and the static provide method go through that same check, so either path
 * behaves the same.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.LocationModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountMappersModule_ProvideLocationModelEntityMapperFactory
    implements Factory<LocationModelToEntity> {
  private final AccountMappersModule module;

  public AccountMappersModule_ProvideLocationModelEntityMapperFactory(
      AccountMappersModule module) {
    this.module = module;
  }

  /**
   * There is no caching at this level, so each call asks the module again, and repeated calls
   * yield whatever the module returns each time.
   */
  @Override
  public LocationModelToEntity get() {
    return provideLocationModelEntityMapper(module);
  }

  public static AccountMappersModule_ProvideLocationModelEntityMapperFactory create(
      AccountMappersModule module) {
    return new AccountMappersModule_ProvideLocationModelEntityMapperFactory(module);
  }

  public static LocationModelToEntity provideLocationModelEntityMapper(
      AccountMappersModule instance) {
    // A null from the module fails right here with a NullPointerException carrying this message,
    // rather than later inside the object being injected.
    return Preconditions.checkNotNull(
        instance.provideLocationModelEntityMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
