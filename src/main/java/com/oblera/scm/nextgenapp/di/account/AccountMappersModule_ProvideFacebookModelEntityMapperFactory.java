/*
 * Supplies a FacebookAccountModelToEntity mapper by asking AccountMappersModule for it and
 * refusing a null result. Callers can either wrap a module with create and call get, or call the
 * static provide method directly with a module.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.FacebookAccountModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountMappersModule_ProvideFacebookModelEntityMapperFactory
    implements Factory<FacebookAccountModelToEntity> {
  private final AccountMappersModule module;

  public AccountMappersModule_ProvideFacebookModelEntityMapperFactory(
      AccountMappersModule module) {
    this.module = module;
  }

  /**
   * Each call goes back to the module, and nothing is cached here, so whether callers share one
   * mapper depends on what the module returns.
   */
  @Override
  public FacebookAccountModelToEntity get() {
    return provideFacebookModelEntityMapper(module);
  }

  public static AccountMappersModule_ProvideFacebookModelEntityMapperFactory create(
      AccountMappersModule module) {
    return new AccountMappersModule_ProvideFacebookModelEntityMapperFactory(module);
  }

  public static FacebookAccountModelToEntity provideFacebookModelEntityMapper(
      AccountMappersModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.provideFacebookModelEntityMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
