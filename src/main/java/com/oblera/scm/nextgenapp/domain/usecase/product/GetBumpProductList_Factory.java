/*
 * Builds GetBumpProductList use cases for Dagger from three stored providers: post-execution
 * thread, thread executor and product repository. get() resolves each provider anew and passes the
 * values to the use case constructor in that order. create() just wraps the providers, and
 * newInstance() constructs the use case from dependencies the caller already has.
 */
package com.oblera.scm.nextgenapp.domain.usecase.product;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.ProductRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBumpProductList_Factory implements Factory<GetBumpProductList> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<ProductRepository> repositoryProvider;

  public GetBumpProductList_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ProductRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBumpProductList get() {
    // A new use case is constructed per call; the argument order matches GetBumpProductList's
    // constructor, with the repository last.
    return new GetBumpProductList(
        postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  public static GetBumpProductList_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<ProductRepository> repositoryProvider) {
    // Nothing is resolved here; the providers are first consulted inside get().
    return new GetBumpProductList_Factory(
        postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  /** Proxies {@link GetBumpProductList#GetBumpProductList(PostExecutionThread, ThreadExecutor, ProductRepository)}. */
  public static GetBumpProductList newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      ProductRepository productRepository) {
    // Bypasses the providers, so no Dagger resolution happens on this path.
    return new GetBumpProductList(postExecutionThread, threadExecutor, productRepository);
  }
}
