/*
 * Produces StatisticModelToEntity mappers from AccountMappersModule and rejects null ones. The
 * create and static methods let callers pick between a reusable Factory object and a one-shot
 * call, with the same result.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.StatisticModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountMappersModule_ProvideStatisticModelEntityMapperFactory
    implements Factory<StatisticModelToEntity> {
  private final AccountMappersModule module;

  public AccountMappersModule_ProvideStatisticModelEntityMapperFactory(
      AccountMappersModule module) {
    this.module = module;
  }

  /**
   * Re-asks the module each time and stores no instance, so this factory never shares a mapper on
   * its own.
   */
  @Override
  public StatisticModelToEntity get() {
    return provideStatisticModelEntityMapper(module);
  }

  public static AccountMappersModule_ProvideStatisticModelEntityMapperFactory create(
      AccountMappersModule module) {
    return new AccountMappersModule_ProvideStatisticModelEntityMapperFactory(module);
  }

  public static StatisticModelToEntity provideStatisticModelEntityMapper(
      AccountMappersModule instance) {
    // If the module hands back null, this throws a NullPointerException with the message shown,
    // and the failure happens during injection.
    return Preconditions.checkNotNull(
        instance.provideStatisticModelEntityMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
