/*
 * Holds a per-fragment AndroidInjector subcomponent for CategoryFragment. It also declares an
 * abstract method that exposes the subcomponent's Factory as a general AndroidInjector.Factory.
 * The private constructor prevents instances.
 */
package com.oblera.scm.nextgenapp.di.filters;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.category.CategoryFragment;

import dagger.android.AndroidInjector;

public abstract class CategoryBinder_BindCategoryFragment {
  private CategoryBinder_BindCategoryFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
    interface Factory extends AndroidInjector.Factory<CategoryFragment> {}
  }
}
