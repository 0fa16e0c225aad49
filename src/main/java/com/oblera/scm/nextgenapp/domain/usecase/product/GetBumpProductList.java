/*
 * Fetches the bump product list for a category by passing its code straight to ProductRepository.
 * The repository's Single of ProductModel lists is returned untouched. Params, built only through
 * forCategory, carries that code, and the threading pair goes to the SingleUseCase base.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import io.reactivex.Single;

import java.util.List;

public class GetBumpProductList
    extends SingleUseCase<List<ProductModel>, GetBumpProductList.Params> {

    private final ProductRepository repository;

    public GetBumpProductList(PostExecutionThread postExecutionThread,
                              ThreadExecutor threadExecutor,
                              ProductRepository productRepository) {
        super(postExecutionThread, threadExecutor);
        repository = productRepository;
    }

    @Override
    public Single<List<ProductModel>> buildUseCaseObservable(Params params) {
        // No sorting, filtering or flag setting happens here, so the list arrives in the order and
        // state the repository gives.
        return repository.getBumpProductList(params.categoryCode);
    }

    public static class Params {

        private final String categoryCode;

        /**
         * The private constructor leaves forCategory as the single way to make Params.
         */
        private Params(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public static Params forCategory(String categoryCode) {
            return new Params(categoryCode);
        }
    }
}
