/*
 * Builds ProductRepository values for the Dagger graph: get() fetches a ProductDataSourceFactory
 * from its provider and passes it, together with the held ProductModule, to the static
 * provideProductRepository, which calls the module and refuses a null result. create() is the
 * static way to build the factory from a module and a provider.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.data.repository.products.datasource.ProductDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductModule_ProvideProductRepositoryFactory implements Factory<ProductRepository> {
  private final ProductModule module;

  private final Provider<ProductDataSourceFactory> productDataSourceFactoryProvider;

  public ProductModule_ProvideProductRepositoryFactory(
      ProductModule module,
      Provider<ProductDataSourceFactory> productDataSourceFactoryProvider) {
    this.module = module;
    this.productDataSourceFactoryProvider = productDataSourceFactoryProvider;
  }

  /**
   * Nothing is cached here; every call fetches the dependency again and invokes the module anew.
   */
  @Override
  public ProductRepository get() {
    return provideProductRepository(module,
        productDataSourceFactoryProvider.get());
  }

  public static ProductModule_ProvideProductRepositoryFactory create(
      ProductModule module,
      Provider<ProductDataSourceFactory> productDataSourceFactoryProvider) {
    return new ProductModule_ProvideProductRepositoryFactory(
        module, productDataSourceFactoryProvider);
  }

  public static ProductRepository provideProductRepository(
      ProductModule instance,
      ProductDataSourceFactory productDataSourceFactory) {
    // A null from the module raises a NullPointerException with this message instead of reaching
    // callers.
    return Preconditions.checkNotNull(
        instance.provideProductRepository(productDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
