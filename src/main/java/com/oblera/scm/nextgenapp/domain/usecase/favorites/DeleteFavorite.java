/*
 * Removes one favorite. buildUseCaseObservable forwards the account id and list id from Params to
 * FavoriteRepository.deleteFavorite and returns its Boolean Single unchanged. The two executors go
 * to the SingleUseCase base class.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class DeleteFavorite extends SingleUseCase<Boolean, DeleteFavorite.Params> {

    private final FavoriteRepository favoriteRepository;

    @Inject
    public DeleteFavorite(PostExecutionThread postExecutionThread,
                          ThreadExecutor threadExecutor,
                          FavoriteRepository favoriteRepository) {
        super(postExecutionThread, threadExecutor);
        this.favoriteRepository = favoriteRepository;
    }

    @Override
    public Single<Boolean> buildUseCaseObservable(Params params) {
        return favoriteRepository.deleteFavorite(params.accountId, params.listId);
    }

    public static class Params {
        private String accountId;
        private String listId;

        public Params(String accountId, String listId) {
            this.accountId = accountId;
            this.listId = listId;
        }

        /**
         * Same as calling the public constructor; neither form validates the ids.
         */
        public static Params with(String accountId, String listId) {
            return new Params(accountId, listId);
        }
    }
}
