/*
 * Declares one PerFragment-scoped entry point that returns the autofact fragment.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactFragment;

public abstract class AutoFactBinder {

  @PerFragment
  public abstract AutoFactFragment bindAutoFactFragment();
}
