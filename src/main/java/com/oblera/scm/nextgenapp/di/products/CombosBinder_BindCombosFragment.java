/*
 * Gives the combos fragment its own PerFragment-scoped injector. The nested Factory takes a
 * fragment instance and returns an injector for it. The abstract binding method returns that
 * Factory under the wildcard AndroidInjector.Factory type.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosFragment;

public abstract class CombosBinder_BindCombosFragment {
  /**
   * The private constructor means the class is never instantiated.
   */
  private CombosBinder_BindCombosFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CombosFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface CombosFragmentSubcomponent extends AndroidInjector<CombosFragment> {
    @Override
    void inject(CombosFragment instance);

    interface Factory extends AndroidInjector.Factory<CombosFragment> {
      @Override
      AndroidInjector<CombosFragment> create(CombosFragment instance);
    }
  }
}
