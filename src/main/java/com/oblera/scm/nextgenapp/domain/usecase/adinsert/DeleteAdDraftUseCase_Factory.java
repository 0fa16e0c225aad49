/*
 * Supplies DeleteAdDraftUseCase instances to Dagger. It holds one Provider per constructor
 * dependency, and on each get() it pulls a post-execution thread, a thread executor and an
 * ad-insert repository from them and passes them to the use case constructor. create() wraps the
 * given providers in a factory, while newInstance() builds the use case directly from ready
 * values.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAdDraftUseCase_Factory implements Factory<DeleteAdDraftUseCase> {
  /**
   * The providers are only stored here; none is called until get() runs, so each get() uses
   * whatever the bindings return at that moment.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<AdInsertRepository> repositoryProvider;

  public DeleteAdDraftUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAdDraftUseCase get() {
    // Each call builds a new use case with the new operator, reading each of the three providers
    // once and in the order of the constructor's parameters.
    return newInstance(postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  public static DeleteAdDraftUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<AdInsertRepository> repositoryProvider) {
    return new DeleteAdDraftUseCase_Factory(postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  public static DeleteAdDraftUseCase newInstance(PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor, AdInsertRepository repository) {
    return new DeleteAdDraftUseCase(postExecutionThread, threadExecutor, repository);
  }
}
