/*
 * Supplies UpSellingPresenter instances for dependency injection. Each get call pulls fresh
 * dependencies from both providers and builds a new presenter, so this class itself shares no
 * instance between calls.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpSellingPresenter_Factory implements Factory<UpSellingPresenter> {
  private final Provider<GetUpSellingProductList> getUpSellingProductListProvider;

  private final Provider<ProductViewMapper> productViewMapperProvider;

  public UpSellingPresenter_Factory(
      Provider<GetUpSellingProductList> getUpSellingProductListProvider,
      Provider<ProductViewMapper> productViewMapperProvider) {
    this.getUpSellingProductListProvider = getUpSellingProductListProvider;
    this.productViewMapperProvider = productViewMapperProvider;
  }

  @Override
  public UpSellingPresenter get() {
    return newInstance(getUpSellingProductListProvider.get(), productViewMapperProvider.get());
  }

  public static UpSellingPresenter_Factory create(
      Provider<GetUpSellingProductList> getUpSellingProductListProvider,
      Provider<ProductViewMapper> productViewMapperProvider) {
    // create only wraps the providers; nothing is built until get is called.
    return new UpSellingPresenter_Factory(getUpSellingProductListProvider, productViewMapperProvider);
  }

  /**
   * Builds a presenter directly from ready dependencies, without going through providers.
   */
  public static UpSellingPresenter newInstance(GetUpSellingProductList getUpSellingProductList,
      ProductViewMapper productViewMapper) {
    return new UpSellingPresenter(getUpSellingProductList, productViewMapper);
  }
}
