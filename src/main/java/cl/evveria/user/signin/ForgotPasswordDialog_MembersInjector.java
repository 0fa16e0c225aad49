/*
 * Performs field injection on an already constructed ForgotPasswordDialog: injectMembers takes a
 * SignInViewModel from its provider and writes it into the dialog's signInViewModel field.
 */
package cl.evveria.user.signin;

import cl.evveria.user.signin.viewmodel.SignInViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordDialog_MembersInjector implements MembersInjector<ForgotPasswordDialog> {
  private final Provider<SignInViewModel> signInViewModelProvider;

  public ForgotPasswordDialog_MembersInjector(Provider<SignInViewModel> signInViewModelProvider) {
    this.signInViewModelProvider = signInViewModelProvider;
  }

  @Override
  public void injectMembers(ForgotPasswordDialog instance) {
    injectSignInViewModel(instance, signInViewModelProvider.get());
  }

  public static void injectSignInViewModel(ForgotPasswordDialog instance,
      SignInViewModel signInViewModel) {
    // This is a direct field write, so the field must not be private.
    instance.signInViewModel = signInViewModel;
  }
}
