package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class BumpBinder_BindBumpFragment {
  /**
   * Private constructor: this class only holds declarations and is never instantiated.
   */
  private BumpBinder_BindBumpFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BumpFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types, so create and inject accept any Object unchecked.
   */
  @PerFragment
  public interface BumpFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
