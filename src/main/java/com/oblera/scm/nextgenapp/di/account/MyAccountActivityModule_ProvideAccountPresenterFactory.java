/*
 * Creates an AccountPresenter by pulling a GetMyAccountUseCase from its provider and passing it
 * into MyAccountActivityModule. The static provide method does the actual call and the null check,
 * and get just feeds it fresh dependencies, so both paths return an equally checked presenter.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.domain.usecase.account.GetMyAccountUseCase;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAccountActivityModule_ProvideAccountPresenterFactory
    implements Factory<AccountPresenter> {
  private final MyAccountActivityModule module;

  /**
   * Stored as a Provider so the use case is looked up at get time rather than when the factory is
   * built.
   */
  private final Provider<GetMyAccountUseCase> getMyAccountProvider;

  public MyAccountActivityModule_ProvideAccountPresenterFactory(
      MyAccountActivityModule module,
      Provider<GetMyAccountUseCase> getMyAccountProvider) {
    this.module = module;
    this.getMyAccountProvider = getMyAccountProvider;
  }

  /**
   * Resolves the use case first and then asks the module for the presenter, and it repeats both
   * steps on every call.
   */
  @Override
  public AccountPresenter get() {
    return provideAccountPresenter(module, getMyAccountProvider.get());
  }

  public static MyAccountActivityModule_ProvideAccountPresenterFactory create(
      MyAccountActivityModule module, Provider<GetMyAccountUseCase> getMyAccountProvider) {
    return new MyAccountActivityModule_ProvideAccountPresenterFactory(module, getMyAccountProvider);
  }

  public static AccountPresenter provideAccountPresenter(
      MyAccountActivityModule instance, GetMyAccountUseCase getMyAccount) {
    // A module that returns null triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideAccountPresenter(getMyAccount),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
