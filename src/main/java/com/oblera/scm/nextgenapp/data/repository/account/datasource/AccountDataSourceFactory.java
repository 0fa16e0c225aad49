/*
 * Hands out the account data source by always returning the Retrofit-backed instance it was built
 * with, so every caller shares that one object.
 */
package com.oblera.scm.nextgenapp.data.repository.account.datasource;

import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.RetrofitAccountDataSource;

public class AccountDataSourceFactory {

    private final RetrofitAccountDataSource retrofitMyAccountDataSource;

    public AccountDataSourceFactory(final RetrofitAccountDataSource retrofitMyAccountDataSource) {
        this.retrofitMyAccountDataSource = retrofitMyAccountDataSource;
    }

    public AccountDataSource provideApiDataSource() {
        return retrofitMyAccountDataSource;
    }
}
