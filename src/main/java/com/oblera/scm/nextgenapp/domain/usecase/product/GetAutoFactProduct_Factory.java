/*
 * Produces GetAutoFactProduct use cases for Dagger from providers of a post-execution thread, a
 * thread executor and a product repository. Each get() resolves all three and constructs a new use
 * case. create() offers the provider-based route and newInstance() the direct one.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAutoFactProduct_Factory implements Factory<GetAutoFactProduct> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<ProductRepository> repositoryProvider;

  public GetAutoFactProduct_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ProductRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAutoFactProduct get() {
    // The order here follows GetAutoFactProduct's constructor, with the threading objects first
    // and the repository last, unlike the notification and payment factories.
    return new GetAutoFactProduct(
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        repositoryProvider.get());
  }

  public static GetAutoFactProduct_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ProductRepository> repositoryProvider) {
    // Only stores the providers; resolution is deferred until get() is called.
    return new GetAutoFactProduct_Factory(postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  /** Proxies {@link GetAutoFactProduct#GetAutoFactProduct(PostExecutionThread, ThreadExecutor, ProductRepository)}. */
  public static GetAutoFactProduct newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      ProductRepository productRepository) {
    // Skips providers entirely, so each argument is used exactly as passed.
    return new GetAutoFactProduct(postExecutionThread, threadExecutor, productRepository);
  }
}
