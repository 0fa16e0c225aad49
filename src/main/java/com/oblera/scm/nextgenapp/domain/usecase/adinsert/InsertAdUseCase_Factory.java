/*
 * Supplies InsertAdUseCase instances to Dagger, keeping one provider each for the post-execution
 * thread, thread executor and ad-insert repository. get() resolves the three in constructor order
 * and passes them through newInstance(), which can also be called directly with ready values.
 * create() merely wraps providers in a new factory.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InsertAdUseCase_Factory implements Factory<InsertAdUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * The providers are kept rather than their values, so resolution waits for each get() call.
   */
  private final Provider<AdInsertRepository> repositoryProvider;

  public InsertAdUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertAdUseCase get() {
    // A new use case object is built on every call, even when the providers return shared
    // instances.
    return newInstance(postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  public static InsertAdUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    return new InsertAdUseCase_Factory(postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  public static InsertAdUseCase newInstance(PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor, AdInsertRepository repository) {
    return new InsertAdUseCase(postExecutionThread, threadExecutor, repository);
  }
}
