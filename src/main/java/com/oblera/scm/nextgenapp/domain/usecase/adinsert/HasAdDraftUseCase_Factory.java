/*
 * Supplies HasAdDraftUseCase instances to Dagger. get() reads the post-execution thread, thread
 * executor and ad-insert repository providers once each and hands them, in that order, to the use
 * case constructor. create() only wraps the given providers, and newInstance() skips providers and
 * takes the values directly.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HasAdDraftUseCase_Factory implements Factory<HasAdDraftUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * None of the three providers is called in the constructor, so a binding is resolved only when
   * get() runs.
   */
  private final Provider<AdInsertRepository> repositoryProvider;

  public HasAdDraftUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HasAdDraftUseCase get() {
    // Every call returns a newly constructed use case.
    return newInstance(postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  public static HasAdDraftUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    return new HasAdDraftUseCase_Factory(postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  /**
   * Can be used without a factory, for example when the caller already holds the three
   * dependencies.
   */
  public static HasAdDraftUseCase newInstance(PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor, AdInsertRepository repository) {
    return new HasAdDraftUseCase(postExecutionThread, threadExecutor, repository);
  }
}
