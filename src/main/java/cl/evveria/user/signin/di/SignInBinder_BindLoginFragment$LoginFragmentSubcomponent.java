/*
 * Injector contract for LoginFragment; the nested Factory creates an injector for a given fragment
 * instance.
 */
package cl.evveria.user.signin.di;

import cl.evveria.user.signin.LoginFragment;

import dagger.android.AndroidInjector;

public interface SignInBinder_BindLoginFragment$LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
  interface Factory extends AndroidInjector.Factory<LoginFragment> {
  }
}
