/*
 * Supplies a RemoteDataSource through the module's no-argument
 * provideVolleyVolleyRemoteDataSource. It needs nothing but the module instance, so get(), create
 * and the static proxy are thin wrappers around that one call. A null result is rejected with a
 * NullPointerException on each path.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  private final AdInsertActivitiesModule module;

  public AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory(AdInsertActivitiesModule module) {
    this.module = module;
  }

  @Override
  public RemoteDataSource get() {
    // The module is invoked on every call; there is no caching at this level.
    return Preconditions.checkNotNull(
        module.provideVolleyVolleyRemoteDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory create(AdInsertActivitiesModule module) {
    return new AdInsertActivitiesModule_ProvideVolleyVolleyRemoteDataSourceFactory(module);
  }

  /** Proxies {@link AdInsertActivitiesModule#provideVolleyVolleyRemoteDataSource()}. */
  public static RemoteDataSource provideVolleyVolleyRemoteDataSource(AdInsertActivitiesModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVolleyVolleyRemoteDataSource(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
