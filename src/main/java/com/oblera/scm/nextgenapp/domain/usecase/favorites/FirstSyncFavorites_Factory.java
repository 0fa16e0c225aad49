/*
 * Builds FirstSyncFavorites for Dagger. Providers are held and resolved in thread executor,
 * post-execution thread, repository order to match the use case constructor. The two executor
 * providers have different types, so a mismatched order fails to compile rather than wiring the
 * wrong dependency.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstSyncFavorites_Factory implements Factory<FirstSyncFavorites> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<FavoriteRepository> repositoryProvider;

  public FirstSyncFavorites_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Pulls each provider once per call and constructs a new use case.
   */
  @Override
  public FirstSyncFavorites get() {
    return new FirstSyncFavorites(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get().
   */
  public static FirstSyncFavorites_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    return new FirstSyncFavorites_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly from already-resolved dependencies.
   */
  public static FirstSyncFavorites newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      FavoriteRepository repository) {
    return new FirstSyncFavorites(threadExecutor, postExecutionThread, repository);
  }
}
