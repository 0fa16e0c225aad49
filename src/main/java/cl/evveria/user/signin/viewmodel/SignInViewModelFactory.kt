/*
 * Builds SignInViewModel instances for ViewModelProvider, passing the five dependencies this
 * factory was constructed with into each new view model.
 */
package cl.evveria.user.signin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import cl.evveria.core.exception.RequestExceptionHandler
import cl.evveria.user.account.domain.RecoverPasswordUseCase
import cl.evveria.user.auth.domain.LoginUseCase
import cl.evveria.user.auth.domain.SignUpUseCase
import cl.evveria.user.signin.exception.SignInValidator

class SignInViewModelFactory(
    private val loginUseCase: LoginUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
    private val signInValidator: SignInValidator,
    private val requestExceptionHandler: RequestExceptionHandler) : ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // Builds a SignInViewModel for whatever modelClass is requested and casts it to T, so it fits
    // only requests for SignInViewModel.
    return SignInViewModel(loginUseCase, signUpUseCase, recoverPasswordUseCase, signInValidator, requestExceptionHandler) as T
  }

}
