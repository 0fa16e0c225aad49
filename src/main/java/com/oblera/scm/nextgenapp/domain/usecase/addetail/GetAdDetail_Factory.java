/*
 * Supplies GetAdDetail instances through Dagger's Factory interface, drawing an
 * AdDetailRepository, a PostExecutionThread and a ThreadExecutor from three providers. The
 * providers are stored at construction and are not read until get runs, so every get call builds
 * one new GetAdDetail from whatever the providers return at that moment.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAdDetail_Factory implements Factory<GetAdDetail> {
  private final Provider<AdDetailRepository> adDetailRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetAdDetail_Factory(Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.adDetailRepositoryProvider = adDetailRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Calls each provider once per invocation, in the order GetAdDetail's constructor expects its
   * parameters, and returns a new object; nothing is cached between calls.
   */
  @Override
  public GetAdDetail get() {
    return new GetAdDetail(
        adDetailRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Only wraps the three providers; none of them is called here, so no dependency is resolved yet.
   */
  public static GetAdDetail_Factory create(
      Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetAdDetail_Factory(
        adDetailRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Builds a GetAdDetail directly from ready dependencies, bypassing the providers entirely.
   */
  public static GetAdDetail newInstance(
      AdDetailRepository adDetailRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetAdDetail(adDetailRepository, postExecutionThread, threadExecutor);
  }
}
