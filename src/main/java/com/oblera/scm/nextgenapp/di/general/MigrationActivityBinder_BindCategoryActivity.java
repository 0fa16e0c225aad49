/*
 * Supplies the injector for CategoryActivity. A PerActivity subcomponent is declared here, and its
 * factory is bound into the map of injector factories using CategoryActivity.class as the key.
 * That subcomponent inherits all bindings from the parent component that installs this module.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = MigrationActivityBinder_BindCategoryActivity.CategoryActivitySubcomponent.class
)
public abstract class MigrationActivityBinder_BindCategoryActivity {
  private MigrationActivityBinder_BindCategoryActivity() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryActivity> {}
  }
}
