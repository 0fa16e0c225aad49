/*
 * Loads a single inserting-fee ProductModel for a category code from ProductRepository. The
 * repository's Single is returned with no further processing. Params carries the code and can only
 * be made through forCategory. The two threading dependencies are passed up to the SingleUseCase
 * base.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import io.reactivex.Single;

public class GetInsertingFeeProduct extends SingleUseCase<ProductModel, GetInsertingFeeProduct.Params> {

    private final ProductRepository repository;

    public GetInsertingFeeProduct(PostExecutionThread postExecutionThread,
                                  ThreadExecutor threadExecutor,
                                  ProductRepository productRepository) {
        // The base class receives the threading pair, and this class keeps just the repository.
        super(postExecutionThread, threadExecutor);
        repository = productRepository;
    }

    @Override
    public Single<ProductModel> buildUseCaseObservable(Params params) {
        // The result is exactly the repository's Single, and the code is forwarded as given.
        return repository.getInsertingFeeProduct(params.categoryCode);
    }

    public static class Params {

        private final String categoryCode;

        /**
         * A private constructor keeps forCategory as the sole factory for Params.
         */
        private Params(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public static Params forCategory(String categoryCode) {
            return new Params(categoryCode);
        }
    }
}
