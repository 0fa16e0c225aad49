/*
 * Asks the repository for the checksum of an account's favorites and returns it as a Single of
 * String. buildUseCaseObservable only forwards the account id held in Params to
 * getFavoritesChecksum.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class VerifyChecksum extends SingleUseCase<String, VerifyChecksum.Params> {

    private final FavoriteRepository repository;

    @Inject
    public VerifyChecksum(PostExecutionThread postExecutionThread,
                          ThreadExecutor threadExecutor,
                          FavoriteRepository repository) {
        super(postExecutionThread, threadExecutor);
        this.repository = repository;
    }

    /**
     * The checksum string is returned as it is; nothing in this class compares it with another
     * value.
     */
    @Override
    public Single<String> buildUseCaseObservable(Params params) {
        return repository.getFavoritesChecksum(params.accountId);
    }

    /**
     * Holds only the account id; with() is shorthand for the constructor.
     */
    public static class Params {
        private String accountId;

        public Params(String accountId) {
            this.accountId = accountId;
        }

        public static Params with(String accountId) {
            return new Params(accountId);
        }
    }
}
