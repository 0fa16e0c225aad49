/*
 * Supplies GetCarAppraisalUseCase instances to Dagger by reading three providers on every get()
 * and passing their values to the use case constructor. Unlike the draft factories in this
 * package, the repository comes first here, then the post-execution thread, then the thread
 * executor. create() and newInstance() keep that same order, so callers must too.
 */
package com.oblera.scm.nextgenapp.domain.usecase.adinsert;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCarAppraisalUseCase_Factory implements Factory<GetCarAppraisalUseCase> {
  private final Provider<AdInsertRepository> adInsertRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetCarAppraisalUseCase_Factory(
      Provider<AdInsertRepository> adInsertRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.adInsertRepositoryProvider = adInsertRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public GetCarAppraisalUseCase get() {
    // A fresh use case is constructed on each call; whether its dependencies are shared depends
    // only on what each provider returns.
    return newInstance(adInsertRepositoryProvider.get(), postExecutionThreadProvider.get(), threadExecutorProvider.get());
  }

  public static GetCarAppraisalUseCase_Factory create(
      Provider<AdInsertRepository> adInsertRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetCarAppraisalUseCase_Factory(adInsertRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * The parameter order matches the GetCarAppraisalUseCase constructor, with the repository first.
   */
  public static GetCarAppraisalUseCase newInstance(AdInsertRepository adInsertRepository,
      PostExecutionThread postExecutionThread, ThreadExecutor threadExecutor) {
    return new GetCarAppraisalUseCase(adInsertRepository, postExecutionThread, threadExecutor);
  }
}
