/*
 * Creates PostWebpayPayment use cases for Dagger from three stored providers. get() pulls a
 * ProductRepository, a PostExecutionThread and a ThreadExecutor from its providers and passes
 * them, in that order, to a new use case on each call. create() only wraps the providers, and
 * newInstance() takes the three dependencies directly when no providers are involved.
 */
package com.oblera.scm.nextgenapp.domain.usecase.payment;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostWebpayPayment_Factory implements Factory<PostWebpayPayment> {
  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public PostWebpayPayment_Factory(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.productRepositoryProvider = productRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public PostWebpayPayment get() {
    // Nothing is cached between calls, so two get() calls give two distinct use case objects that
    // share whatever the providers return.
    return new PostWebpayPayment(
        productRepositoryProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static PostWebpayPayment_Factory create(
      Provider<ProductRepository> productRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // Building the factory resolves no dependency; any failure to supply a value shows up only in
    // get().
    return new PostWebpayPayment_Factory(
        productRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /** Proxies {@link PostWebpayPayment#PostWebpayPayment(ProductRepository, PostExecutionThread, ThreadExecutor)}. */
  public static PostWebpayPayment newInstance(
      ProductRepository productRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new PostWebpayPayment(productRepository, postExecutionThread, threadExecutor);
  }
}
