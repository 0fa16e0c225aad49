/*
 * Builds GetProfileId use cases for dependency injection by taking a profile repository, a
 * post-execution thread and a thread executor from three providers and passing them to the
 * GetProfileId constructor. The factory stores only the providers. Each get() call asks every
 * provider again, so whether the use cases share instances depends on how those providers scope
 * them. create wraps providers in a factory, while newInstance takes values that are already
 * built.
 */
package com.oblera.scm.nextgenapp.domain.usecase.profile;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.profile.ProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProfileId_Factory implements Factory<GetProfileId> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  public GetProfileId_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  /**
   * Every call builds a new GetProfileId, with the arguments in repository, post-execution thread,
   * executor order.
   */
  @Override
  public GetProfileId get() {
    return new GetProfileId(
        profileRepositoryProvider.get(),
        postExecutionThreadProvider.get(),
        threadExecutorProvider.get());
  }

  public static GetProfileId_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ThreadExecutor> threadExecutorProvider) {
    return new GetProfileId_Factory(
        profileRepositoryProvider, postExecutionThreadProvider, threadExecutorProvider);
  }

  /**
   * Callers that already hold the three dependencies can build a use case here without wrapping
   * them in providers.
   */
  public static GetProfileId newInstance(
      ProfileRepository profileRepository,
      PostExecutionThread postExecutionThread,
      ThreadExecutor threadExecutor) {
    return new GetProfileId(profileRepository, postExecutionThread, threadExecutor);
  }
}
