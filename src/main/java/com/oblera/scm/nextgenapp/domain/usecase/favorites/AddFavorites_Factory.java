/*
 * Builds AddFavorites for Dagger. It stores one provider per constructor argument, and each get()
 * reads every provider once to build a fresh AddFavorites in post-execution thread, thread
 * executor, repository order.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddFavorites_Factory implements Factory<AddFavorites> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<FavoriteRepository> repositoryProvider;

  public AddFavorites_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call yields a new AddFavorites; the factory keeps no cache.
   */
  @Override
  public AddFavorites get() {
    return new AddFavorites(
        postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the providers; none is queried until get() runs.
   */
  public static AddFavorites_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    return new AddFavorites_Factory(
        postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  /**
   * Constructs the use case directly from dependencies that are already resolved, without going
   * through providers.
   */
  public static AddFavorites newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      FavoriteRepository repository) {
    return new AddFavorites(postExecutionThread, threadExecutor, repository);
  }
}
