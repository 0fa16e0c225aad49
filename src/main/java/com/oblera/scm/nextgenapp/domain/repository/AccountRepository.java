/*
 * Declares account access as RxJava Observables: fetch an account by user id, or update its
 * contact details, region and the find-by-phone and find-by-email flags.
 */
package com.oblera.scm.nextgenapp.domain.repository;

import com.oblera.scm.nextgenapp.domain.model.AccountsResponseModel;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;

import io.reactivex.Observable;

public interface AccountRepository {

    Observable<AccountsResponseModel> getMyAccount(String userId);

    Observable<AccountsResponseModel> updateAccount(String user,
            String name, String address, String phoneNumber,
            String mobile, boolean findByPhone, boolean findByEmail,
            RegionPathApiModel regionPathApiModel);
}
