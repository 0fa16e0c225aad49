package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type Get favorite list use case factory.
 */
public final class GetFavoriteList_Factory implements Factory<GetFavoriteList> {
  /**
   * Kept unresolved, so no dependency is created until get().
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<FavoriteRepository> repositoryProvider;

  /**
   * Instantiates a new Get favorite list use case factory.
   *
   * @param postExecutionThreadProvider the post execution thread provider
   * @param threadExecutorProvider the thread executor provider
   * @param repositoryProvider the repository provider
   */
  public GetFavoriteList_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFavoriteList get() {
    // All three providers are resolved per call, so every get() returns its own GetFavoriteList.
    // Argument order follows the constructor: post-execution thread, executor, repository.
    return new GetFavoriteList(
        postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  /**
   * Create get favorite list use case factory.
   *
   * @param postExecutionThreadProvider the post execution thread provider
   * @param threadExecutorProvider the thread executor provider
   * @param repositoryProvider the repository provider
   * @return the get favorite list use case factory
   */
  public static GetFavoriteList_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    return new GetFavoriteList_Factory(
        postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  /**
   * Instantiate get favorite list use case.
   *
   * @param postExecutionThread the post execution thread
   * @param threadExecutor the thread executor
   * @param repository the repository
   * @return the get favorite list use case
   */
  public static GetFavoriteList newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      FavoriteRepository repository) {
    // Takes ready instances and calls no provider.
    return new GetFavoriteList(postExecutionThread, threadExecutor, repository);
  }
}
