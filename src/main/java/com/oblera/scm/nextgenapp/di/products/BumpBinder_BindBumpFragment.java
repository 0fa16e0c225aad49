/*
 * Gives the bump fragment its own PerFragment-scoped injector. The nested Factory builds an
 * injector for one fragment instance, and the abstract binding method returns that Factory as the
 * wildcard AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpFragment;

public abstract class BumpBinder_BindBumpFragment {
  /**
   * The private constructor means the class is never instantiated.
   */
  private BumpBinder_BindBumpFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BumpFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface BumpFragmentSubcomponent extends AndroidInjector<BumpFragment> {
    @Override
    void inject(BumpFragment instance);

    interface Factory extends AndroidInjector.Factory<BumpFragment> {
      @Override
      AndroidInjector<BumpFragment> create(BumpFragment instance);
    }
  }
}
