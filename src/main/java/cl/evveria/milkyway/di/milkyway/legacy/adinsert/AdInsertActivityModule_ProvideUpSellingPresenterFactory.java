/*
 * Supplies an UpSellingPresenter by giving AdInsertActivityModule.provideUpSellingPresenter a
 * GetUpSellingProductList use case and a ProductViewMapper. Each get() call reads both providers
 * and routes the values through the static provideUpSellingPresenter, which checks the result for
 * null. The static create builds the factory from the module and the two providers, and the module
 * reference stays the same for the factory's lifetime.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingPresenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivityModule_ProvideUpSellingPresenterFactory implements Factory<UpSellingPresenter> {
  private final AdInsertActivityModule module;

  private final Provider<GetUpSellingProductList> upSellingProductListProvider;

  private final Provider<ProductViewMapper> productViewMapperProvider;

  public AdInsertActivityModule_ProvideUpSellingPresenterFactory(AdInsertActivityModule module,
      Provider<GetUpSellingProductList> upSellingProductListProvider,
      Provider<ProductViewMapper> productViewMapperProvider) {
    this.module = module;
    this.upSellingProductListProvider = upSellingProductListProvider;
    this.productViewMapperProvider = productViewMapperProvider;
  }

  @Override
  public UpSellingPresenter get() {
    // The product-list provider is read before the mapper provider, because arguments are
    // evaluated left to right; each read may give a new or shared object, depending on how that
    // provider is bound.
    return provideUpSellingPresenter(module, upSellingProductListProvider.get(), productViewMapperProvider.get());
  }

  public static AdInsertActivityModule_ProvideUpSellingPresenterFactory create(
      AdInsertActivityModule module, Provider<GetUpSellingProductList> upSellingProductListProvider,
      Provider<ProductViewMapper> productViewMapperProvider) {
    return new AdInsertActivityModule_ProvideUpSellingPresenterFactory(module, upSellingProductListProvider, productViewMapperProvider);
  }

  public static UpSellingPresenter provideUpSellingPresenter(AdInsertActivityModule instance,
      GetUpSellingProductList upSellingProductList, ProductViewMapper productViewMapper) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // which turns a bad binding into an immediate failure at injection time.
    return Preconditions.checkNotNull(instance.provideUpSellingPresenter(upSellingProductList, productViewMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
