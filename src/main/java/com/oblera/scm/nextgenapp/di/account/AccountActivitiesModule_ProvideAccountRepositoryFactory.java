/*
 * Builds an AccountRepository by resolving an AccountDataSourceFactory and an
 * AccountsResponseModelToEntity from their providers and passing both to
 * AccountActivitiesModule.provideAccountRepository. Each call to get asks both providers and the
 * module again, because nothing is held between calls.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivitiesModule_ProvideAccountRepositoryFactory implements Factory<AccountRepository> {
    private final AccountActivitiesModule module;
    private final Provider<AccountDataSourceFactory> dataSourceFactoryProvider;
    private final Provider<AccountsResponseModelToEntity> mapperProvider;

    public AccountActivitiesModule_ProvideAccountRepositoryFactory(AccountActivitiesModule module, Provider<AccountDataSourceFactory> dataSourceFactoryProvider, Provider<AccountsResponseModelToEntity> mapperProvider) {
        this.module = module;
        this.dataSourceFactoryProvider = dataSourceFactoryProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public AccountRepository get() {
        // Arguments are evaluated left to right, so the data source factory provider is asked
        // before the mapper provider. An exception from the first means the second is never asked.
        return provideAccountRepository(module, dataSourceFactoryProvider.get(), mapperProvider.get());
    }

    public static AccountActivitiesModule_ProvideAccountRepositoryFactory create(AccountActivitiesModule module, Provider<AccountDataSourceFactory> dataSourceFactoryProvider, Provider<AccountsResponseModelToEntity> mapperProvider) {
        // Only wraps the module and providers; none of them is used until get.
        return new AccountActivitiesModule_ProvideAccountRepositoryFactory(module, dataSourceFactoryProvider, mapperProvider);
    }

    public static AccountRepository provideAccountRepository(AccountActivitiesModule instance, AccountDataSourceFactory dataSourceFactory, AccountsResponseModelToEntity mapper) {
        AccountRepository result = instance.provideAccountRepository(dataSourceFactory, mapper);
        // A null repository from the module fails here with a NullPointerException carrying this
        // message.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
