/*
 * Builds GetNotificationCenter use cases for Dagger's javax.inject wiring. Three providers are
 * stored at construction. Each get() call asks every one of them for a current value and passes
 * the repository, post-execution thread and thread executor to the use case constructor in that
 * order. create() wraps providers without resolving anything, while newInstance() bypasses
 * providers for callers that already hold the three dependencies.
 */
package com.oblera.scm.nextgenapp.domain.usecase.notificationcenter;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNotificationCenter_Factory implements Factory<GetNotificationCenter> {
  /**
   * Providers, not values, are kept so that dependencies are resolved only when get() runs;
   * whether repeated calls see the same repository is up to the provider supplied.
   */
  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetNotificationCenter_Factory(
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public GetNotificationCenter get() {
    // A fresh use case is built on every call, and the argument order follows the constructor,
    // repository first.
    return new GetNotificationCenter(
        notificationCenterRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  public static GetNotificationCenter_Factory create(
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    // Only stores the providers; a provider that cannot supply its value fails later, inside
    // get().
    return new GetNotificationCenter_Factory(
        notificationCenterRepositoryProvider,
        postExecutionThreadProvider,
        threadExecutorProvider);
  }

  /** Proxies {@link GetNotificationCenter#GetNotificationCenter(NotificationCenterRepository, PostExecutionThread, ThreadExecutor)}. */
  public static GetNotificationCenter newInstance(
      NotificationCenterRepository notificationCenterRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetNotificationCenter(notificationCenterRepository, postExecutionThread, threadExecutor);
  }
}
