/*
 * Supplies StoreAdDraftUseCase instances to Dagger. It keeps providers for the post-execution
 * thread, thread executor and ad-insert repository, and each get() resolves them once, in that
 * order, before constructing a new use case. create() wraps providers without resolving them,
 * while newInstance() takes ready values and can be called without a factory.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreAdDraftUseCase_Factory implements Factory<StoreAdDraftUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * These are stored as providers so that lookup waits until get(); the constructor calls none of
   * them.
   */
  private final Provider<AdInsertRepository> repositoryProvider;

  public StoreAdDraftUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreAdDraftUseCase get() {
    // Repeated calls yield distinct use case objects, whatever the providers return.
    return newInstance(postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  public static StoreAdDraftUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    return new StoreAdDraftUseCase_Factory(postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  public static StoreAdDraftUseCase newInstance(PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor, AdInsertRepository repository) {
    return new StoreAdDraftUseCase(postExecutionThread, threadExecutor, repository);
  }
}
