/*
 * Supplies GetWebpayPaymentDetail use cases through Dagger's Provider-based wiring. The factory
 * keeps one provider each for the product repository, post-execution thread and thread executor.
 * get() resolves all three on every call and then constructs a new use case with them. create() is
 * a plain static wrapper around the constructor, and newInstance() builds the use case directly
 * from already resolved dependencies.
 */
package com.oblera.scm.nextgenapp.domain.usecase.payment;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWebpayPaymentDetail_Factory
    implements Factory<GetWebpayPaymentDetail> {
  /**
   * The payment-detail use case is fed a ProductRepository; this provider is its only data source.
   */
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetWebpayPaymentDetail_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public GetWebpayPaymentDetail get() {
    // Resolution happens here rather than at construction, so each returned use case gets whatever
    // the providers yield at this moment.
    return new GetWebpayPaymentDetail(
        productRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  public static GetWebpayPaymentDetail_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetWebpayPaymentDetail_Factory(
        productRepositoryProvider,
        postExecutionThreadProvider,
        threadExecutorProvider);
  }

  /** Proxies {@link GetWebpayPaymentDetail#GetWebpayPaymentDetail(ProductRepository, PostExecutionThread, ThreadExecutor)}. */
  public static GetWebpayPaymentDetail newInstance(
      ProductRepository productRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    // No provider is involved, so the caller decides how long the objects it passes in live.
    return new GetWebpayPaymentDetail(productRepository, postExecutionThread, threadExecutor);
  }
}
