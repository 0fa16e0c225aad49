/*
 * Lets Dagger build GetFiltersUseCase from providers of the thread executor, the post-execution
 * thread and the filters repository. The providers are stored as given, and get() resolves all
 * three on every call and passes them, in that order, to a newly constructed use case. create
 * wraps the constructor, and newInstance constructs the use case directly from already-resolved
 * values without touching any provider.
 */
package com.oblera.scm.nextgenapp.domain.usecase.filters;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFiltersUseCase_Factory implements Factory<GetFiltersUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<NewFiltersRepository> filtersRepositoryProvider;

  public GetFiltersUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NewFiltersRepository> filtersRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  /**
   * Builds a new GetFiltersUseCase per call; whether the repository and executors are shared
   * between those instances depends on what the providers return.
   */
  @Override
  public GetFiltersUseCase get() {
    return new GetFiltersUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        filtersRepositoryProvider.get());
  }

  public static GetFiltersUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NewFiltersRepository> filtersRepositoryProvider) {
    return new GetFiltersUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, filtersRepositoryProvider);
  }

  /** Proxies {@link GetFiltersUseCase#GetFiltersUseCase} */
  public static GetFiltersUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      NewFiltersRepository filtersRepository) {
    return new GetFiltersUseCase(threadExecutor, postExecutionThread, filtersRepository);
  }
}
