package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type Add favorite use case factory.
 */
public final class AddFavorite_Factory implements Factory<AddFavorite> {
  /**
   * Providers are kept unresolved, so no dependency is created until get() runs.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<FavoriteRepository> repositoryProvider;

  /**
   * Instantiates a new Add favorite use case factory.
   *
   * @param postExecutionThreadProvider the post execution thread provider
   * @param threadExecutorProvider the thread executor provider
   * @param repositoryProvider the repository provider
   */
  public AddFavorite_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddFavorite get() {
    // All three providers are resolved on every call, so each get() returns a separate
    // AddFavorite. Argument order must match the constructor: post-execution thread first, then
    // executor, then repository.
    return new AddFavorite(
        postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  /**
   * Create add favorite use case factory.
   *
   * @param postExecutionThreadProvider the post execution thread provider
   * @param threadExecutorProvider the thread executor provider
   * @param repositoryProvider the repository provider
   * @return the add favorite use case factory
   */
  public static AddFavorite_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    return new AddFavorite_Factory(
        postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  /**
   * Instantiate add favorite use case.
   *
   * @param postExecutionThread the post execution thread
   * @param threadExecutor the thread executor
   * @param repository the repository
   * @return the add favorite use case
   */
  public static AddFavorite newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      FavoriteRepository repository) {
    // Unlike get(), this takes ready instances and calls no provider.
    return new AddFavorite(postExecutionThread, threadExecutor, repository);
  }
}
