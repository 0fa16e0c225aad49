/*
 * Adds several favorites in one call. The account id and the array of list ids from Params go to
 * the array overload of FavoriteRepository.addFavorite, and the Single emits one Boolean.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class AddFavorites extends SingleUseCase<Boolean, AddFavorites.Params> {

    private final FavoriteRepository repository;

    @Inject
    public AddFavorites(PostExecutionThread postExecutionThread,
                        ThreadExecutor threadExecutor,
                        FavoriteRepository repository) {
        super(postExecutionThread, threadExecutor);
        this.repository = repository;
    }

    @Override
    public Single<Boolean> buildUseCaseObservable(Params params) {
        return repository.addFavorite(params.accountId, params.listIds);
    }

    public static class Params {
        private String accountId;
        /**
         * The array reference is stored as given, not copied, so changes the caller makes to its
         * elements before the Single is built are seen by the repository. A null or empty array is
         * passed through unchecked.
         */
        private String[] listIds;

        public Params(String accountId, String[] listIds) {
            this.accountId = accountId;
            this.listIds = listIds;
        }

        public static Params with(String accountId, String[] listIds) {
            return new Params(accountId, listIds);
        }
    }
}
