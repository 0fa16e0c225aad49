/*
 * Declares one PerFragment-scoped entry point that returns the combos fragment.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosFragment;

public abstract class CombosBinder {

  @PerFragment
  public abstract CombosFragment bindCombosFragment();
}
