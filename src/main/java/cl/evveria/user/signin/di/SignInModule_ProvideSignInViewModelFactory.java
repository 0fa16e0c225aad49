/*
 * Obtains the SignInViewModel by handing the sign-in module the SignInActivity and a
 * SignInViewModelFactory, both resolved from providers at each get(). The module method builds the
 * view model itself and decides any reuse across calls. This class only resolves the inputs, calls
 * that method and rejects a null result.
 */
package cl.evveria.user.signin.di;

import cl.evveria.user.signin.SignInActivity;
import cl.evveria.user.signin.viewmodel.SignInViewModel;
import cl.evveria.user.signin.viewmodel.SignInViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInModule_ProvideSignInViewModelFactory implements Factory<SignInViewModel> {
  private final SignInModule module;

  private final Provider<SignInActivity> signInActivityProvider;

  private final Provider<SignInViewModelFactory> signInViewModelFactoryProvider;

  public SignInModule_ProvideSignInViewModelFactory(SignInModule module,
      Provider<SignInActivity> signInActivityProvider,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider) {
    this.module = module;
    this.signInActivityProvider = signInActivityProvider;
    this.signInViewModelFactoryProvider = signInViewModelFactoryProvider;
  }

  @Override
  public SignInViewModel get() {
    // The activity is resolved before the view-model factory, matching the module method's
    // parameter order; if resolving the activity throws, the factory provider is never called.
    return provideSignInViewModel(module, signInActivityProvider.get(), signInViewModelFactoryProvider.get());
  }

  public static SignInModule_ProvideSignInViewModelFactory create(SignInModule module,
      Provider<SignInActivity> signInActivityProvider,
      Provider<SignInViewModelFactory> signInViewModelFactoryProvider) {
    return new SignInModule_ProvideSignInViewModelFactory(module, signInActivityProvider, signInViewModelFactoryProvider);
  }

  public static SignInViewModel provideSignInViewModel(SignInModule instance,
      SignInActivity signInActivity, SignInViewModelFactory signInViewModelFactory) {
    // Null from the module becomes a NullPointerException with the message below instead of an
    // injected null.
    return Preconditions.checkNotNull(instance.provideSignInViewModel(signInActivity, signInViewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
