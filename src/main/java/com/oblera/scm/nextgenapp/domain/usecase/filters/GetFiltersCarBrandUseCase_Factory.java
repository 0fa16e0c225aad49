/*
 * Lets Dagger build GetFiltersCarBrandUseCase from providers of the thread executor, the
 * post-execution thread and the filters repository. The three providers are held unchanged from
 * the constructor or from create. Each get() resolves them in that order and constructs a new use
 * case, so every call returns a distinct GetFiltersCarBrandUseCase. newInstance bypasses the
 * providers for callers that already hold the three values.
 */
package com.oblera.scm.nextgenapp.domain.usecase.filters;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.NewFiltersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFiltersCarBrandUseCase_Factory implements Factory<GetFiltersCarBrandUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<NewFiltersRepository> filtersCarbrandRepositoryProvider;

  public GetFiltersCarBrandUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NewFiltersRepository> filtersCarbrandRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.filtersCarbrandRepositoryProvider = filtersCarbrandRepositoryProvider;
  }

  /**
   * The providers are only resolved here, not when the factory is created, so each get() uses
   * whatever each provider returns at that moment.
   */
  @Override
  public GetFiltersCarBrandUseCase get() {
    return new GetFiltersCarBrandUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        filtersCarbrandRepositoryProvider.get());
  }

  /**
   * Equivalent to the public constructor; the argument order, with the executor before the
   * post-execution thread, is passed through unchanged.
   */
  public static GetFiltersCarBrandUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<NewFiltersRepository> filtersCarbrandRepositoryProvider) {
    return new GetFiltersCarBrandUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, filtersCarbrandRepositoryProvider);
  }

  /** Proxies {@link GetFiltersCarBrandUseCase#GetFiltersCarBrandUseCase} */
  public static GetFiltersCarBrandUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      NewFiltersRepository filtersCarbrandRepository) {
    return new GetFiltersCarBrandUseCase(
        threadExecutor, postExecutionThread, filtersCarbrandRepository);
  }
}
