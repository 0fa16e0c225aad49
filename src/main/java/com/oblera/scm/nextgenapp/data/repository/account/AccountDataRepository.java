/*
 * Turns account data-source results into domain models for callers of the account repository. Each
 * method passes its arguments unchanged to the data source and maps every emitted
 * AccountsResponseEntity to an AccountsResponseModel with the mapper's reverseMap. The data source
 * is taken from the factory once, in the constructor, and kept for the repository's lifetime.
 */
package com.oblera.scm.nextgenapp.data.repository.account;

import com.oblera.scm.nextgenapp.data.mapper.AccountsResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSource;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.model.AccountsResponseModel;
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;

import io.reactivex.Observable;

public class AccountDataRepository implements AccountRepository {

    private final AccountDataSource apiDataSource;
    private final AccountsResponseModelToEntity accountsResponseMapper;

    public AccountDataRepository(final AccountDataSourceFactory dataSourceFactory,
                                 final AccountsResponseModelToEntity accountsResponseMapper) {
        this.accountsResponseMapper = accountsResponseMapper;
        // Resolved once here, so every later call goes through the same data source instance that
        // the factory returned.
        apiDataSource = dataSourceFactory.provideApiDataSource();
    }

    @Override
    public Observable<AccountsResponseModel> getMyAccount(final String token) {
        // map only transforms emitted items, so an error from the data source reaches the
        // subscriber unmapped.
        return apiDataSource.getMyAccount(token).map(accountsResponseMapper::reverseMap);
    }

    @Override
    public Observable<AccountsResponseModel> updateAccount(final String token,
                                                           final String name,
                                                           final String taxNumber,
                                                           final String phoneNumber,
                                                           final String password,
                                                           final boolean hidePhone,
                                                           final boolean isProfessional,
                                                           final RegionPathApiModel regionPath) {
        // All eight arguments pass through as they are; the data source decides which of them
        // reach the request body.
        return apiDataSource.updateAccount(token, name, taxNumber, phoneNumber, password, hidePhone, isProfessional, regionPath).map(accountsResponseMapper::reverseMap);
    }
}
