/*
 * Dagger factory that builds the LoginUseCase from an AuthRepository and a Scheduler by calling
 * the module's provideLoginUseCase. get() resolves the repository first, then the scheduler, and
 * passes both through the static method. That method throws a NullPointerException with the
 * message below if the module returns null.
 */
package cl.evveria.user.auth.di;

import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.user.auth.domain.AuthRepository;
import cl.evveria.user.auth.domain.LoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivitiesModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final AuthActivitiesModule module;

  /**
   * AuthRepository is also the input of the sign-up use-case factory.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AuthActivitiesModule_ProvideLoginUseCaseFactory(AuthActivitiesModule module,
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideLoginUseCase(module, authRepositoryProvider.get(), schedulerProvider.get());
  }

  public static AuthActivitiesModule_ProvideLoginUseCaseFactory create(AuthActivitiesModule module,
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new AuthActivitiesModule_ProvideLoginUseCaseFactory(module, authRepositoryProvider, schedulerProvider);
  }

  /**
   * Can be called directly with existing instances, skipping the provider lookups.
   */
  public static LoginUseCase provideLoginUseCase(AuthActivitiesModule instance,
      AuthRepository authRepository, Scheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideLoginUseCase(authRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
