/*
 * Dagger factory that builds a RequestException from a ResourceProvider. Each get call reads the
 * ResourceProvider from its provider and delegates to the static method. That method asks the
 * module for the exception and rejects a null result with a NullPointerException carrying the
 * message shown.
 */
package cl.evveria.milkyway.di;

import cl.evveria.core.exception.RequestException;
import cl.evveria.core.provider.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRequestExceptionFactory implements Factory<RequestException> {
  private final AppModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public AppModule_ProvideRequestExceptionFactory(AppModule module,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public RequestException get() {
    return provideRequestException(module, resourceProvider.get());
  }

  // Static entry point that only stores the module and provider; nothing is resolved until get
  // runs.
  public static AppModule_ProvideRequestExceptionFactory create(AppModule module,
      Provider<ResourceProvider> resourceProvider) {
    return new AppModule_ProvideRequestExceptionFactory(module, resourceProvider);
  }

  public static RequestException provideRequestException(AppModule instance,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNull(instance.provideRequestException(resourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
