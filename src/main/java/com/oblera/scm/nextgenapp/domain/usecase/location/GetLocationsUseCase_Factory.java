/*
 * Lets Dagger build GetLocationsUseCase from providers of the thread executor, the post-execution
 * thread and the location repository. Each get() resolves the three providers in that order and
 * constructs a new use case from the results. create is a static wrapper around the constructor,
 * and newInstance builds the use case from already-resolved values.
 */
package com.oblera.scm.nextgenapp.domain.usecase.location;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocationsUseCase_Factory implements Factory<GetLocationsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public GetLocationsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  /**
   * Nothing is cached: two get() calls yield two GetLocationsUseCase objects, even if the
   * providers hand back the same executor and repository.
   */
  @Override
  public GetLocationsUseCase get() {
    return new GetLocationsUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        locationRepositoryProvider.get());
  }

  public static GetLocationsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new GetLocationsUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, locationRepositoryProvider);
  }

  /** Proxies {@link GetLocationsUseCase#GetLocationsUseCase} */
  public static GetLocationsUseCase newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      LocationRepository locationRepository) {
    // Does the same construction as get() but with plain values, so no provider is consulted.
    return new GetLocationsUseCase(threadExecutor, postExecutionThread, locationRepository);
  }
}
