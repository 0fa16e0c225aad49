/*
 * Supplies an ImageDataSource by passing a BaseApiConfig to the module's
 * provideRetrofitImageDataSource. The config comes from a Provider queried on every get() call.
 * The static create stores the module and the Provider. The static proxy takes an already resolved
 * config instead. In each case a null source from the module becomes a NullPointerException
 * carrying the given message.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ImageDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory implements Factory<ImageDataSource> {
  private final AdInsertActivitiesModule module;

  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory(
      AdInsertActivitiesModule module,
      Provider<BaseApiConfig> baseApiConfigProvider) {
    this.module = module;
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  @Override
  public ImageDataSource get() {
    // The config is resolved before the module runs, so a Provider that throws stops the call
    // before any image source is built.
    return Preconditions.checkNotNull(
        module.provideRetrofitImageDataSource(baseApiConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory
      create(
          AdInsertActivitiesModule module,
          Provider<BaseApiConfig> baseApiConfigProvider) {
    return new AdInsertActivitiesModule_ProvideRetrofitImageDataSourceFactory(module, baseApiConfigProvider);
  }

  /** Proxies {@link AdInsertActivitiesModule#provideRetrofitImageDataSource(BaseApiConfig)}. */
  public static ImageDataSource provideRetrofitImageDataSource(AdInsertActivitiesModule instance, BaseApiConfig baseApiConfig) {
    // Bypasses baseApiConfigProvider entirely; the caller's BaseApiConfig goes straight to the
    // module.
    return Preconditions.checkNotNull(
        instance.provideRetrofitImageDataSource(baseApiConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
