/*
 * Produces GetPhoneNumber instances as a Dagger Factory, keeping providers for the ad-detail
 * repository, the post-execution thread and the thread executor. No value is pulled from the
 * providers when the factory is built; each get call resolves all three and constructs a new
 * GetPhoneNumber, so two calls give two distinct objects.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPhoneNumber_Factory implements Factory<GetPhoneNumber> {
  private final Provider<AdDetailRepository> adDetailRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetPhoneNumber_Factory(Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.adDetailRepositoryProvider = adDetailRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Resolves the providers one time each per call, passes them in constructor order (repository,
   * post-execution thread, executor) and returns the new instance uncached.
   */
  @Override
  public GetPhoneNumber get() {
    return new GetPhoneNumber(
        adDetailRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Stores the providers in a new factory without invoking them.
   */
  public static GetPhoneNumber_Factory create(
      Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetPhoneNumber_Factory(
        adDetailRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Creates a GetPhoneNumber straight from concrete dependencies, skipping the providers.
   */
  public static GetPhoneNumber newInstance(
      AdDetailRepository adDetailRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetPhoneNumber(adDetailRepository, postExecutionThread, threadExecutor);
  }
}
