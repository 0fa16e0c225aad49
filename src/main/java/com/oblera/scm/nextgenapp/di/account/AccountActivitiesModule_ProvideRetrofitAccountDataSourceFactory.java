/*
 * Supplies a RetrofitAccountDataSource by resolving a BaseApiConfig from its provider and passing
 * it to AccountActivitiesModule.provideRetrofitAccountDataSource. Every get repeats both steps,
 * because this class stores only the module and the provider.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.RetrofitAccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory implements Factory<RetrofitAccountDataSource> {
    private final AccountActivitiesModule module;
    private final Provider<BaseApiConfig> baseApiConfigProvider;

    public AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory(AccountActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider) {
        this.module = module;
        this.baseApiConfigProvider = baseApiConfigProvider;
    }

    @Override
    public RetrofitAccountDataSource get() {
        // The config provider is asked on every call, so a provider that returns new configs
        // yields data sources built from different configs.
        return provideRetrofitAccountDataSource(module, baseApiConfigProvider.get());
    }

    public static AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory create(AccountActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider) {
        // Building the factory touches neither the module nor the provider.
        return new AccountActivitiesModule_ProvideRetrofitAccountDataSourceFactory(module, baseApiConfigProvider);
    }

    public static RetrofitAccountDataSource provideRetrofitAccountDataSource(AccountActivitiesModule instance, BaseApiConfig baseApiConfig) {
        RetrofitAccountDataSource result = instance.provideRetrofitAccountDataSource(baseApiConfig);
        // The module method must not return null; a null fails here with a NullPointerException
        // carrying this message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
