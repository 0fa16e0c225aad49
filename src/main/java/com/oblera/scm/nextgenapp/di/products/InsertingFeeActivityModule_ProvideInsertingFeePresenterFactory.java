/*
 * Supplies the inserting fee presenter by passing an inserting fee product use case to the held
 * module. get() pulls that use case from its provider, and the static provideInsertingFeePresenter
 * accepts an instance the caller already has. Both paths run the module's result through
 * Preconditions.checkNotNull, which throws a NullPointerException with the given message if the
 * module returns null.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InsertingFeeActivityModule_ProvideInsertingFeePresenterFactory
    implements Factory<InsertingFeePresenter> {
  private final InsertingFeeActivityModule module;

  private final Provider<GetInsertingFeeProduct> insertingFeeProductProvider;

  public InsertingFeeActivityModule_ProvideInsertingFeePresenterFactory(
      InsertingFeeActivityModule module,
      Provider<GetInsertingFeeProduct> insertingFeeProductProvider) {
    this.module = module;
    this.insertingFeeProductProvider = insertingFeeProductProvider;
  }

  /**
   * Each call resolves the provider again and calls the module again; this class keeps no cached
   * presenter.
   */
  @Override
  public InsertingFeePresenter get() {
    return Preconditions.checkNotNull(
        module.provideInsertingFeePresenter(insertingFeeProductProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Captures the module and provider only; nothing is resolved until get().
   */
  public static InsertingFeeActivityModule_ProvideInsertingFeePresenterFactory create(
      InsertingFeeActivityModule module,
      Provider<GetInsertingFeeProduct> insertingFeeProductProvider) {
    return new InsertingFeeActivityModule_ProvideInsertingFeePresenterFactory(
        module, insertingFeeProductProvider);
  }

  /**
   * Skips the provider and hands the given use case straight to the module, with the same null
   * check.
   */
  public static InsertingFeePresenter provideInsertingFeePresenter(
      InsertingFeeActivityModule instance, GetInsertingFeeProduct getInsertingFeeProduct) {
    return Preconditions.checkNotNull(
        instance.provideInsertingFeePresenter(getInsertingFeeProduct),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
