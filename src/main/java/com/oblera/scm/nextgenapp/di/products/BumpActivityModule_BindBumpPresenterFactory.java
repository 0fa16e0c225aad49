/*
 * Supplies the bump presenter by passing a bump product list use case to the held module. get()
 * takes the use case from its provider, while the static bindBumpPresenter accepts one directly.
 * Both reject a null result from the module with a NullPointerException that carries the given
 * message.
 */
package com.oblera.scm.nextgenapp.di.products;

import com.oblera.scm.nextgenapp.domain.usecase.product.GetBumpProductList;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BumpActivityModule_BindBumpPresenterFactory
    implements Factory<BumpPresenter> {
  private final BumpActivityModule module;

  private final Provider<GetBumpProductList> bumpProductListProvider;

  public BumpActivityModule_BindBumpPresenterFactory(
      BumpActivityModule module, Provider<GetBumpProductList> bumpProductListProvider) {
    this.module = module;
    this.bumpProductListProvider = bumpProductListProvider;
  }

  /**
   * The provider is resolved and the module is called anew on every call, with no caching in this
   * class.
   */
  @Override
  public BumpPresenter get() {
    return Preconditions.checkNotNull(
        module.bindBumpPresenter(bumpProductListProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module and provider without resolving anything yet.
   */
  public static BumpActivityModule_BindBumpPresenterFactory create(
      BumpActivityModule module, Provider<GetBumpProductList> bumpProductListProvider) {
    return new BumpActivityModule_BindBumpPresenterFactory(module, bumpProductListProvider);
  }

  /**
   * Lets callers skip the provider by handing over an existing use case instance.
   */
  public static BumpPresenter bindBumpPresenter(
      BumpActivityModule instance, GetBumpProductList getBumpProductList) {
    return Preconditions.checkNotNull(
        instance.bindBumpPresenter(getBumpProductList),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
