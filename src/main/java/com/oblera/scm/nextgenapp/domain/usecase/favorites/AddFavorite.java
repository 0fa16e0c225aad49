/*
 * Adds one favorite by passing the account id and list id from Params straight to
 * FavoriteRepository.addFavorite. The resulting Single emits one Boolean.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class AddFavorite extends SingleUseCase<Boolean, AddFavorite.Params> {

    private final FavoriteRepository repository;

    @Inject
    public AddFavorite(PostExecutionThread postExecutionThread,
                       ThreadExecutor threadExecutor,
                       FavoriteRepository repository) {
        super(postExecutionThread, threadExecutor);
        this.repository = repository;
    }

    @Override
    public Single<Boolean> buildUseCaseObservable(Params params) {
        return repository.addFavorite(params.accountId, params.listId);
    }

    /**
     * Both fields are private and are read only by the enclosing class. Neither id is checked for
     * null or empty before it reaches the repository.
     */
    public static class Params {
        private String accountId;
        private String listId;

        public Params(String accountId, String listId) {
            this.accountId = accountId;
            this.listId = listId;
        }

        public static Params with(String accountId, String listId) {
            return new Params(accountId, listId);
        }
    }
}
