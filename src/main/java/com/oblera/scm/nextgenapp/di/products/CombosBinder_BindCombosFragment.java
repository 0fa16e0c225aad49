package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class CombosBinder_BindCombosFragment {
  /**
   * Private constructor: this class only holds declarations and is never instantiated.
   */
  private CombosBinder_BindCombosFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CombosFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types, so create and inject accept any Object unchecked.
   */
  @PerFragment
  public interface CombosFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
