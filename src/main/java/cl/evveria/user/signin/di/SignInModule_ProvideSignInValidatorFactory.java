/*
 * Provides the SignInValidator by passing the current SignInActivity to the sign-in module. The
 * activity comes from a provider at each get(), so the validator is built against whichever
 * SignInActivity the surrounding graph supplies. A new module call is made every time.
 */
package cl.evveria.user.signin.di;

import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.exception.SignInValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_ProvideSignInValidatorFactory implements Factory<SignInValidator> {
  private final SignInModule module;

  /**
   * The activity is resolved lazily in get(), so this factory can exist before any SignInActivity
   * is bound.
   */
  private final Provider<SignInActivity> signInActivityProvider;

  public SignInModule_ProvideSignInValidatorFactory(SignInModule module,
      Provider<SignInActivity> signInActivityProvider) {
    this.module = module;
    this.signInActivityProvider = signInActivityProvider;
  }

  @Override
  public SignInValidator get() {
    return provideSignInValidator(module, signInActivityProvider.get());
  }

  public static SignInModule_ProvideSignInValidatorFactory create(SignInModule module,
      Provider<SignInActivity> signInActivityProvider) {
    return new SignInModule_ProvideSignInValidatorFactory(module, signInActivityProvider);
  }

  public static SignInValidator provideSignInValidator(SignInModule instance,
      SignInActivity signInActivity) {
    // A null validator from the module raises a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSignInValidator(signInActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
