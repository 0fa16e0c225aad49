/*
 * Injector contract for ForgotPasswordDialog; its nested Factory builds an injector bound to one
 * dialog instance.
 */
package cl.evveria.user.signin.di;

import cl.evveria.user.signin.ForgotPasswordDialog;

import dagger.android.AndroidInjector;

public interface SignInBinder_BindForgotPassword$ForgotPasswordDialogSubcomponent extends AndroidInjector<ForgotPasswordDialog> {
  interface Factory extends AndroidInjector.Factory<ForgotPasswordDialog> {
  }
}
