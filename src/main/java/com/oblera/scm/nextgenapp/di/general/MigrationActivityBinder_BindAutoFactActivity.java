/*
 * Declares the PerActivity subcomponent that injects AutoFactActivity and registers its factory in
 * the class-keyed injector map. Naming the subcomponent on the module attaches it as a child of
 * any component installing the module, giving it that parent's bindings.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.products.autofact.AutoFactActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindAutoFactActivity.AutoFactActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindAutoFactActivity {
  private MigrationActivityBinder_BindAutoFactActivity() {}

  @Binds
  @IntoMap
  @ClassKey(AutoFactActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AutoFactActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface AutoFactActivitySubcomponent extends AndroidInjector<AutoFactActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AutoFactActivity> {}
  }
}
