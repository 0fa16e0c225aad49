/*
 * Runs the initial favorites sync for an account and exposes it as an Observable of the data-layer
 * FavoritesResponseEntity, through the UseCase base class. Its constructor takes the thread
 * executor before the post-execution thread, the reverse of the Single-based favorites use cases,
 * and forwards them to the base class in that order.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.data.entity.favorite.FavoritesResponseEntity;
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FirstSyncFavorites extends UseCase<FavoritesResponseEntity, FirstSyncFavorites.Params> {


    private FavoriteRepository repository;

    @Inject
    public FirstSyncFavorites(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              FavoriteRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }


    /**
     * Returns the repository's Observable as it is, so FavoriteRepository.firstSync decides how
     * many responses are emitted and when the stream completes.
     */
    @Override
    public Observable<FavoritesResponseEntity> buildUseCaseObservable(Params params) {
        return repository.firstSync(params.accountId);
    }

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
