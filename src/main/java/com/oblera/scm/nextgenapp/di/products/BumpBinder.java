/*
 * Declares one PerFragment-scoped entry point that returns the bump fragment.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpFragment;

public abstract class BumpBinder {

  @PerFragment
  public abstract BumpFragment bindBumpFragment();
}
