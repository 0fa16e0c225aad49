/*
 * Supplies RestoreAdDraftUseCase instances to Dagger. get() reads the post-execution thread,
 * thread executor and ad-insert repository providers once each, in that order, and forwards the
 * values to newInstance(). create() builds a factory around the given providers without resolving
 * them, and newInstance() constructs the use case from values a caller already holds.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreAdDraftUseCase_Factory implements Factory<RestoreAdDraftUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * The constructor only stores the providers; no dependency is fetched until get() runs.
   */
  private final Provider<AdInsertRepository> repositoryProvider;

  public RestoreAdDraftUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RestoreAdDraftUseCase get() {
    // Each call yields a separate use case object; any sharing of its dependencies comes from the
    // providers alone.
    return newInstance(postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  public static RestoreAdDraftUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    return new RestoreAdDraftUseCase_Factory(postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  public static RestoreAdDraftUseCase newInstance(PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor, AdInsertRepository repository) {
    return new RestoreAdDraftUseCase(postExecutionThread, threadExecutor, repository);
  }
}
