/*
 * Wires GetComboProductList use cases for Dagger using three providers. These supply a
 * post-execution thread, a thread executor and a product repository. Every get() asks each
 * provider for a value and constructs a new use case from them in that order. create() is the
 * static route that wraps providers, and newInstance() is the direct route taking resolved
 * dependencies.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetComboProductList_Factory implements Factory<GetComboProductList> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * Holding providers instead of instances means the repository handed to each use case is
   * whatever this provider yields when get() runs.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  public GetComboProductList_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public GetComboProductList get() {
    // Order matches GetComboProductList's constructor, with the threading objects first and the
    // repository third.
    return new GetComboProductList(
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        productRepositoryProvider.get());
  }

  public static GetComboProductList_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    // Only wraps the providers; no dependency is looked up until get().
    return new GetComboProductList_Factory(postExecutionThreadProvider, threadExecutorProvider,
        productRepositoryProvider);
  }

  /** Proxies {@link GetComboProductList#GetComboProductList(PostExecutionThread, ThreadExecutor, ProductRepository)}. */
  public static GetComboProductList newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      ProductRepository productRepository) {
    // Takes already built dependencies, so provider scoping plays no part here.
    return new GetComboProductList(postExecutionThread, threadExecutor, productRepository);
  }
}
