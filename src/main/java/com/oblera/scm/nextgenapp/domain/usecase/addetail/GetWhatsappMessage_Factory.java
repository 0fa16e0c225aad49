/*
 * Implements Dagger's Factory for GetWhatsappMessage, holding providers for the ad-detail
 * repository, the post-execution thread and the thread executor. Building the factory only records
 * the providers; get is where they are read, and each call constructs a separate
 * GetWhatsappMessage rather than returning an instance kept by the factory.
 */
package com.oblera.scm.nextgenapp.domain.usecase.addetail;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWhatsappMessage_Factory implements Factory<GetWhatsappMessage> {
  private final Provider<AdDetailRepository> adDetailRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetWhatsappMessage_Factory(Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.adDetailRepositoryProvider = adDetailRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Calls each of the three providers once per request and feeds the results to the constructor in
   * its order of repository, post-execution thread, executor, returning the new object.
   */
  @Override
  public GetWhatsappMessage get() {
    return new GetWhatsappMessage(
        adDetailRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  /**
   * Returns a factory around the given providers without calling them.
   */
  public static GetWhatsappMessage_Factory create(
      Provider<AdDetailRepository> adDetailRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetWhatsappMessage_Factory(
        adDetailRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Direct constructor path taking resolved dependencies instead of providers.
   */
  public static GetWhatsappMessage newInstance(
      AdDetailRepository adDetailRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetWhatsappMessage(adDetailRepository, postExecutionThread, threadExecutor);
  }
}
