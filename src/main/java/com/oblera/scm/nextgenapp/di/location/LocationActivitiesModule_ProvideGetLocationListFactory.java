/*
 * Supplies a GetLocationsUseCase by resolving three dependencies and passing them, in order, to
 * the module's provideGetLocationList: a ThreadExecutor, a PostExecutionThread and a
 * LocationRepository. create() and the constructor only store the module and the providers, and
 * nothing is resolved until get() runs. get() resolves each provider on every call and delegates
 * to the static provideGetLocationList, which rejects a null result.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread;
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor;
import com.oblera.scm.nextgenapp.domain.repository.LocationRepository;
import com.oblera.scm.nextgenapp.domain.usecase.location.GetLocationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationActivitiesModule_ProvideGetLocationListFactory
    implements Factory<GetLocationsUseCase> {
  private final LocationActivitiesModule module;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public LocationActivitiesModule_ProvideGetLocationListFactory(
      LocationActivitiesModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetLocationsUseCase get() {
    // Java evaluates arguments left to right, so the providers resolve as executor, post-execution
    // thread, then repository. If any of them throws, the later ones are never asked and the
    // module method never runs.
    return provideGetLocationList(
        module,
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        locationRepositoryProvider.get());
  }

  public static LocationActivitiesModule_ProvideGetLocationListFactory create(
      LocationActivitiesModule module,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new LocationActivitiesModule_ProvideGetLocationListFactory(
        module, threadExecutorProvider, postExecutionThreadProvider, locationRepositoryProvider);
  }

  /**
   * Lets callers pass dependencies they already hold. The null check turns a null from the module
   * into an immediate NullPointerException at provision time, not a later failure wherever the use
   * case is used.
   */
  public static GetLocationsUseCase provideGetLocationList(
      LocationActivitiesModule instance,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      LocationRepository locationRepository) {
    return Preconditions.checkNotNull(
        instance.provideGetLocationList(
            threadExecutor, postExecutionThread, locationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
