/*
 * Runs the sign-in screen's five account actions: email login, email sign-up, Facebook login,
 * Facebook sign-up and password recovery. Each action reports its progress on its own LiveData.
 * Actions that take input first consult SignInValidator; depending on its answer, they post the
 * validator's prepared error and stop. Otherwise an action posts Loading, subscribes to the
 * matching use case, and posts Success with the session (Complete for recovery) or an Error built
 * by RequestExceptionHandler. Every subscription is kept in the inherited compositeDisposable.
 */
package cl.evveria.user.signin.viewmodel

import androidx.lifecycle.MutableLiveData

import cl.evveria.core.exception.RequestExceptionHandler
import cl.evveria.core.view.DataStatus
import cl.evveria.core.view.RxViewModel
import cl.evveria.user.account.domain.RecoverPasswordUseCase
import cl.evveria.user.auth.domain.LoginUseCase
import cl.evveria.user.auth.domain.SignUpUseCase
import cl.evveria.user.signin.exception.SignInValidator

class SignInViewModel(
    private val loginUseCase: LoginUseCase,
    private val signUpUseCase: SignUpUseCase,
    private val recoverPasswordUseCase: RecoverPasswordUseCase,
    private val signUpValidator: SignInValidator,
    private val requestExceptionHandler: RequestExceptionHandler) : RxViewModel() {

  companion object {
    /**
     * A sealed hierarchy with exactly two singleton cases, Login and Register, so a when over it
     * needs no else branch.
     */
    sealed class ViewType {
      companion object

      object Login : ViewType()
      object Register : ViewType()
    }
  }

  /**
   * Each action writes only to its own status field, so observers of one flow never see another
   * flow's Loading or Error.
   */
  val loginDataStatus: MutableLiveData<DataStatus> = MutableLiveData()
  val registerDataStatus: MutableLiveData<DataStatus> = MutableLiveData()
  val loginFacebookDataStatus: MutableLiveData<DataStatus> = MutableLiveData()
  val registerFacebookDataStatus: MutableLiveData<DataStatus> = MutableLiveData()
  val recoverPasswordDataStatus: MutableLiveData<DataStatus> = MutableLiveData()

  fun login(email: String, password: String) {
    if (signUpValidator.isValidLoginCredential(email, password)) {
      loginDataStatus.value = DataStatus.Error(signUpValidator.loginUiException)
      return
    }
    // Loading is posted before subscribing, so it comes first even if the use case emits at once.
    loginDataStatus.value = DataStatus.Loading
    val disposable = loginUseCase.login(email, password)
        .subscribe({ session ->
          loginDataStatus.value = DataStatus.Success(session)
        }, { e ->
          loginDataStatus.value = DataStatus.Error(requestExceptionHandler.createException(e))
        })

    // The subscription is held with the others in compositeDisposable rather than dropped.
    compositeDisposable.add(disposable)
  }

  /**
   * The repeatPassword flag goes only to the validator; createAccount receives just email and
   * password.
   */
  fun register(email: String, password: String, repeatPassword: Boolean) {
    if (signUpValidator.isValidSignUpCredential(email, password, repeatPassword)) {
      registerDataStatus.value = DataStatus.Error(signUpValidator.registerUiException)
      return
    }
    registerDataStatus.value = DataStatus.Loading

    val disposable = signUpUseCase.createAccount(email, password)
        .subscribe({ session ->
          registerDataStatus.value = DataStatus.Success(session)
        }, { e ->
          registerDataStatus.value = DataStatus.Error(requestExceptionHandler.createException(e))
        })

    compositeDisposable.add(disposable)
  }

  /**
   * It takes no credentials, so there is no validation step and it goes straight to Loading.
   */
  fun loginFacebook(viewType: ViewType) {
    loginFacebookDataStatus.value = DataStatus.Loading
    val disposable = loginUseCase.loginFacebook()
        .subscribe({ session ->
          loginFacebookDataStatus.value = DataStatus.Success(session)
        }, { e ->
          loginFacebookDataStatus.value = DataStatus.Error(requestExceptionHandler.createException(e))
        })

    compositeDisposable.add(disposable)
  }

  fun registerFacebook() {
    registerFacebookDataStatus.value = DataStatus.Loading
    val disposable = signUpUseCase.createAccountFacebook()
        .subscribe({ session ->
          registerFacebookDataStatus.value = DataStatus.Success(session)
        }, { e ->
          registerFacebookDataStatus.value = DataStatus.Error(requestExceptionHandler.createException(e))
        })

    compositeDisposable.add(disposable)
  }

  fun recoverPassword(email: String) {
    if (signUpValidator.isValidEmailRecoverPassword(email)) {
      recoverPasswordDataStatus.value = DataStatus.Error(signUpValidator.recoverPasswordUiException)
      return
    }

    recoverPasswordDataStatus.value = DataStatus.Loading

    // The success callback receives no value, so it posts Complete rather than Success.
    val disposable = recoverPasswordUseCase.recoverPassword(email).subscribe({
      recoverPasswordDataStatus.value = DataStatus.Complete
    }, { e ->
      recoverPasswordDataStatus.value = DataStatus.Error(requestExceptionHandler.createException(e))
    })

    compositeDisposable.add(disposable)
  }

  /**
   * Returns a fixed string held in code, not one loaded from elsewhere.
   */
  fun getTermsAndConditions(): String {
    return "https://www.marketplace.example/ayuda/terminos.html"
  }
}
