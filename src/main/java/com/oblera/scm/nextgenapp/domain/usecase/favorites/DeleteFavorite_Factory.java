package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The type Delete favorite use case factory.
 */
public final class DeleteFavorite_Factory implements Factory<DeleteFavorite> {
  /**
   * Each provider is resolved only inside get(), never at construction.
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Instantiates a new Delete favorite use case factory.
   *
   * @param postExecutionThreadProvider the post execution thread provider
   * @param threadExecutorProvider the thread executor provider
   * @param favoriteRepositoryProvider the favorite repository provider
   */
  public DeleteFavorite_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  @Override
  public DeleteFavorite get() {
    // Returns a fresh DeleteFavorite per call. The order is post-execution thread, executor,
    // repository, as in the other SingleUseCase-based use cases; the UseCase-based sync use cases
    // take the first two the other way round.
    return new DeleteFavorite(
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get(),
        favoriteRepositoryProvider.get());
  }

  /**
   * Create delete favorite use case factory.
   *
   * @param postExecutionThreadProvider the post execution thread provider
   * @param threadExecutorProvider the thread executor provider
   * @param favoriteRepositoryProvider the favorite repository provider
   * @return the delete favorite use case factory
   */
  public static DeleteFavorite_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new DeleteFavorite_Factory(
        postExecutionThreadProvider, threadExecutorProvider, favoriteRepositoryProvider);
  }

  /**
   * Instantiate delete favorite use case.
   *
   * @param postExecutionThread the post execution thread
   * @param threadExecutor the thread executor
   * @param favoriteRepository the favorite repository
   * @return the delete favorite use case
   */
  public static DeleteFavorite newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      FavoriteRepository favoriteRepository) {
    // Skips providers entirely, so the caller must supply resolved instances.
    return new DeleteFavorite(postExecutionThread, threadExecutor, favoriteRepository);
  }
}
