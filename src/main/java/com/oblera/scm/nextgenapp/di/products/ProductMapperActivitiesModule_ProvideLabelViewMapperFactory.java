/*
 * Supplies a label view mapper by asking the held module for one. The module method takes no
 * arguments, so the factory needs no providers. get() and the static provideLabelViewMapper behave
 * the same way, and each throws a NullPointerException if the module returns null.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.LabelViewMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductMapperActivitiesModule_ProvideLabelViewMapperFactory
    implements Factory<LabelViewMapper> {
  private final ProductMapperActivitiesModule module;

  public ProductMapperActivitiesModule_ProvideLabelViewMapperFactory(
      ProductMapperActivitiesModule module) {
    this.module = module;
  }

  /**
   * This class keeps no cache, so every call reaches the module; whether a call returns a fresh
   * mapper depends on the module.
   */
  @Override
  public LabelViewMapper get() {
    return Preconditions.checkNotNull(
        module.provideLabelViewMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProductMapperActivitiesModule_ProvideLabelViewMapperFactory create(
      ProductMapperActivitiesModule module) {
    return new ProductMapperActivitiesModule_ProvideLabelViewMapperFactory(module);
  }

  public static LabelViewMapper provideLabelViewMapper(ProductMapperActivitiesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLabelViewMapper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
