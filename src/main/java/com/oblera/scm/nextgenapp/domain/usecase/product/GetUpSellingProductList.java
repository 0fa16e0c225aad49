/*
 * Fetches the up-selling product list for a category and reshapes it before it reaches the caller.
 * The repository's Single is mapped through three in-place passes run in order. The first moves
 * the entry whose id is "noproduct" to the front, the second flags advanced and premium types as
 * needing an image, and the third flags advanced types as recommended. Each pass mutates and
 * returns the same list object, so the emitted list is the one the repository produced.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.core.usecase.SingleUseCase;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class GetUpSellingProductList
        extends SingleUseCase<List<ProductModel>, GetUpSellingProductList.Params> {

    private static final int FIRST_POSITION = 0;
    /**
     * Type checks below use String.contains against these constants, so a type that merely
     * includes "upselling_premium" still counts as premium; the id check for NON_PRODUCT uses
     * equals.
     */
    private static final String ADVANCED_PRODUCT = "upselling_advanced";
    private static final String PREMIUM_PRODUCT = "upselling_premium";
    private static final String NON_PRODUCT = "noproduct";

    private final ProductRepository productRepository;

    public GetUpSellingProductList(PostExecutionThread postExecutionThread,
                                   ThreadExecutor threadExecutor,
                                   ProductRepository productRepository) {
        super(postExecutionThread, threadExecutor);
        this.productRepository = productRepository;
    }

    @Override
    public Single<List<ProductModel>> buildUseCaseObservable(Params params) {
        // The map runs when the repository's Single emits, and an exception thrown by any pass
        // becomes an error of the returned Single.
        return productRepository.getUpSellingProductList(params.categoryCode).map(new Function<List<ProductModel>, List<ProductModel>>() {
            @Override
            public List<ProductModel> apply(List<ProductModel> productModelList) throws Exception {
                productModelList = orderList(productModelList);
                productModelList = setImageRequiredProducts(productModelList);
                productModelList = setRecommendedProduct(productModelList);
                return productModelList;
            }
        });
    }

    private List<ProductModel> orderList(List<ProductModel> productModelList) {
        // Only the first entry with that id is moved: with ids [a, noproduct, b] the list becomes
        // [noproduct, a, b], and with no match it stays as it was.
        for(ProductModel productModel : productModelList){
            if(productModel.getId().equals(NON_PRODUCT)){
                productModelList.remove(productModel);
                productModelList.add(FIRST_POSITION, productModel);
                // Leaving the loop right after remove and add is needed, because continuing an
                // enhanced for over a structurally changed standard java.util list trips its
                // iterator's concurrent modification check.
                break;
            }
        }
        return productModelList;
    }

    private List<ProductModel> setImageRequiredProducts(List<ProductModel> productModelList) {
        // Flags are only ever set to true, never cleared, so a product matching neither constant
        // keeps the value it arrived with.
        for (int i = 0; i < productModelList.size(); i++) {
            if(productModelList.get(i).getType().contains(ADVANCED_PRODUCT)){
                productModelList.get(i).setImageRequired(true);
            }
            else if(productModelList.get(i).getType().contains(PREMIUM_PRODUCT)){
                productModelList.get(i).setImageRequired(true);
            }
        }
        return productModelList;
    }

    private List<ProductModel> setRecommendedProduct(List<ProductModel> productModelList) {
        // Together with the previous pass, an upselling_advanced type ends up both image-required
        // and recommended, while upselling_premium is image-required only.
        for (int i = 0; i < productModelList.size(); i++) {
            if(productModelList.get(i).getType().contains(ADVANCED_PRODUCT)){
                productModelList.get(i).setRecommended(true);
            }
        }
        return productModelList;
    }

    public static class Params {

        private String categoryCode;

        /**
         * Private, so forCategory is the only way to create Params.
         */
        private Params(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public static Params forCategory(String categoryCode) {
            return new Params(categoryCode);
        }
    }
}
