/*
 * Dagger factory that builds the RecoverPasswordUseCase from an AccountRepository and a Scheduler
 * through the module's provideRecoverPasswordUseCase. Unlike the login and sign-up factories, it
 * draws on AccountRepository rather than AuthRepository, and that contract is the email-based
 * recoverPassword Completable. get() resolves the repository and then the scheduler on each call,
 * and a null from the module throws a NullPointerException with the message below.
 */
package cl.evveria.user.auth.di;

import cl.evveria.core.scheduler.Scheduler;
import cl.evveria.user.account.domain.AccountRepository;
import cl.evveria.user.account.domain.RecoverPasswordUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthActivitiesModule_ProvideRecoverPasswordUseCaseFactory implements Factory<RecoverPasswordUseCase> {
  private final AuthActivitiesModule module;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public AuthActivitiesModule_ProvideRecoverPasswordUseCaseFactory(AuthActivitiesModule module,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RecoverPasswordUseCase get() {
    return provideRecoverPasswordUseCase(module, accountRepositoryProvider.get(), schedulerProvider.get());
  }

  public static AuthActivitiesModule_ProvideRecoverPasswordUseCaseFactory create(AuthActivitiesModule module,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Scheduler> schedulerProvider) {
    return new AuthActivitiesModule_ProvideRecoverPasswordUseCaseFactory(module, accountRepositoryProvider, schedulerProvider);
  }

  /**
   * Static form for callers that already hold both dependencies, with the same null check as
   * get().
   */
  public static RecoverPasswordUseCase provideRecoverPasswordUseCase(
      AuthActivitiesModule instance, AccountRepository accountRepository, Scheduler scheduler) {
    return Preconditions.checkNotNull(instance.provideRecoverPasswordUseCase(accountRepository, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
