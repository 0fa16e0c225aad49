/*
 * Gives MyAdsActivity its own injector. The module declares a PerActivity subcomponent and binds
 * that subcomponent's factory into the injector map, keyed by MyAdsActivity.class. The
 * subcomponent then resolves its dependencies from the parent component.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindMyAdsActivity.MyAdsActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindMyAdsActivity {
  private MigrationActivityBinder_BindMyAdsActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MyAdsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyAdsActivitySubcomponent.Factory builder);

  /**
   * With no modules of its own, PerActivity here only scopes bindings that are marked with that
   * scope.
   */
  @PerActivity
  @Subcomponent
  public interface MyAdsActivitySubcomponent extends AndroidInjector<MyAdsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyAdsActivity> {}
  }
}
