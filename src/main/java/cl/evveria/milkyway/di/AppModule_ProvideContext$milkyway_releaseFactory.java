/*
 * Dagger factory that supplies a Context for injection. Each get call reads the Application
 * provider and passes the result, with the module, to the static provide method. That method calls
 * the module's provide method, then returns the Application argument itself as the Context,
 * throwing NullPointerException if it is null.
 */
package cl.evveria.milkyway.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideContext$milkyway_releaseFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$milkyway_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$milkyway_release(module, applicationProvider.get());
  }

  // create only stores its arguments; no provider is read until get runs.
  public static AppModule_ProvideContext$milkyway_releaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideContext$milkyway_releaseFactory(module, applicationProvider);
  }

  public static Context provideContext$milkyway_release(AppModule instance,
      Application application) {
    instance.provideContext$milkyway_release(application);
    return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
  }
}
