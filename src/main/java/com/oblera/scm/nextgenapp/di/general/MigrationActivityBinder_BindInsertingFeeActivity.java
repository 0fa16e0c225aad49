/*
 * Wires InsertingFeeActivity into class-keyed Android injection. A PerActivity subcomponent is
 * declared on this module, and its factory is bound into the injector map, so each injection of
 * the activity creates one subcomponent. That subcomponent holds the activity's scoped objects.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindInsertingFeeActivity.InsertingFeeActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindInsertingFeeActivity {
  private MigrationActivityBinder_BindInsertingFeeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(InsertingFeeActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InsertingFeeActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface InsertingFeeActivitySubcomponent extends AndroidInjector<InsertingFeeActivity> {
    /**
     * Its create method receives the activity instance, which the subcomponent can then supply to
     * its own bindings.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<InsertingFeeActivity> {}
  }
}
