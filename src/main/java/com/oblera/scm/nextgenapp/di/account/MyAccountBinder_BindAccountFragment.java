/*
 * Ties AccountFragment to its own PerFragment-scoped AndroidInjector subcomponent. The abstract
 * method widens the subcomponent's Factory to AndroidInjector.Factory so injection can find it by
 * fragment type.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountFragment;

import dagger.android.AndroidInjector;

public abstract class MyAccountBinder_BindAccountFragment {
  /**
   * This class cannot be instantiated and only carries declarations.
   */
  private MyAccountBinder_BindAccountFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }
}
