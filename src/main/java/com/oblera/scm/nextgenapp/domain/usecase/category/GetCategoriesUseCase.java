/*
 * Turns a request for categories into one asynchronous result by choosing between two repository
 * calls according to an int tag carried in Params. Params can only be made through filter() or
 * adInsert(), because its constructor is private, so the tag is one of the two Type constants. The
 * post-execution thread and thread executor are handed to the SingleUseCase base class unchanged.
 */
package com.oblera.scm.nextgenapp.domain.usecase.category;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.repository.CategoryRepository;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import javax.inject.Inject;

public class GetCategoriesUseCase extends SingleUseCase<List<CategoryModel>, GetCategoriesUseCase.Params> {
    private final CategoryRepository categoryRepository;

    public static class Params {
        @Type
        private final int type;

        private Params(@Type int type) {
            this.type = type;
        }

        public static Params filter() {
            return new Params(Type.FILTER);
        }

        public static Params adInsert() {
            return new Params(Type.AD_INSERT);
        }
    }

    /**
     * Lists the allowed tag values: FILTER is 1 and AD_INSERT is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int FILTER = 1;
        int AD_INSERT = 0;
    }

    @Inject
    public GetCategoriesUseCase(PostExecutionThread postExecutionThread,
                                ThreadExecutor threadExecutor,
                                CategoryRepository categoryRepository) {
        super(postExecutionThread, threadExecutor);
        this.categoryRepository = categoryRepository;
    }

    @Override
    public Single<List<CategoryModel>> buildUseCaseObservable(Params params) {
        // FILTER selects getCategoriesFilter and AD_INSERT selects getCategoriesAdInsert. The
        // default branch throws before any Single is built, and Params made through the two
        // factories never reach it.
        switch (params.type) {
            case Type.FILTER:
                return categoryRepository.getCategoriesFilter();
            case Type.AD_INSERT:
                return categoryRepository.getCategoriesAdInsert();
            default:
                throw new UnsupportedOperationException("Must use one of the defined types");
        }
    }
}
