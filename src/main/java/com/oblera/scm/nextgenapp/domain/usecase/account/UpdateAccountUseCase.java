/*
 * Updates an account and passes the returned credentials on before subscribers receive the result.
 * buildUseCaseObservable sends the Params fields to AccountRepository.updateAccount, and for each
 * emitted AccountsResponseModel the map step reads the access token, token type and account id,
 * hands them to M.getAccountManager().onAccountUpdated, then re-emits the same model unchanged.
 * Params are built through the nested Builder, which requires account id, name and phone and
 * leaves the other fields optional.
 */
package com.oblera.scm.nextgenapp.domain.usecase.account;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.model.AccountsResponseModel;
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;

import io.reactivex.Observable;

public class UpdateAccountUseCase extends UseCase<AccountsResponseModel, UpdateAccountUseCase.Params> {

    /**
     * Not final, unlike the field in GetMyAccountUseCase, but only the constructor assigns it.
     */
    private AccountRepository accountRepository;

    public UpdateAccountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
        AccountRepository accountRepository) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
    }

    @Override
    public Observable<AccountsResponseModel> buildUseCaseObservable(Params params) {
        return accountRepository.updateAccount(params.accountId, params.name, params.identifier, params.phone,
            params.password, params.phoneHidden, params.professional, params.location)
            .map(accountsResponseModel -> {
                String accessToken = accountsResponseModel.getAccessToken();
                String tokenType = accountsResponseModel.getTokenType();
                String accountId = accountsResponseModel.getAccount().getAccountId();

                // Runs before the model is returned, so this call has finished before the
                // subscriber's onNext sees the model.
                M.getAccountManager()
                    .onAccountUpdated(accessToken, tokenType, accountId);

                return accountsResponseModel;
            });
    }

    public static class Params {
        private String accountId;
        private String name;
        private String identifier;
        private String phone;
        private String password;
        /**
         * Stay null unless set on the Builder, and null is passed to the repository as is rather
         * than turned into false.
         */
        private Boolean phoneHidden;
        private Boolean professional;
        private RegionPathApiModel location;

        /**
         * Public, so Params can also be made from a Builder without calling build(); both routes
         * apply the same location rule.
         */
        public Params(Builder builder) {
            this.accountId = builder.accountId;
            this.name = builder.name;
            this.identifier = builder.identifier;
            this.phone = builder.phone;
            this.password = builder.password;
            this.phoneHidden = builder.phoneHidden;
            this.professional = builder.professional;

            // A location with no region node is dropped to null; otherwise a fresh
            // RegionPathApiModel is built from it, so Params does not hold the Builder's object.
            if (builder.location != null && builder.location.getRegionNode() != null) {
                this.location = new RegionPathApiModel(builder.location);
            } else {
                this.location = null;
            }
        }

        public static class Builder {
            private final String accountId;
            private final String name;
            private final String phone;
            private String identifier;
            private String password;
            private Boolean phoneHidden;
            private Boolean professional;
            private RegionPathApiModel location;

            /**
             * Account id, name and phone are required here and final; every other field defaults
             * to null.
             */
            public Builder(String accountId, String name, String phone) {
                this.accountId = accountId;
                this.name = name;
                this.phone = phone;
            }

            public Builder setLocation(RegionPathApiModel location) {
                this.location = location;
                return this;
            }

            public Builder setIdentifier(String identifier) {
                this.identifier = identifier;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public Builder setPhoneHidden(Boolean phoneHidden) {
                this.phoneHidden = phoneHidden;
                return this;
            }

            public Builder setProfessional(Boolean professional) {
                this.professional = professional;
                return this;
            }

            public Params build() {
                return new Params(this);
            }
        }
    }
}
