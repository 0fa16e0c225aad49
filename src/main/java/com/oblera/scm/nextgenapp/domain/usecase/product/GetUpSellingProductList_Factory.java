/*
 * Builds GetUpSellingProductList use cases for Dagger from providers of a post-execution thread, a
 * thread executor and a product repository. Each get() resolves all three and passes them, in that
 * order, to a new use case. create() wraps providers without resolving them, while newInstance()
 * builds the use case straight from dependencies the caller already holds.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUpSellingProductList_Factory implements Factory<GetUpSellingProductList> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Resolved on each get(), so the repository a use case receives depends on how this provider is
   * scoped.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  public GetUpSellingProductList_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetUpSellingProductList get() {
    // No instance is reused; the argument order mirrors the use case constructor, with the
    // repository third.
    return new GetUpSellingProductList(
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        productRepositoryProvider.get());
  }

  public static GetUpSellingProductList_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    // Only stores the providers, so lookups and any failures happen later in get().
    return new GetUpSellingProductList_Factory(postExecutionThreadProvider, threadExecutorProvider,
        productRepositoryProvider);
  }

  /** Proxies {@link GetUpSellingProductList#GetUpSellingProductList(PostExecutionThread, ThreadExecutor, ProductRepository)}. */
  public static GetUpSellingProductList newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      ProductRepository productRepository) {
    // Uses the passed objects as they are, bypassing the providers.
    return new GetUpSellingProductList(postExecutionThread, threadExecutor, productRepository);
  }
}
