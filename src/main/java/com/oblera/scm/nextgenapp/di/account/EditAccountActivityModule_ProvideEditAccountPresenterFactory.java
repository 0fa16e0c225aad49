/*
 * Builds an EditAccountPresenter in two steps: it fetches an UpdateAccountUseCase from its
 * provider, then gives it to EditAccountActivityModule to create the presenter. The result is
 * checked for null before it is returned, so a module that yields null fails at injection time
 * rather than on first use of the presenter.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.domain.usecase.account.UpdateAccountUseCase;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditAccountActivityModule_ProvideEditAccountPresenterFactory
    implements Factory<EditAccountPresenter> {
  private final EditAccountActivityModule module;

  /**
   * This is held as a Provider, not an instance, so the use case is resolved only when get runs,
   * and again on each call.
   */
  private final Provider<UpdateAccountUseCase> updateAccountProvider;

  public EditAccountActivityModule_ProvideEditAccountPresenterFactory(
      EditAccountActivityModule module, Provider<UpdateAccountUseCase> updateAccountProvider) {
    this.module = module;
    this.updateAccountProvider = updateAccountProvider;
  }

  /**
   * The use case is obtained before the module is called, so a failure inside the provider stops
   * the call before any presenter is built.
   */
  @Override
  public EditAccountPresenter get() {
    return provideEditAccountPresenter(module, updateAccountProvider.get());
  }

  public static EditAccountActivityModule_ProvideEditAccountPresenterFactory create(
      EditAccountActivityModule module, Provider<UpdateAccountUseCase> updateAccountProvider) {
    return new EditAccountActivityModule_ProvideEditAccountPresenterFactory(
        module, updateAccountProvider);
  }

  public static EditAccountPresenter provideEditAccountPresenter(
      EditAccountActivityModule instance, UpdateAccountUseCase updateAccount) {
    // A null presenter from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideEditAccountPresenter(updateAccount),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
