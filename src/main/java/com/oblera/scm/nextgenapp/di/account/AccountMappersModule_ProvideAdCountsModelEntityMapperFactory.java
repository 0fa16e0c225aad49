/*
 * Supplies an AdCountsModelToEntity by calling
 * AccountMappersModule.provideAdCountsModelEntityMapper, which takes no arguments, so this factory
 * holds only the module. Each get calls the module method again.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.AdCountsModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountMappersModule_ProvideAdCountsModelEntityMapperFactory implements Factory<AdCountsModelToEntity> {
    private final AccountMappersModule module;

    public AccountMappersModule_ProvideAdCountsModelEntityMapperFactory(AccountMappersModule module) {
        this.module = module;
    }

    @Override
    public AdCountsModelToEntity get() {
        // No provider is involved, so the result depends only on what the module method returns.
        return provideAdCountsModelEntityMapper(module);
    }

    public static AccountMappersModule_ProvideAdCountsModelEntityMapperFactory create(AccountMappersModule module) {
        return new AccountMappersModule_ProvideAdCountsModelEntityMapperFactory(module);
    }

    public static AdCountsModelToEntity provideAdCountsModelEntityMapper(AccountMappersModule instance) {
        AdCountsModelToEntity result = instance.provideAdCountsModelEntityMapper();
        // A null from the module throws a NullPointerException with this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
