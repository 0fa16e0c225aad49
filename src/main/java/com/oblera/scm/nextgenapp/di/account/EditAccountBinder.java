/*
 * Declares a single abstract binding that returns EditAccountFragment under the PerFragment scope.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountFragment;

public abstract class EditAccountBinder {
  @PerFragment
  public abstract EditAccountFragment bindAccountFragment();
}
