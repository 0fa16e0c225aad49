/*
 * Builds the account screen's AccountPresenter from GetMyAccountUseCase. With @PerActivity, the
 * presenter is created once per component and then reused.
 */
package com.oblera.scm.nextgenapp.di.account

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.account.GetMyAccountUseCase
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountPresenter
import dagger.Module
import dagger.Provides

@Module
class MyAccountActivityModule {

  @PerActivity
  @Provides
  fun provideAccountPresenter(getMyAccount: GetMyAccountUseCase): AccountPresenter {
    return AccountPresenter(getMyAccount)
  }
}
