/*
 * Connects BumpActivity to class-keyed Android injection. The module names a PerActivity
 * subcomponent for the activity, and the binding below places that subcomponent's factory in the
 * injector map under BumpActivity.class.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindBumpActivity.BumpActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindBumpActivity {
  private MigrationActivityBinder_BindBumpActivity() {}

  @Binds
  @IntoMap
  @ClassKey(BumpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BumpActivitySubcomponent.Factory builder);

  /**
   * Scoped PerActivity so that scoped bindings are shared only within one injection of one
   * activity instance.
   */
  @PerActivity
  @Subcomponent
  public interface BumpActivitySubcomponent extends AndroidInjector<BumpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BumpActivity> {}
  }
}
