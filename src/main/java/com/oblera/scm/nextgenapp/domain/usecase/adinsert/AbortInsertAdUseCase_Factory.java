/*
 * Creates AbortInsertAdUseCase instances for Dagger by implementing Factory over providers of the
 * post-execution thread, the thread executor and the ad-insert repository. The providers are kept
 * untouched until get is called; each call then resolves all three and constructs a separate use
 * case. The argument order matches the AbortInsertAdUseCase constructor, with the repository last.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbortInsertAdUseCase_Factory implements Factory<AbortInsertAdUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<AdInsertRepository> adInsertRepositoryProvider;

  public AbortInsertAdUseCase_Factory(Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> adInsertRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.adInsertRepositoryProvider = adInsertRepositoryProvider;
  }

  /**
   * Reads every provider once per invocation, passing post-execution thread, executor, then
   * repository, and returns the newly built use case without caching it.
   */
  @Override
  public AbortInsertAdUseCase get() {
    return new AbortInsertAdUseCase(
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        adInsertRepositoryProvider.get());
  }

  /**
   * Returns a factory holding the given providers; none is called here.
   */
  public static AbortInsertAdUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> adInsertRepositoryProvider) {
    return new AbortInsertAdUseCase_Factory(
        postExecutionThreadProvider, threadExecutorProvider, adInsertRepositoryProvider);
  }

  /**
   * Builds an AbortInsertAdUseCase from already resolved dependencies, with no provider lookups.
   */
  public static AbortInsertAdUseCase newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      AdInsertRepository adInsertRepository) {
    return new AbortInsertAdUseCase(postExecutionThread, threadExecutor, adInsertRepository);
  }
}
