/*
 * Serves account reads and updates over HTTP through the Retrofit service reached from the base
 * client's private request. A read sends two fixed query flags. An update assembles an
 * AccountUpdateParams through its builder, leaves out fields that should not be sent, and wraps
 * the result in the top-level request object.
 */
package com.oblera.scm.nextgenapp.data.repository.account.datasource.net;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.entity.AccountsResponseEntity;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.AccountDataSource;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.request.AccountUpdateParams;
import com.oblera.scm.nextgenapp.data.repository.account.datasource.net.request.AccountUpdateRequest;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class RetrofitAccountDataSource extends BaseApiClient<RetrofitAccountService> implements AccountDataSource {

    public RetrofitAccountDataSource(final BaseApiConfig config) {
        super(config);
    }

    @Override
    public Observable<AccountsResponseEntity> getMyAccount(final String token) {
        // Both flags are fixed strings, so every read asks for the same extras, ad_counts=true and
        // ad_events=true, in whatever order HashMap iterates them.
        final Map<String, String> paramMap = new HashMap<>();
        paramMap.put("ad_counts", "true");
        paramMap.put("ad_events", "true");
        return getPrivateRequest().getApiService(0).getMyAccount(token, paramMap);
    }

    @Override
    public Observable<AccountsResponseEntity> updateAccount(final String token,
                                                            final String name,
                                                            final String taxNumber,
                                                            final String phoneNumber,
                                                            final String password,
                                                            final boolean hidePhone,
                                                            final boolean isProfessional,
                                                            final RegionPathApiModel regionPath) {
        final AccountUpdateParams.Builder accountBuilder = new AccountUpdateParams.Builder();

        // A null or empty password is never set, so it stays null and the NON_NULL rule on
        // AccountUpdateParams drops it from the JSON; an empty string is treated the same as no
        // password.
        if (password != null && !password.isEmpty()) {
            accountBuilder.setPassword(password);
        }

        // The tax number is sent only for professional accounts; for any other account the
        // identifier stays null and is omitted, whatever taxNumber holds.
        if (isProfessional) {
            accountBuilder.setIdentifier(taxNumber);
        }
        accountBuilder.setName(name);
        accountBuilder.setPhone(phoneNumber);
        // Both flags are always set here; the builder would send an unset one as false.
        accountBuilder.setPhoneHidden(hidePhone);
        accountBuilder.setProfessional(isProfessional);
        // The params constructor discards a region path whose region node is null, so no locations
        // key is sent in that case.
        accountBuilder.setLocation(regionPath);

        final AccountUpdateRequest accountUpdateRequest = new AccountUpdateRequest(accountBuilder.build());
        return getPrivateRequest().getApiService(0).updateAccount(token, accountUpdateRequest);
    }
}
