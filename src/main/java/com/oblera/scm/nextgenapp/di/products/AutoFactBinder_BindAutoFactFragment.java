/*
 * Gives the autofact fragment its own PerFragment-scoped injector. The nested Factory takes a
 * fragment instance and returns an injector for it, and the abstract binding method returns that
 * Factory as the wildcard AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactFragment;

public abstract class AutoFactBinder_BindAutoFactFragment {
  /**
   * The private constructor means the class is never instantiated.
   */
  private AutoFactBinder_BindAutoFactFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AutoFactFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface AutoFactFragmentSubcomponent extends AndroidInjector<AutoFactFragment> {
    @Override
    void inject(AutoFactFragment instance);

    interface Factory extends AndroidInjector.Factory<AutoFactFragment> {
      @Override
      AndroidInjector<AutoFactFragment> create(AutoFactFragment instance);
    }
  }
}
