/*
 * Ties NavigationFragment to a PerFragment-scoped AndroidInjector subcomponent. The subcomponent's
 * Factory is offered as AndroidInjector.Factory, so that injector can be selected by the
 * fragment's type.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;

import dagger.android.AndroidInjector;

public abstract class MyAccountBinder_BindNavigationFragment {
  /**
   * The private constructor blocks instances, so only the declarations are used.
   */
  private MyAccountBinder_BindNavigationFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NavigationFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface NavigationFragmentSubcomponent extends AndroidInjector<NavigationFragment> {
    interface Factory extends AndroidInjector.Factory<NavigationFragment> {}
  }
}
