/*
 * Builds the SignInViewModelFactory from five collaborators: the login, sign-up and
 * password-recovery use cases, a SignInValidator and a RequestExceptionHandler. Each is held as a
 * provider and resolved only in get(). All five are then passed to the sign-in module's provider
 * method, and the result is null-checked. The static provideSignInViewModelFactory takes ready
 * values directly and skips the providers. create only wraps the constructor.
 */
package cl.evveria.user.signin.di;

import cl.evveria.core.exception.RequestExceptionHandler;
import cl.evveria.user.account.domain.RecoverPasswordUseCase;
import cl.evveria.user.auth.domain.LoginUseCase;
import cl.evveria.user.auth.domain.SignUpUseCase;
import cl.evveria.user.signin.exception.SignInValidator;
import cl.evveria.user.signin.viewmodel.SignInViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_ProvideSignInViewModelFactoryFactory implements Factory<SignInViewModelFactory> {
  private final SignInModule module;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider;

  /**
   * The validator provider is held like the others and is not resolved until get() runs, so
   * building this factory does not need a validator to exist yet.
   */
  private final Provider<SignInValidator> signInValidatorProvider;

  private final Provider<RequestExceptionHandler> requestExceptionHandlerProvider;

  public SignInModule_ProvideSignInViewModelFactoryFactory(SignInModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider,
      Provider<SignInValidator> signInValidatorProvider,
      Provider<RequestExceptionHandler> requestExceptionHandlerProvider) {
    this.module = module;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.recoverPasswordUseCaseProvider = recoverPasswordUseCaseProvider;
    this.signInValidatorProvider = signInValidatorProvider;
    this.requestExceptionHandlerProvider = requestExceptionHandlerProvider;
  }

  @Override
  public SignInViewModelFactory get() {
    // Providers are resolved left to right in the module method's parameter order. If one throws,
    // the remaining ones are not called and no factory is built.
    return provideSignInViewModelFactory(module, loginUseCaseProvider.get(), signUpUseCaseProvider.get(), recoverPasswordUseCaseProvider.get(), signInValidatorProvider.get(), requestExceptionHandlerProvider.get());
  }

  public static SignInModule_ProvideSignInViewModelFactoryFactory create(SignInModule module,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<RecoverPasswordUseCase> recoverPasswordUseCaseProvider,
      Provider<SignInValidator> signInValidatorProvider,
      Provider<RequestExceptionHandler> requestExceptionHandlerProvider) {
    return new SignInModule_ProvideSignInViewModelFactoryFactory(module, loginUseCaseProvider, signUpUseCaseProvider, recoverPasswordUseCaseProvider, signInValidatorProvider, requestExceptionHandlerProvider);
  }

  public static SignInViewModelFactory provideSignInViewModelFactory(SignInModule instance,
      LoginUseCase loginUseCase, SignUpUseCase signUpUseCase,
      RecoverPasswordUseCase recoverPasswordUseCase, SignInValidator signInValidator,
      RequestExceptionHandler requestExceptionHandler) {
    // Any null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSignInViewModelFactory(loginUseCase, signUpUseCase, recoverPasswordUseCase, signInValidator, requestExceptionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
