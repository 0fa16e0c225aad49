/*
 * Wires MapViewActivity into class-keyed Android injection. It declares a PerActivity subcomponent
 * for the activity and binds that subcomponent's factory into the injector-factory map, so a
 * lookup by MapViewActivity.class creates a fresh subcomponent for each injected instance.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.map.MapViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBinder_BindMapActivity.MapViewActivitySubcomponent.class
)
public abstract class ActivityBinder_BindMapActivity {
  private ActivityBinder_BindMapActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MapViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapViewActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface MapViewActivitySubcomponent extends AndroidInjector<MapViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapViewActivity> {}
  }
}
