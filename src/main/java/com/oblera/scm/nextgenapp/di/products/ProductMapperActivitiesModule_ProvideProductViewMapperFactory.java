/*
 * Builds the product view mapper by combining a price view mapper and a label view mapper through
 * the held module. get() takes both from their providers, while the static
 * provideProductViewMapper accepts ready instances. The argument order is fixed: price first, then
 * label, which matches the module method's parameters. A null result from the module throws a
 * NullPointerException on either path, so a misconfigured module fails when the mapper is
 * requested.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.LabelViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.PriceViewMapper;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductMapperActivitiesModule_ProvideProductViewMapperFactory
    implements Factory<ProductViewMapper> {
  private final ProductMapperActivitiesModule module;

  /**
   * Source of the price mapper, resolved on every get() call.
   */
  private final Provider<PriceViewMapper> priceViewMapperProvider;

  /**
   * Source of the label mapper, resolved on every get() call.
   */
  private final Provider<LabelViewMapper> labelViewMapperProvider;

  public ProductMapperActivitiesModule_ProvideProductViewMapperFactory(
      ProductMapperActivitiesModule module,
      Provider<PriceViewMapper> priceViewMapperProvider,
      Provider<LabelViewMapper> labelViewMapperProvider) {
    this.module = module;
    this.priceViewMapperProvider = priceViewMapperProvider;
    this.labelViewMapperProvider = labelViewMapperProvider;
  }

  /**
   * Both providers are resolved before the module is called, so a failure in either one stops
   * construction before the module runs. Nothing is cached, and each call produces whatever the
   * providers and module return at that moment.
   */
  @Override
  public ProductViewMapper get() {
    return Preconditions.checkNotNull(
        module.provideProductViewMapper(
            priceViewMapperProvider.get(), labelViewMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the three arguments; no provider is touched until get().
   */
  public static ProductMapperActivitiesModule_ProvideProductViewMapperFactory create(
      ProductMapperActivitiesModule module,
      Provider<PriceViewMapper> priceViewMapperProvider,
      Provider<LabelViewMapper> labelViewMapperProvider) {
    return new ProductMapperActivitiesModule_ProvideProductViewMapperFactory(
        module, priceViewMapperProvider, labelViewMapperProvider);
  }

  /**
   * Lets a caller that already holds both mappers build the product mapper without providers.
   */
  public static ProductViewMapper provideProductViewMapper(
      ProductMapperActivitiesModule instance,
      PriceViewMapper priceViewMapper,
      LabelViewMapper labelViewMapper) {
    return Preconditions.checkNotNull(
        instance.provideProductViewMapper(priceViewMapper, labelViewMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
