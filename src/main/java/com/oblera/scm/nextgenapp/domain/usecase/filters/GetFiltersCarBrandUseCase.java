/*
 * Supplies the car-brand filter data as an Observable of FiltersCarbrandModel by asking the
 * filters repository for the filter named by a fixed code. The executors go straight to the
 * UseCase base class, so the only state kept here is the repository.
 */
package com.oblera.scm.nextgenapp.domain.usecase.filters;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.UseCase;
import com.oblera.scm.nextgenapp.domain.model.FiltersCarbrandModel;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;

import io.reactivex.Observable;

public class GetFiltersCarBrandUseCase extends UseCase<FiltersCarbrandModel, GetFiltersCarBrandUseCase.Params> {
    private final NewFiltersRepository filtersCarbrandRepository;

    public GetFiltersCarBrandUseCase(ThreadExecutor threadExecutor,
                                     PostExecutionThread postExecutionThread,
                                     NewFiltersRepository filtersCarbrandRepository) {
        super(threadExecutor, postExecutionThread);
        this.filtersCarbrandRepository = filtersCarbrandRepository;
    }

    /**
     * The params argument is not read: the repository is always queried with CARBRAND_CODE, so any
     * Params instance, or null, yields the same request.
     */
    @Override
    public Observable<FiltersCarbrandModel> buildUseCaseObservable(GetFiltersCarBrandUseCase.Params params) {
        return filtersCarbrandRepository.getFiltersCarBrand(Params.CARBRAND_CODE);
    }

    public static class Params {
        public static final String CARBRAND_CODE = "carbrand";

        private Params() {
        }

        public static GetFiltersCarBrandUseCase.Params empty(){
            return new GetFiltersCarBrandUseCase.Params();
        }
    }
}
