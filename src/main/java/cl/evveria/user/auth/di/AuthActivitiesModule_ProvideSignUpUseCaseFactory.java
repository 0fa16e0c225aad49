/*
 * Dagger factory that builds the SignUpUseCase from an AuthRepository and a Scheduler through the
 * module's provideSignUpUseCase. It has the same shape as the login factory and differs only in
 * the module method it calls. get() resolves the repository, then the scheduler, on every call,
 * and a null use case from the module becomes a NullPointerException with the message below.
 */
package cl.evveria.user.auth.di;

import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.user.auth.domain.AuthRepository;
import cl.evveria.user.auth.domain.SignUpUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivitiesModule_ProvideSignUpUseCaseFactory implements Factory<SignUpUseCase> {
  private final AuthActivitiesModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AuthActivitiesModule_ProvideSignUpUseCaseFactory(AuthActivitiesModule module,
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SignUpUseCase get() {
    return provideSignUpUseCase(module, authRepositoryProvider.get(), schedulerProvider.get());
  }

  public static AuthActivitiesModule_ProvideSignUpUseCaseFactory create(AuthActivitiesModule module,
      Provider<AuthRepository> authRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new AuthActivitiesModule_ProvideSignUpUseCaseFactory(module, authRepositoryProvider, schedulerProvider);
  }

  /**
   * Static entry used directly when both dependencies are already built.
   */
  public static SignUpUseCase provideSignUpUseCase(AuthActivitiesModule instance,
      AuthRepository authRepository, Scheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideSignUpUseCase(authRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
