/*
 * Adapts the module's CallbackManager provider method to Dagger's Factory interface, so the graph
 * can get the manager through get(). Each call runs the module method again.
 */
package cl.evveria.user.auth.di;

import com.facebook.CallbackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthFacebookActivitiesModule_ProvideCallbackManagerFactory implements Factory<CallbackManager> {
  private final AuthFacebookActivitiesModule module;

  public AuthFacebookActivitiesModule_ProvideCallbackManagerFactory(
      AuthFacebookActivitiesModule module) {
    this.module = module;
  }

  @Override
  public CallbackManager get() {
    return provideCallbackManager(module);
  }

  public static AuthFacebookActivitiesModule_ProvideCallbackManagerFactory create(
      AuthFacebookActivitiesModule module) {
    return new AuthFacebookActivitiesModule_ProvideCallbackManagerFactory(module);
  }

  public static CallbackManager provideCallbackManager(AuthFacebookActivitiesModule instance) {
    // If the module returns null, this throws a NullPointerException with this message, so a null
    // manager never reaches a consumer.
    return Preconditions.checkNotNull(instance.provideCallbackManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
