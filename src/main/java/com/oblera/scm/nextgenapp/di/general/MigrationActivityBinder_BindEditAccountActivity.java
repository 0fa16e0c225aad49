/*
 * Provides the injector for EditAccountActivity. The module lists a PerActivity subcomponent for
 * the activity, making it a child of the installing component. The binding stores the
 * subcomponent's factory in the injector-factory map keyed by EditAccountActivity.class.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindEditAccountActivity.EditAccountActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindEditAccountActivity {
  private MigrationActivityBinder_BindEditAccountActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EditAccountActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EditAccountActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface EditAccountActivitySubcomponent extends AndroidInjector<EditAccountActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EditAccountActivity> {}
  }
}
