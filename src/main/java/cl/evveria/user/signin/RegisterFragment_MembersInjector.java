/*
 * Performs field injection on an existing RegisterFragment, setting its callbackManager and
 * signInViewModel fields from two providers. The static inject methods write one field each and
 * can be called separately from injectMembers.
 */
package cl.evveria.user.signin;

import cl.evveria.user.signin.viewmodel.SignInViewModel;

import com.facebook.CallbackManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<CallbackManager> callbackManagerProvider;

  private final Provider<SignInViewModel> signInViewModelProvider;

  public RegisterFragment_MembersInjector(Provider<CallbackManager> callbackManagerProvider,
      Provider<SignInViewModel> signInViewModelProvider) {
    this.callbackManagerProvider = callbackManagerProvider;
    this.signInViewModelProvider = signInViewModelProvider;
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    // Neither field is assigned until injectMembers runs, so the fragment has to be injected
    // before it uses the Facebook callback manager or the view model.
    injectCallbackManager(instance, callbackManagerProvider.get());
    injectSignInViewModel(instance, signInViewModelProvider.get());
  }

  public static void injectCallbackManager(RegisterFragment instance,
      CallbackManager callbackManager) {
    instance.callbackManager = callbackManager;
  }

  public static void injectSignInViewModel(RegisterFragment instance,
      SignInViewModel signInViewModel) {
    instance.signInViewModel = signInViewModel;
  }
}
