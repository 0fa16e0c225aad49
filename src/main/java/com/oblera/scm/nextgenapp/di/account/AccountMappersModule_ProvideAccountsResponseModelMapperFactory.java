/*
 * Builds an AccountsResponseModelToEntity by resolving an AccountModelToEntity, an
 * AdCountsModelToEntity and an AdStatisticsModelToEntity from their providers. It passes them in
 * that order to AccountMappersModule.provideAccountsResponseModelMapper. Each get resolves all
 * three providers and calls the module again.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.AccountModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdCountsModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.AdStatisticsModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountMappersModule_ProvideAccountsResponseModelMapperFactory implements Factory<AccountsResponseModelToEntity> {
    private final AccountMappersModule module;
    private final Provider<AccountModelToEntity> accountMapperProvider;
    /**
     * This provider feeds the adCountsMapper parameter of the module method, despite the different
     * spelling of the field name.
     */
    private final Provider<AdCountsModelToEntity> addCountsMapperProvider;
    private final Provider<AdStatisticsModelToEntity> adStatisticsMapperProvider;

    public AccountMappersModule_ProvideAccountsResponseModelMapperFactory(AccountMappersModule module, Provider<AccountModelToEntity> accountMapperProvider, Provider<AdCountsModelToEntity> addCountsMapperProvider, Provider<AdStatisticsModelToEntity> adStatisticsMapperProvider) {
        this.module = module;
        this.accountMapperProvider = accountMapperProvider;
        this.addCountsMapperProvider = addCountsMapperProvider;
        this.adStatisticsMapperProvider = adStatisticsMapperProvider;
    }

    @Override
    public AccountsResponseModelToEntity get() {
        // Providers are asked left to right: account mapper, then ad counts mapper, then ad
        // statistics mapper. A failure in an earlier one stops the later ones.
        return provideAccountsResponseModelMapper(module, accountMapperProvider.get(), addCountsMapperProvider.get(), adStatisticsMapperProvider.get());
    }

    public static AccountMappersModule_ProvideAccountsResponseModelMapperFactory create(AccountMappersModule module, Provider<AccountModelToEntity> accountMapperProvider, Provider<AdCountsModelToEntity> addCountsMapperProvider, Provider<AdStatisticsModelToEntity> adStatisticsMapperProvider) {
        // create does no work beyond storing its arguments.
        return new AccountMappersModule_ProvideAccountsResponseModelMapperFactory(module, accountMapperProvider, addCountsMapperProvider, adStatisticsMapperProvider);
    }

    public static AccountsResponseModelToEntity provideAccountsResponseModelMapper(AccountMappersModule instance, AccountModelToEntity accountMapper, AdCountsModelToEntity adCountsMapper, AdStatisticsModelToEntity adStatisticsMapper) {
        AccountsResponseModelToEntity result = instance.provideAccountsResponseModelMapper(accountMapper, adCountsMapper, adStatisticsMapper);
        // If the module returns null, checkNotNull throws a NullPointerException with this message
        // instead of passing null on.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
