/*
 * Declares one PerFragment-scoped entry point that returns the inserting fee fragment.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeFragment;

public abstract class InsertingFeeBinder {

  @PerFragment
  public abstract InsertingFeeFragment bindInsertingFeeFragment();
}
