/*
 * Builds VerifyChecksum instances for Dagger from three providers: the post-execution thread, the
 * thread executor and the favorites repository. The providers are stored at construction, and each
 * get() call resolves all three and constructs a new VerifyChecksum. newInstance takes
 * already-resolved values and skips the providers. Unlike the filters and location factories, the
 * post-execution thread comes before the thread executor here, matching the VerifyChecksum
 * constructor's parameter order.
 */
package com.oblera.scm.nextgenapp.domain.usecase.favorites;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.FavoriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyChecksum_Factory implements Factory<VerifyChecksum> {
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<FavoriteRepository> repositoryProvider;

  public VerifyChecksum_Factory(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a separate VerifyChecksum. The providers are read in argument order, so the
   * arguments must stay in the constructor's order: post-execution thread, thread executor,
   * repository.
   */
  @Override
  public VerifyChecksum get() {
    return new VerifyChecksum(
        postExecutionThreadProvider.get(), threadExecutorProvider.get(), repositoryProvider.get());
  }

  public static VerifyChecksum_Factory create(
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<FavoriteRepository> repositoryProvider) {
    return new VerifyChecksum_Factory(
        postExecutionThreadProvider, threadExecutorProvider, repositoryProvider);
  }

  /** Proxies {@link VerifyChecksum#VerifyChecksum} */
  public static VerifyChecksum newInstance(
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor,
      FavoriteRepository repository) {
    return new VerifyChecksum(postExecutionThread, threadExecutor, repository);
  }
}
