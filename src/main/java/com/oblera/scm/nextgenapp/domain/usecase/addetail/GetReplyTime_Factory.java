/*
 * Creates GetReplyTime objects for Dagger through the Factory interface, backed by providers of
 * the ad-detail repository, the post-execution thread and the thread executor. The providers stay
 * untouched until get is invoked, and every invocation builds and returns a brand-new GetReplyTime
 * from the values they supply at that time.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReplyTime_Factory implements Factory<GetReplyTime> {
  private final Provider<AdDetailRepository> adDetailRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetReplyTime_Factory(Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.adDetailRepositoryProvider = adDetailRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Pulls one value from each provider per call, in the repository, post-execution thread,
   * executor order of the constructor, and returns a new GetReplyTime.
   */
  @Override
  public GetReplyTime get() {
    return new GetReplyTime(
        adDetailRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Wraps the providers in a factory; nothing is resolved here.
   */
  public static GetReplyTime_Factory create(
      Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetReplyTime_Factory(
        adDetailRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Builds a GetReplyTime from dependencies the caller already has, with no providers involved.
   */
  public static GetReplyTime newInstance(
      AdDetailRepository adDetailRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetReplyTime(adDetailRepository, postExecutionThread, threadExecutor);
  }
}
