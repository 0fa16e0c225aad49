/*
 * Receives the result of the up-selling product load. On success it shows the section and hands
 * the mapped product list, with the image flag captured at creation, to the view. On failure it
 * logs the message and hides the section.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import timber.log.Timber;

public class UpSellingObserver extends DisposableSingleObserver<List<ProductModel>> {

    private final UpSellingContract.View view;
    private final ProductViewMapper productViewMapper;
    private final boolean adHasImages;


    public UpSellingObserver(UpSellingContract.View view, ProductViewMapper productViewMapper, boolean adHasImages) {
        this.view = view;
        this.productViewMapper = productViewMapper;
        this.adHasImages = adHasImages;
    }

    @Override
    public void onSuccess(List<ProductModel> upSellingList) {
        view.setUpSellingVisibility(true);
        // reverseMap converts the domain models into the ProductView rows the adapter shows.
        view.populateProducts(productViewMapper.reverseMap(upSellingList), adHasImages);
    }

    @Override
    public void onError(Throwable e) {
        Timber.d(e.getMessage());
        view.setUpSellingVisibility(false);
    }
}
