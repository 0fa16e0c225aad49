/*
 * Supplies an AdStatisticsModelToEntity by resolving a StatisticModelToEntity from its provider
 * and passing it to AccountMappersModule.provideAdStatisticsModelEntityMapper. Every get repeats
 * both the provider lookup and the module call.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.AdStatisticsModelToEntity;
import com.oblera.scm.nextgenapp.data.mapper.StatisticModelToEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory implements Factory<AdStatisticsModelToEntity> {
    private final AccountMappersModule module;
    /**
     * Kept unresolved, so building this factory creates no statistic mapper.
     */
    private final Provider<StatisticModelToEntity> statisticMapperProvider;

    public AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory(AccountMappersModule module, Provider<StatisticModelToEntity> statisticMapperProvider) {
        this.module = module;
        this.statisticMapperProvider = statisticMapperProvider;
    }

    @Override
    public AdStatisticsModelToEntity get() {
        // The statistic mapper provider is asked on each call, and the module receives whichever
        // mapper it returns.
        return provideAdStatisticsModelEntityMapper(module, statisticMapperProvider.get());
    }

    public static AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory create(AccountMappersModule module, Provider<StatisticModelToEntity> statisticMapperProvider) {
        // create is the static form of the constructor and touches neither the module nor the
        // provider.
        return new AccountMappersModule_ProvideAdStatisticsModelEntityMapperFactory(module, statisticMapperProvider);
    }

    public static AdStatisticsModelToEntity provideAdStatisticsModelEntityMapper(AccountMappersModule instance, StatisticModelToEntity statisticMapper) {
        AdStatisticsModelToEntity result = instance.provideAdStatisticsModelEntityMapper(statisticMapper);
        // A null from the module method fails here with a NullPointerException carrying this
        // message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
