/*
 * Supplies the combos presenter by passing a combo product list use case to the held
 * CombosActivivityModule. get() pulls the use case from its provider, while the static
 * bindCombosPresenter takes an instance directly. Both check the module's result and throw a
 * NullPointerException with the given message when it is null.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.domain.usecase.product.GetComboProductList;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CombosActivivityModule_BindCombosPresenterFactory
    implements Factory<CombosPresenter> {
  private final CombosActivivityModule module;

  private final Provider<GetComboProductList> comboProductListProvider;

  public CombosActivivityModule_BindCombosPresenterFactory(
      CombosActivivityModule module, Provider<GetComboProductList> comboProductListProvider) {
    this.module = module;
    this.comboProductListProvider = comboProductListProvider;
  }

  /**
   * This class holds no cache, so each call resolves the provider again and asks the module for
   * another presenter.
   */
  @Override
  public CombosPresenter get() {
    return Preconditions.checkNotNull(
        module.bindCombosPresenter(comboProductListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module and provider; resolution waits until get().
   */
  public static CombosActivivityModule_BindCombosPresenterFactory create(
      CombosActivivityModule module, Provider<GetComboProductList> comboProductListProvider) {
    return new CombosActivivityModule_BindCombosPresenterFactory(module, comboProductListProvider);
  }

  /**
   * Uses an existing use case instance with the same null check as get().
   */
  public static CombosPresenter bindCombosPresenter(
      CombosActivivityModule instance, GetComboProductList getComboProductList) {
    return Preconditions.checkNotNull(
        instance.bindCombosPresenter(getComboProductList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
