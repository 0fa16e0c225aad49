/*
 * Declares the subcomponent that injects AdDetailActivity and puts its factory into the map of
 * injector factories keyed by activity class. Listing the subcomponent on the module makes it a
 * child of any component that installs this module.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBinder_BindAdDetailActivity.AdDetailActivitySubcomponent.class
)
public abstract class ActivityBinder_BindAdDetailActivity {
  /**
   * Private constructor, because the class holds only abstract bindings and is never instantiated.
   */
  private ActivityBinder_BindAdDetailActivity() {}

  /**
   * The subcomponent factory itself becomes the map value under AdDetailActivity.class; a second
   * entry with the same key breaks the build.
   */
  @Binds
  @IntoMap
  @ClassKey(AdDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdDetailActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface AdDetailActivitySubcomponent extends AndroidInjector<AdDetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdDetailActivity> {}
  }
}
