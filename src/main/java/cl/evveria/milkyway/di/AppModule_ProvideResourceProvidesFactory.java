/*
 * Dagger factory that builds a ResourceProvider from a Context. Each get call reads the Context
 * provider and hands the result, with the module, to the static method. That method calls the
 * module and throws NullPointerException on a null result, so an injected ResourceProvider is
 * never null.
 */
package cl.evveria.milkyway.di;

import android.content.Context;

import cl.evveria.core.provider.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideResourceProvidesFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideResourceProvidesFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceProvider get() {
    return provideResourceProvides(module, contextProvider.get());
  }

  public static AppModule_ProvideResourceProvidesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideResourceProvidesFactory(module, contextProvider);
  }

  // Works without a factory instance, for example when the caller already holds the module and a
  // Context.
  public static ResourceProvider provideResourceProvides(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideResourceProvides(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
