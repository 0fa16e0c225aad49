/*
 * Hands out GetAdRecommender objects via Dagger's Factory contract, using providers for the
 * ad-detail repository, the post-execution thread and the thread executor. The providers are kept
 * as given, and only get touches them, so resolving the dependencies is deferred until an instance
 * is actually requested and repeated for each request.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdRecommender_Factory implements Factory<GetAdRecommender> {
  private final Provider<AdDetailRepository> adDetailRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetAdRecommender_Factory(Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.adDetailRepositoryProvider = adDetailRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Each call asks every provider for a value once, passes them to the constructor as repository,
   * post-execution thread, then executor, and returns a fresh GetAdRecommender.
   */
  @Override
  public GetAdRecommender get() {
    return new GetAdRecommender(
        adDetailRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Creates the factory around the providers without calling any of them.
   */
  public static GetAdRecommender_Factory create(
      Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetAdRecommender_Factory(
        adDetailRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Constructs a GetAdRecommender from already resolved dependencies, with no provider lookups.
   */
  public static GetAdRecommender newInstance(
      AdDetailRepository adDetailRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetAdRecommender(adDetailRepository, postExecutionThread, threadExecutor);
  }
}
