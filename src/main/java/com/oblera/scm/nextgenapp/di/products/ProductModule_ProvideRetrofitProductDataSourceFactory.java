/*
 * Supplies RetrofitProductDataSource values to Dagger: get() takes a BaseApiConfig from its
 * provider and hands it, with the stored ProductModule, to the static
 * provideRetrofitProductDataSource, which delegates to the module and checks the result for null.
 * The static method can also be called directly with a module and a config when no factory
 * instance is wanted.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.products.datasource.net.RetrofitProductDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideRetrofitProductDataSourceFactory implements Factory<RetrofitProductDataSource> {
  private final ProductModule module;

  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public ProductModule_ProvideRetrofitProductDataSourceFactory(
      ProductModule module,
      Provider<BaseApiConfig> baseApiConfigProvider) {
    this.module = module;
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  /**
   * Each call reads the config provider again and asks the module for a data source; no result is
   * kept between calls.
   */
  @Override
  public RetrofitProductDataSource get() {
    return provideRetrofitProductDataSource(module,
        baseApiConfigProvider.get());
  }

  public static ProductModule_ProvideRetrofitProductDataSourceFactory create(
      ProductModule module,
      Provider<BaseApiConfig> baseApiConfigProvider) {
    return new ProductModule_ProvideRetrofitProductDataSourceFactory(
        module, baseApiConfigProvider);
  }

  public static RetrofitProductDataSource provideRetrofitProductDataSource(
      ProductModule instance,
      BaseApiConfig baseApiConfig) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitProductDataSource(baseApiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
