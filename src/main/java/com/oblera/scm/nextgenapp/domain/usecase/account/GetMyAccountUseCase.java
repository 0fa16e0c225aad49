/*
 * Fetches account data for an account id by forwarding the id held in Params to
 * AccountRepository.getMyAccount; the thread executor and post-execution thread are handed to the
 * UseCase base.
 */
package com.oblera.scm.nextgenapp.domain.usecase.account;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.model.AccountsResponseModel;
import com.oblera.scm.nextgenapp.domain.repository.AccountRepository;

import io.reactivex.Observable;

public class GetMyAccountUseCase extends UseCase<AccountsResponseModel, GetMyAccountUseCase.Params> {

    private final AccountRepository accountRepository;

    public GetMyAccountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
        AccountRepository accountRepository) {
        super(threadExecutor, postExecutionThread);
        this.accountRepository = accountRepository;
    }

    @Override
    public Observable<AccountsResponseModel> buildUseCaseObservable(Params params) {
        // Reads params directly, so passing null throws NullPointerException here instead of
        // emitting an error on the stream.
        return accountRepository.getMyAccount(params.accountId);
    }

    public static class Params {

        /**
         * Passed unchanged to the repository, with no check for null or blank.
         */
        private final String accountId;

        /**
         * Private, so callers create Params only through forUser.
         */
        private Params(String accountId) {
            this.accountId = accountId;
        }

        public static Params forUser(String accountId) {
            return new Params(accountId);
        }
    }
}
