package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class InsertingFeeBinder_BindInsertingFeeFragment {
  /**
   * Private constructor: this class only holds declarations and is never instantiated.
   */
  private InsertingFeeBinder_BindInsertingFeeFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InsertingFeeFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface InsertingFeeFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
