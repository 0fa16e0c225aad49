/*
 * Supplies an AccountDataSourceFactory by taking a RetrofitAccountDataSource from its provider and
 * passing it to AccountActivitiesModule.provideAccountDataSourceFactory. The instance path through
 * get and the static provideAccountDataSourceFactory share one null check, so direct callers get
 * the same guarantee.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.RetrofitAccountDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory implements Factory<AccountDataSourceFactory> {
    private final AccountActivitiesModule module;
    private final Provider<RetrofitAccountDataSource> retrofitAccountDataSourceProvider;

    public AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory(AccountActivitiesModule module, Provider<RetrofitAccountDataSource> retrofitAccountDataSourceProvider) {
        this.module = module;
        this.retrofitAccountDataSourceProvider = retrofitAccountDataSourceProvider;
    }

    @Override
    public AccountDataSourceFactory get() {
        // The provider is resolved on every call and nothing is cached here, so any reuse of
        // instances rests on the provider and the module.
        return provideAccountDataSourceFactory(module, retrofitAccountDataSourceProvider.get());
    }

    public static AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory create(AccountActivitiesModule module, Provider<RetrofitAccountDataSource> retrofitAccountDataSourceProvider) {
        // create only stores its arguments; no provider is asked until get.
        return new AccountActivitiesModule_ProvideAccountDataSourceFactoryFactory(module, retrofitAccountDataSourceProvider);
    }

    public static AccountDataSourceFactory provideAccountDataSourceFactory(AccountActivitiesModule instance, RetrofitAccountDataSource retrofitAccountDataSource) {
        AccountDataSourceFactory result = instance.provideAccountDataSourceFactory(retrofitAccountDataSource);
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message instead of handing null on.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
