/*
 * Performs field injection on an already built LoginFragment, writing a CallbackManager and a
 * SignInViewModel from two providers into its non-private fields. Each static inject method can
 * also be called on its own to set just one field.
 */
package cl.evveria.user.signin;

import cl.evveria.user.signin.viewmodel.SignInViewModel;

import com.facebook.CallbackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<SignInViewModel> signInViewModelProvider;

  public LoginFragment_MembersInjector(Provider<CallbackManager> callbackManagerProvider,
      Provider<SignInViewModel> signInViewModelProvider) {
    this.callbackManagerProvider = callbackManagerProvider;
    this.signInViewModelProvider = signInViewModelProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The callback manager is written before the view model. Both are set only when injectMembers
    // runs, so the fragment must be injected before it reads either field.
    injectCallbackManager(instance, callbackManagerProvider.get());
    injectSignInViewModel(instance, signInViewModelProvider.get());
  }

  public static void injectCallbackManager(LoginFragment instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectSignInViewModel(LoginFragment instance, SignInViewModel signInViewModel) {
    instance.signInViewModel = signInViewModel;
  }
}
