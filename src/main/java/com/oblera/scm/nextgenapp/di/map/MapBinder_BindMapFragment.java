package com.oblera.scm.nextgenapp.di.map;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class MapBinder_BindMapFragment {
  /**
   * Private constructor: this class only holds declarations and is never instantiated.
   */
  private MapBinder_BindMapFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapViewFragmentSubcomponent.Factory builder);

  /**
   * Raw AndroidInjector types, so create and inject accept any Object unchecked.
   */
  @PerFragment
  public interface MapViewFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
