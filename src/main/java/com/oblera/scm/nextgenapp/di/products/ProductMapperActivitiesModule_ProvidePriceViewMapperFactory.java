/*
 * Supplies a price view mapper by asking the held module for one. The module method needs no
 * arguments, so no providers are kept. get() and the static providePriceViewMapper both throw a
 * NullPointerException when the module returns null.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.PriceViewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductMapperActivitiesModule_ProvidePriceViewMapperFactory
    implements Factory<PriceViewMapper> {
  private final ProductMapperActivitiesModule module;

  public ProductMapperActivitiesModule_ProvidePriceViewMapperFactory(
      ProductMapperActivitiesModule module) {
    this.module = module;
  }

  /**
   * Calls the module on every request without caching the result here.
   */
  @Override
  public PriceViewMapper get() {
    return Preconditions.checkNotNull(
        module.providePriceViewMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductMapperActivitiesModule_ProvidePriceViewMapperFactory create(
      ProductMapperActivitiesModule module) {
    return new ProductMapperActivitiesModule_ProvidePriceViewMapperFactory(module);
  }

  public static PriceViewMapper providePriceViewMapper(ProductMapperActivitiesModule instance) {
    return Preconditions.checkNotNull(
        instance.providePriceViewMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
