/*
 * Provides AdInsertImageUseCase objects through Dagger's Factory interface, using providers of the
 * thread executor, the post-execution thread and the ad-insert repository. Unlike the other
 * factories here, the thread executor comes first, mirroring the AdInsertImageUseCase constructor.
 * Providers are only stored at construction, and each get call resolves all three and returns a
 * new use case.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdInsertImageUseCase_Factory implements Factory<AdInsertImageUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AdInsertRepository> adInsertRepositoryProvider;

  public AdInsertImageUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AdInsertRepository> adInsertRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.adInsertRepositoryProvider = adInsertRepositoryProvider;
  }

  /**
   * Calls each provider once per request, in executor, post-execution thread, repository order,
   * and returns a fresh AdInsertImageUseCase that the factory does not keep.
   */
  @Override
  public AdInsertImageUseCase get() {
    return new AdInsertImageUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        adInsertRepositoryProvider.get());
  }

  /**
   * Wraps the providers in a new factory without resolving any of them.
   */
  public static AdInsertImageUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AdInsertRepository> adInsertRepositoryProvider) {
    return new AdInsertImageUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, adInsertRepositoryProvider);
  }

  /**
   * Constructs the use case directly from concrete dependencies, keeping the executor-first order.
   */
  public static AdInsertImageUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      AdInsertRepository adInsertRepository) {
    return new AdInsertImageUseCase(threadExecutor, postExecutionThread, adInsertRepository);
  }
}
