/*
 * Wraps AccountMappersModule so a MediaModelToEntity mapper can be pulled through the Factory
 * interface. It can also be pulled through the static method, and both routes run the same null
 * check.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.MediaModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountMappersModule_ProvideMediaModelEntityMapperFactory
    implements Factory<MediaModelToEntity> {
  private final AccountMappersModule module;

  public AccountMappersModule_ProvideMediaModelEntityMapperFactory(AccountMappersModule module) {
    this.module = module;
  }

  /**
   * Delegates on every call and keeps no instance, so any reuse of the mapper depends on the
   * module.
   */
  @Override
  public MediaModelToEntity get() {
    return provideMediaModelEntityMapper(module);
  }

  public static AccountMappersModule_ProvideMediaModelEntityMapperFactory create(
      AccountMappersModule module) {
    return new AccountMappersModule_ProvideMediaModelEntityMapperFactory(module);
  }

  public static MediaModelToEntity provideMediaModelEntityMapper(AccountMappersModule instance) {
    // A null return from the module becomes a NullPointerException with this message instead of a
    // null dependency.
    return Preconditions.checkNotNull(
        instance.provideMediaModelEntityMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
