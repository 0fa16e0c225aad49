/*
 * Dagger factory that builds the AuthRepository by handing an AuthenticationProviderFactory to the
 * module's provideAuthRepository. The login and sign-up use-case factories ask for this
 * repository, so this factory sits between provider selection and those use cases.
 */
package cl.evveria.user.auth.di;

import cl.evveria.user.auth.data.AuthenticationProviderFactory;
import cl.evveria.user.auth.domain.AuthRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivitiesModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AuthActivitiesModule module;

  private final Provider<AuthenticationProviderFactory> authenticationProviderFactoryProvider;

  public AuthActivitiesModule_ProvideAuthRepositoryFactory(AuthActivitiesModule module,
      Provider<AuthenticationProviderFactory> authenticationProviderFactoryProvider) {
    this.module = module;
    this.authenticationProviderFactoryProvider = authenticationProviderFactoryProvider;
  }

  @Override
  public AuthRepository get() {
    // The AuthenticationProviderFactory is resolved on every call, and a null repository from the
    // module raises a NullPointerException with the message below.
    return provideAuthRepository(module, authenticationProviderFactoryProvider.get());
  }

  public static AuthActivitiesModule_ProvideAuthRepositoryFactory create(AuthActivitiesModule module,
      Provider<AuthenticationProviderFactory> authenticationProviderFactoryProvider) {
    return new AuthActivitiesModule_ProvideAuthRepositoryFactory(module, authenticationProviderFactoryProvider);
  }

  public static AuthRepository provideAuthRepository(AuthActivitiesModule instance,
      AuthenticationProviderFactory authenticationProviderFactory) {
    return Preconditions.checkNotNull(instance.provideAuthRepository(authenticationProviderFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
