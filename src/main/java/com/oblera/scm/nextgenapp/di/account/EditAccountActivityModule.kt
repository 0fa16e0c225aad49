/*
 * Gives the edit-account screen its presenter, built from UpdateAccountUseCase, which the
 * component must bind, for example through AccountActivitiesModule.
 */
package com.oblera.scm.nextgenapp.di.account

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.account.UpdateAccountUseCase
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountPresenter
import dagger.Module
import dagger.Provides

@Module
class EditAccountActivityModule {

  @PerActivity
  @Provides
  fun provideEditAccountPresenter(updateAccount: UpdateAccountUseCase): EditAccountPresenter {
    return EditAccountPresenter(updateAccount)
  }
}
