/*
 * Supplies a MyAdsPresenter to the Dagger graph by taking one instance each of the inserting-fee
 * product lookup, the my-ads use case and the revive-ad use case from their providers and passing
 * them to the module's provideMyAdsPresenter. The instance method get() and the static helper
 * share one path: get() resolves the providers and then calls the helper. The helper wraps the
 * module call in a null check, so a module that returns null fails at creation instead of putting
 * null into the graph.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.domain.usecase.myads.GetMyAdsUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.myads.ReviveAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAdsActivityModule_ProvideMyAdsPresenterFactory implements Factory<MyAdsPresenter> {
  private final MyAdsActivityModule module;

  private final Provider<GetInsertingFeeProduct> insertingFeeProductProvider;

  private final Provider<GetMyAdsUseCase> myAdsProvider;

  private final Provider<ReviveAdUseCase> reviveAdProvider;

  public MyAdsActivityModule_ProvideMyAdsPresenterFactory(MyAdsActivityModule module,
      Provider<GetInsertingFeeProduct> insertingFeeProductProvider,
      Provider<GetMyAdsUseCase> myAdsProvider, Provider<ReviveAdUseCase> reviveAdProvider) {
    this.module = module;
    this.insertingFeeProductProvider = insertingFeeProductProvider;
    this.myAdsProvider = myAdsProvider;
    this.reviveAdProvider = reviveAdProvider;
  }

  @Override
  public MyAdsPresenter get() {
    // The three providers are read on every call, in the order of the module method's parameters,
    // and nothing is cached here, so whether instances are shared depends on how those providers
    // are scoped.
    return provideMyAdsPresenter(module, insertingFeeProductProvider.get(), myAdsProvider.get(), reviveAdProvider.get());
  }

  public static MyAdsActivityModule_ProvideMyAdsPresenterFactory create(MyAdsActivityModule module,
      Provider<GetInsertingFeeProduct> insertingFeeProductProvider,
      Provider<GetMyAdsUseCase> myAdsProvider, Provider<ReviveAdUseCase> reviveAdProvider) {
    return new MyAdsActivityModule_ProvideMyAdsPresenterFactory(module, insertingFeeProductProvider, myAdsProvider, reviveAdProvider);
  }

  /**
   * Usable without a factory instance by code that already holds the three use cases;
   * Preconditions.checkNotNull throws a NullPointerException with the given message if the module
   * returns null.
   */
  public static MyAdsPresenter provideMyAdsPresenter(MyAdsActivityModule instance,
      GetInsertingFeeProduct getInsertingFeeProduct, GetMyAdsUseCase getMyAdsUseCase,
      ReviveAdUseCase reviveAdUseCase) {
    return Preconditions.checkNotNull(instance.provideMyAdsPresenter(getInsertingFeeProduct, getMyAdsUseCase, reviveAdUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
