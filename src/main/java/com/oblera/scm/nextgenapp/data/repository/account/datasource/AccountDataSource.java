/*
 * Contract for reading and updating an account, returning raw AccountsResponseEntity streams that
 * the repository then maps to domain models. Both calls take the same token as their first
 * argument.
 */
package com.oblera.scm.nextgenapp.data.repository.account.datasource;

import com.oblera.scm.nextgenapp.data.entity.AccountsResponseEntity;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;

import io.reactivex.Observable;

public interface AccountDataSource {
    Observable<AccountsResponseEntity> getMyAccount(String token);

    /**
     * Emits the update call's response entity, in the same type that getMyAccount returns.
     */
    Observable<AccountsResponseEntity> updateAccount(final String token,
                                                     final String name,
                                                     final String taxNumber,
                                                     final String phoneNumber,
                                                     final String password,
                                                     final boolean hidePhone,
                                                     final boolean isProfessional,
                                                     final RegionPathApiModel regionPath);
}
