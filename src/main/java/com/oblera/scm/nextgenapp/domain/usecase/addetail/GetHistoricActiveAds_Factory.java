/*
 * Builds GetHistoricActiveAds objects for Dagger by implementing Factory over three providers: the
 * ad-detail repository, the post-execution thread and the thread executor. Construction just
 * stores the providers; dependency lookup happens inside get, which therefore yields a separate
 * GetHistoricActiveAds on every call rather than one shared instance held by this factory.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetHistoricActiveAds_Factory implements Factory<GetHistoricActiveAds> {
  private final Provider<AdDetailRepository> adDetailRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetHistoricActiveAds_Factory(
      Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.adDetailRepositoryProvider = adDetailRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Reads each provider once, in the repository, post-execution thread, executor order of the
   * target constructor, and returns a newly created use case without keeping a reference to it.
   */
  @Override
  public GetHistoricActiveAds get() {
    return new GetHistoricActiveAds(
        adDetailRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Returns a factory bound to the given providers; no provider is called at this point.
   */
  public static GetHistoricActiveAds_Factory create(
      Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetHistoricActiveAds_Factory(
        adDetailRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static GetHistoricActiveAds newInstance(
      AdDetailRepository adDetailRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetHistoricActiveAds(adDetailRepository, postExecutionThread, threadExecutor);
  }
}
