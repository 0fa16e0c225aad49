/*
 * Fetches an account's favorites list as a Single emitting a List of String, by passing the
 * account id from Params to FavoriteRepository.getFavoriteList.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class GetFavoriteList extends SingleUseCase<List<String>, GetFavoriteList.Params> {

    private final FavoriteRepository repository;

    @Inject
    public GetFavoriteList(PostExecutionThread postExecutionThread,
                           ThreadExecutor threadExecutor,
                           FavoriteRepository repository) {
        super(postExecutionThread, threadExecutor);
        this.repository = repository;
    }

    /**
     * No caching or mapping happens here. The Single is whatever the repository returns for that
     * account id, including its error if the lookup fails.
     */
    @Override
    public Single<List<String>> buildUseCaseObservable(Params params) {
        return repository.getFavoriteList(params.accountId);
    }

    /**
     * Carries only the account id; with() and the constructor are equivalent.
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
