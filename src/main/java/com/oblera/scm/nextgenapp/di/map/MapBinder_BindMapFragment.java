/*
 * Gives the map view fragment its own PerFragment-scoped injector. The nested Factory builds an
 * injector for one fragment instance, and the abstract binding method returns that Factory under
 * the wildcard AndroidInjector.Factory type.
 */
package com.oblera.scm.nextgenapp.di.map;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewFragment;

public abstract class MapBinder_BindMapFragment {
  /**
   * The private constructor means the class is never instantiated; it only carries declarations.
   */
  private MapBinder_BindMapFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapViewFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface MapViewFragmentSubcomponent extends AndroidInjector<MapViewFragment> {
    @Override
    void inject(MapViewFragment instance);

    interface Factory extends AndroidInjector.Factory<MapViewFragment> {
      @Override
      AndroidInjector<MapViewFragment> create(MapViewFragment instance);
    }
  }
}
