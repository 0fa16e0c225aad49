/*
 * Builds SyncFavorites for Dagger, holding one provider per constructor argument in thread
 * executor, post-execution thread, repository order. Each get() resolves every provider and builds
 * a new SyncFavorites, and each Observable that instance builds runs its own interval.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncFavorites_Factory implements Factory<SyncFavorites> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<FavoriteRepository> repositoryProvider;

  public SyncFavorites_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Resolves all three providers on every call; no instance is reused.
   */
  @Override
  public SyncFavorites get() {
    return new SyncFavorites(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() runs.
   */
  public static SyncFavorites_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    return new SyncFavorites_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Skips providers and constructs the use case from dependencies the caller already holds.
   */
  public static SyncFavorites newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      FavoriteRepository repository) {
    return new SyncFavorites(threadExecutor, postExecutionThread, repository);
  }
}
