/*
 * Fetches the full filter set as an Observable of FiltersModel from the filters repository,
 * handing the executors to the UseCase base class.
 */
package com.oblera.scm.nextgenapp.domain.usecase.filters;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.model.FiltersModel;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;

import io.reactivex.Observable;

public class GetFiltersUseCase extends UseCase<FiltersModel, GetFiltersUseCase.Params>{
    private final NewFiltersRepository filtersRepository;

    public GetFiltersUseCase(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             NewFiltersRepository filtersRepository) {
        super(threadExecutor, postExecutionThread);
        this.filtersRepository = filtersRepository;
    }

    /**
     * Params carries no fields and is not read here, so each execution issues the same getFilters
     * call whatever the argument.
     */
    @Override
    public Observable<FiltersModel> buildUseCaseObservable(Params params) {
        return filtersRepository.getFilters();
    }

    public static class Params {

        private Params() {
        }

        /**
         * The constructor is private, so this is the only way to obtain a Params; each call
         * returns a new empty instance.
         */
        public static Params empty(){
            return new Params();
        }
    }
}
