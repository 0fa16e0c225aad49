/*
 * Supplies AbortAdInsertImageUseCase objects through Dagger's Factory interface from providers of
 * the post-execution thread, the thread executor and the ad-insert repository. The providers are
 * only stored at construction; get resolves all three on each call and builds a new use case, so
 * this factory keeps no instance of its own. The parameter order here follows the use case's
 * constructor, which puts the post-execution thread first.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbortAdInsertImageUseCase_Factory
    implements Factory<AbortAdInsertImageUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<AdInsertRepository> adInsertRepositoryProvider;

  public AbortAdInsertImageUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> adInsertRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.adInsertRepositoryProvider = adInsertRepositoryProvider;
  }

  /**
   * Asks each provider for one value per call, in post-execution thread, executor, repository
   * order, and returns a fresh AbortAdInsertImageUseCase.
   */
  @Override
  public AbortAdInsertImageUseCase get() {
    return new AbortAdInsertImageUseCase(
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        adInsertRepositoryProvider.get());
  }

  /**
   * Builds the factory around the providers without resolving any of them.
   */
  public static AbortAdInsertImageUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> adInsertRepositoryProvider) {
    return new AbortAdInsertImageUseCase_Factory(
        postExecutionThreadProvider, threadExecutorProvider, adInsertRepositoryProvider);
  }

  /**
   * Constructs the use case directly from dependencies that are already available.
   */
  public static AbortAdInsertImageUseCase newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      AdInsertRepository adInsertRepository) {
    return new AbortAdInsertImageUseCase(postExecutionThread, threadExecutor, adInsertRepository);
  }
}
