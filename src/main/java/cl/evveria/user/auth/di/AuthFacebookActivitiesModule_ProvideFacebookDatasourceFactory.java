/*
 * Builds the Facebook datasource for the dependency graph by passing a CallbackManager into the
 * module's provider method. get() pulls a value from the callback-manager provider before each
 * call. Whether the datasource shares a CallbackManager with other consumers therefore depends on
 * how that provider is scoped.
 */
package cl.evveria.user.auth.di;

import cl.evveria.user.auth.data.datasource.facebook.FacebookDatasource;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthFacebookActivitiesModule_ProvideFacebookDatasourceFactory implements Factory<FacebookDatasource> {
  private final AuthFacebookActivitiesModule module;

  /**
   * The provider is resolved only in get(), not at construction, so this factory can be built
   * before any CallbackManager exists.
   */
  private final Provider<CallbackManager> callbackManagerProvider;

  public AuthFacebookActivitiesModule_ProvideFacebookDatasourceFactory(
      AuthFacebookActivitiesModule module, Provider<CallbackManager> callbackManagerProvider) {
    this.module = module;
    this.callbackManagerProvider = callbackManagerProvider;
  }

  @Override
  public FacebookDatasource get() {
    return provideFacebookDatasource(module, callbackManagerProvider.get());
  }

  public static AuthFacebookActivitiesModule_ProvideFacebookDatasourceFactory create(
      AuthFacebookActivitiesModule module, Provider<CallbackManager> callbackManagerProvider) {
    return new AuthFacebookActivitiesModule_ProvideFacebookDatasourceFactory(module, callbackManagerProvider);
  }

  public static FacebookDatasource provideFacebookDatasource(AuthFacebookActivitiesModule instance,
      CallbackManager callbackManager) {
    // A null datasource from the module becomes a NullPointerException at provision time.
    return Preconditions.checkNotNull(instance.provideFacebookDatasource(callbackManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
