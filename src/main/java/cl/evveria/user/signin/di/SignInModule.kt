/*
 * Dagger module that builds the sign-in screen's dependencies from the SignInActivity. The
 * validator gets a ResourceProvider over the activity. The factory bundles the three use cases
 * with the validator and the exception handler. The ViewModel is then fetched through
 * ViewModelProviders using that factory.
 */
package cl.evveria.user.signin.di

import androidx.lifecycle.ViewModelProviders

import cl.evveria.core.exception.RequestExceptionHandler
import cl.evveria.core.provider.ResourceProvider
import cl.evveria.user.account.domain.RecoverPasswordUseCase
import cl.evveria.user.auth.domain.LoginUseCase
import cl.evveria.user.auth.domain.SignUpUseCase
import cl.evveria.user.signin.SignInActivity
import cl.evveria.user.signin.exception.SignInValidator
import cl.evveria.user.signin.viewmodel.SignInViewModel
import cl.evveria.user.signin.viewmodel.SignInViewModelFactory

import dagger.Module
import dagger.Provides

/**
 * Contains authentication flow modules, always except from not relative component.
 */
@Module
class SignInModule {

    /**
     * Unscoped, so each injection builds a new validator with its own exception fields.
     */
    @Provides
    fun provideSignInValidator(signInActivity: SignInActivity) = SignInValidator(ResourceProvider(signInActivity))

    @Provides
    fun provideSignInViewModelFactory(
        loginUseCase: LoginUseCase,
        signUpUseCase: SignUpUseCase,
        recoverPasswordUseCase: RecoverPasswordUseCase,
        signInValidator: SignInValidator,
        requestExceptionHandler: RequestExceptionHandler
    ) =
        SignInViewModelFactory(
            loginUseCase,
            signUpUseCase,
            recoverPasswordUseCase,
            signInValidator,
            requestExceptionHandler
        )

    /**
     * ViewModelProviders returns the ViewModel already held for this activity when one exists. The
     * factory only runs when none does, and the instance outlives configuration changes.
     */
    @Provides
    fun provideSignInViewModel(
        signInActivity: SignInActivity,
        signInViewModelFactory: SignInViewModelFactory
    ): SignInViewModel = ViewModelProviders
        .of(signInActivity, signInViewModelFactory).get(SignInViewModel::class.java)
}
