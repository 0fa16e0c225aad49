/*
 * Injector contract for RegisterFragment; its nested Factory builds an injector bound to one
 * fragment instance.
 */
package cl.evveria.user.signin.di;

import cl.evveria.user.signin.RegisterFragment;

import dagger.android.AndroidInjector;

public interface SignInBinder_BindRegisterFragment$RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
  interface Factory extends AndroidInjector.Factory<RegisterFragment> {
  }
}
