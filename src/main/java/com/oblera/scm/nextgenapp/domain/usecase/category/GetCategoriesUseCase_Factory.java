/*
 * Builds GetCategoriesUseCase for Dagger from three providers. An instance stores the providers,
 * and each get() pulls a value from every provider and passes them to the use case constructor in
 * the order post-execution thread, thread executor, repository. create() only wraps the providers
 * without resolving any of them. newInstance() skips providers entirely for callers that already
 * hold the dependencies.
 */
package com.oblera.scm.nextgenapp.domain.usecase.category;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.CategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public GetCategoriesUseCase_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  /**
   * Resolves all three providers on every call, so a new use case is constructed each time.
   * Whether its dependencies are shared depends on how those providers are scoped.
   */
  @Override
  public GetCategoriesUseCase get() {
    return new GetCategoriesUseCase(
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        categoryRepositoryProvider.get());
  }

  public static GetCategoriesUseCase_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new GetCategoriesUseCase_Factory(
        postExecutionThreadProvider, threadExecutorProvider, categoryRepositoryProvider);
  }

  public static GetCategoriesUseCase newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      CategoryRepository categoryRepository) {
    return new GetCategoriesUseCase(postExecutionThread, threadExecutor, categoryRepository);
  }
}
