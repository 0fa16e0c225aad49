/*
 * Single-shot use case that asks ProductRepository for one ProductModel tied to a category code
 * and returns the repository's Single unchanged. Callers build the argument with
 * Params.forCategory. The two threading objects go to the SingleUseCase base.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import io.reactivex.Single;

public class GetAutoFactProduct extends SingleUseCase<ProductModel, GetAutoFactProduct.Params> {

    private final ProductRepository repository;

    public GetAutoFactProduct(PostExecutionThread postExecutionThread,
                              ThreadExecutor threadExecutor,
                              ProductRepository productRepository) {
        // Only the repository is kept by this class; the threading pair is handed to the base
        // constructor.
        super(postExecutionThread, threadExecutor);
        repository = productRepository;
    }

    @Override
    public Single<ProductModel> buildUseCaseObservable(Params params) {
        // There is no mapping or filtering here: the category code is passed as given, and the
        // repository's result is emitted as is.
        return repository.getAutoFactProduct(params.categoryCode);
    }

    public static class Params {

        private final String categoryCode;

        /**
         * Private, so forCategory is the only way to build Params.
         */
        private Params(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public static Params forCategory(String categoryCode) {
            return new Params(categoryCode);
        }
    }
}
