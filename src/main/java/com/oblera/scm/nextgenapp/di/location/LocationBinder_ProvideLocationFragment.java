/*
 * Declares a per-fragment subcomponent that can inject a LocationFragment, and registers its
 * factory in the injector map under LocationFragment.class. When a LocationFragment asks for
 * injection, the map lookup finds this factory, which creates the subcomponent and injects the
 * fragment's members.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.location.LocationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents =
        LocationBinder_ProvideLocationFragment.LocationFragmentSubcomponent.class)
public abstract class LocationBinder_ProvideLocationFragment {
  /**
   * The class is used only for its annotations and its abstract binding, so it is never
   * instantiated.
   */
  private LocationBinder_ProvideLocationFragment() {}

  @PerFragment
  @Subcomponent
  public interface LocationFragmentSubcomponent extends AndroidInjector<LocationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationFragment> {}
  }

  /**
   * The class key must match the fragment's runtime class, or the lookup will not find this
   * factory.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationFragmentSubcomponent.Factory builder);
}
