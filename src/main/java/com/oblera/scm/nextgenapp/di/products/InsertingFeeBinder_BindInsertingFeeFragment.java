/*
 * Gives the inserting fee fragment its own PerFragment-scoped injector. The nested Factory takes a
 * fragment instance and returns an injector that fills it. The abstract binding method returns
 * that Factory as the wildcard AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeFragment;

public abstract class InsertingFeeBinder_BindInsertingFeeFragment {
  /**
   * The private constructor means the class is never instantiated.
   */
  private InsertingFeeBinder_BindInsertingFeeFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      InsertingFeeFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface InsertingFeeFragmentSubcomponent extends AndroidInjector<InsertingFeeFragment> {
    @Override
    void inject(InsertingFeeFragment instance);

    interface Factory extends AndroidInjector.Factory<InsertingFeeFragment> {
      @Override
      AndroidInjector<InsertingFeeFragment> create(InsertingFeeFragment instance);
    }
  }
}
