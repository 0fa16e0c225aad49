/*
 * Supplies the product data source factory by passing a Retrofit-backed product data source to the
 * held module. get() resolves that data source from its provider, while the static
 * provideProductDataSourceFactory takes an existing instance. Both run the module's result through
 * Preconditions.checkNotNull, so a null factory throws a NullPointerException with the given
 * message.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.products.datasource.net.RetrofitProductDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideProductDataSourceFactoryFactory
    implements Factory<ProductDataSourceFactory> {
  private final ProductModule module;

  /**
   * Yields the network-backed data source that the module wraps, resolved once per get() call.
   */
  private final Provider<RetrofitProductDataSource> retrofitProductDataSourceProvider;

  public ProductModule_ProvideProductDataSourceFactoryFactory(
      ProductModule module,
      Provider<RetrofitProductDataSource> retrofitProductDataSourceProvider) {
    this.module = module;
    this.retrofitProductDataSourceProvider = retrofitProductDataSourceProvider;
  }

  /**
   * The provider and the module are called afresh on each request; this class caches nothing, so
   * whether instances are shared depends on the provider and the module.
   */
  @Override
  public ProductDataSourceFactory get() {
    return Preconditions.checkNotNull(
        module.provideProductDataSourceFactory(retrofitProductDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Captures the module and provider without resolving the data source.
   */
  public static ProductModule_ProvideProductDataSourceFactoryFactory create(
      ProductModule module,
      Provider<RetrofitProductDataSource> retrofitProductDataSourceProvider) {
    return new ProductModule_ProvideProductDataSourceFactoryFactory(
        module, retrofitProductDataSourceProvider);
  }

  /**
   * Calls the module with an already built data source, with the same null check as get().
   */
  public static ProductDataSourceFactory provideProductDataSourceFactory(
      ProductModule instance, RetrofitProductDataSource retrofitProductDataSource) {
    return Preconditions.checkNotNull(
        instance.provideProductDataSourceFactory(retrofitProductDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
