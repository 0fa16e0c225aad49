/*
 * Injector contract for SignInActivity; its nested Factory builds an injector bound to one
 * activity instance.
 */
package cl.evveria.user.signin.di;

import cl.evveria.user.signin.SignInActivity;

import dagger.android.AndroidInjector;

public interface SignInActivityBinder_BindSignInActivity$SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
  interface Factory extends AndroidInjector.Factory<SignInActivity> {
  }
}
