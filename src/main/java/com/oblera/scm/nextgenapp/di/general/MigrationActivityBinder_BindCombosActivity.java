/*
 * Registers CombosActivity for Android injection by declaring a PerActivity subcomponent and
 * binding its factory into the class-keyed map. Each lookup by CombosActivity.class returns that
 * factory, which builds a fresh subcomponent for the activity being injected.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindCombosActivity.CombosActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindCombosActivity {
  private MigrationActivityBinder_BindCombosActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CombosActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CombosActivitySubcomponent.Factory builder);

  /**
   * No modules are installed, so this subcomponent resolves dependencies only from its parent
   * component.
   */
  @PerActivity
  @Subcomponent
  public interface CombosActivitySubcomponent extends AndroidInjector<CombosActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CombosActivity> {}
  }
}
