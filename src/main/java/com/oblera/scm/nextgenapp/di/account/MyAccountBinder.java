/*
 * Declares two abstract PerFragment bindings, one for AccountFragment and one for
 * NavigationFragment. Each binding has its own matching subcomponent class with an injector
 * factory.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;

public abstract class MyAccountBinder {
  @PerFragment
  public abstract AccountFragment bindAccountFragment();

  @PerFragment
  public abstract NavigationFragment bindNavigationFragment();
}
