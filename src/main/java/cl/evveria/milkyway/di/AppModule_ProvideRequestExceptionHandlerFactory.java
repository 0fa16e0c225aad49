/*
 * Dagger factory for the RequestExceptionHandler. Each get call resolves a RequestException
 * through its provider and then calls the static method. That method asks the module to build a
 * handler from that exception and throws NullPointerException if the module returns null.
 */
package cl.evveria.milkyway.di;

import cl.evveria.core.exception.RequestException;
import cl.evveria.core.exception.RequestExceptionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRequestExceptionHandlerFactory implements Factory<RequestExceptionHandler> {
  private final AppModule module;

  // Supplies the exception the handler is built from; it is read again on every get call.
  private final Provider<RequestException> requestExceptionProvider;

  public AppModule_ProvideRequestExceptionHandlerFactory(AppModule module,
      Provider<RequestException> requestExceptionProvider) {
    this.module = module;
    this.requestExceptionProvider = requestExceptionProvider;
  }

  @Override
  public RequestExceptionHandler get() {
    return provideRequestExceptionHandler(module, requestExceptionProvider.get());
  }

  public static AppModule_ProvideRequestExceptionHandlerFactory create(AppModule module,
      Provider<RequestException> requestExceptionProvider) {
    return new AppModule_ProvideRequestExceptionHandlerFactory(module, requestExceptionProvider);
  }

  public static RequestExceptionHandler provideRequestExceptionHandler(AppModule instance,
      RequestException requestException) {
    return Preconditions.checkNotNull(instance.provideRequestExceptionHandler(requestException), "Cannot return null from a non-@Nullable @Provides method");
  }
}
