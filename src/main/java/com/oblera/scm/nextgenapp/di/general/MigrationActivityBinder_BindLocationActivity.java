/*
 * Declares the injector for LocationActivity, the one activity in this group whose subcomponent
 * carries extra modules. The PerActivity subcomponent installs four location modules, and its
 * factory is bound into the class-keyed injector map. Bindings from those modules exist only
 * inside this subcomponent, so other activities cannot resolve them.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.location.LocationActivitiesModule;
import com.oblera.scm.nextgenapp.di.location.LocationActivityModule;
import com.oblera.scm.nextgenapp.di.location.LocationBinder;
import com.oblera.scm.nextgenapp.di.location.LocationMappersModule;
import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.location.LocationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindLocationActivity.LocationActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindLocationActivity {
  private MigrationActivityBinder_BindLocationActivity() {}

  /**
   * Looking up LocationActivity.class in the injector map yields this factory, which creates a
   * subcomponent that also carries the location modules.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationActivitySubcomponent.Factory builder);

  /**
   * The module list must match the one declared on the binder method; dropping one leaves its
   * bindings unavailable when injecting LocationActivity.
   */
  @PerActivity
  @Subcomponent(modules = {LocationActivityModule.class, LocationActivitiesModule.class,
          LocationMappersModule.class, LocationBinder.class})
  public interface LocationActivitySubcomponent extends AndroidInjector<LocationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationActivity> {}
  }
}
