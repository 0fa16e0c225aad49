/*
 * Drives the email/password and Facebook sign-in screen on the shared fragment_login_or_signup
 * layout, which prepareViews adjusts for login by relabelling the button, hiding the terms
 * checkbox and showing forgot-password. Button taps call into SignInViewModel. Its three status
 * streams are routed to handlers that show or hide a single progress dialog, finish the activity
 * with RESULT_OK on success, or turn exception types into field errors, snackbars or an info
 * dialog. The Facebook result arrives in onActivityResult and is forwarded to the injected
 * callbackManager. onDestroyView clears the view model's disposables and dismisses any progress
 * dialog.
 */
package cl.evveria.user.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import cl.evveria.core.exception.ApiHttpException
import cl.evveria.core.exception.LegacyApiException
import cl.evveria.ui.extension.gone
import cl.evveria.core.extension.liveDataObserve
import cl.evveria.ui.extension.visible
import cl.evveria.core.view.DataStatus
import cl.evveria.core.view.DataStatus.Complete
import cl.evveria.core.view.DataStatus.Error
import cl.evveria.core.view.DataStatus.Loading
import cl.evveria.core.view.DataStatus.Success
import cl.evveria.ui.extension.hideKeyboard
import cl.evveria.ui.extension.showError
import cl.evveria.ui.extension.showSuccess
import cl.evveria.ui.extension.snackBar
import cl.evveria.ui.widget.dialog.MilkywayInfoDialog
import cl.evveria.ui.widget.dialog.MilkywayProgressDialog
import cl.evveria.user.R
import cl.evveria.user.signin.analytics.LoginAnalytics
import cl.evveria.user.signin.exception.LoginUiException
import cl.evveria.user.signin.viewmodel.SignInViewModel
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.google.android.material.textfield.TextInputEditText
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.koin.android.ext.android.getKoin
import timber.log.Timber

class LoginFragment : Fragment() {

    private val tracker: LoginAnalytics = getKoin().get()

    @Inject
    lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var signInViewModel: SignInViewModel

    private var progressDialog: MilkywayProgressDialog? = null

    /**
     * Getter returns the shared login/signup layout that onCreateView inflates.
     */
    val layoutId: Int
        @LayoutRes get() = R.layout.fragment_login_or_signup

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the buttons are wired, so every status a tap produces
        // has a handler.
        initObservers()
        prepareViews()
        view.findViewById<LoginButton>(R.id.button_login_facebook).setOnClickListener {
            loginFacebook()
        }
        view.findViewById<AppCompatButton>(R.id.button_login).setOnClickListener {
            login()
        }
        view.findViewById<AppCompatButton>(R.id.button_forgot_password).setOnClickListener {
            showForgotPasswordDialog()
        }
        tracker.loginPage()
    }

    private fun initObservers() {
        liveDataObserve(signInViewModel.loginDataStatus, ::handleLoginStates)
        liveDataObserve(signInViewModel.loginFacebookDataStatus, ::handleLoginFacebookDataStatus)
        liveDataObserve(signInViewModel.recoverPasswordDataStatus, ::handleRecoverPasswordDataStatus)
    }

    private fun prepareViews() {
        // Binds the Facebook button to this fragment, so the login result comes back through this
        // fragment's onActivityResult.
        view?.findViewById<LoginButton>(R.id.button_login_facebook)?.setFragment(this)

        view?.findViewById<AppCompatButton>(R.id.button_login)?.text =
            getString(R.string.action_login)
        requireView().findViewById<View>(R.id.cb_terms_and_conditions).gone()
        requireView().findViewById<View>(R.id.button_forgot_password).visible()
    }

    private fun login() {
        tracker.loginClick()
        hideKeyboard()
        signInViewModel.login(requireView().findViewById<TextInputEditText>(R.id.et_email).text.toString(),
                              requireView().findViewById<TextInputEditText>(R.id.et_password).text.toString())
    }

    private fun loginFacebook() {
        tracker.facebookLoginClick()
        hideKeyboard()
        // Starts the Facebook login with only the public_profile permission, then informs the view
        // model that this is the Login flow.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
        signInViewModel.loginFacebook(SignInViewModel.Companion.ViewType.Login)
    }

    private fun handleLoginStates(status: DataStatus) {
        when (status) {
            is Loading -> setProgressIndicator(show = true)

            is Success -> handleLoginSuccess()

            is Error -> handleLoginError(status.error)
            else -> Unit
        }
    }

    /**
     * Facebook login statuses get exactly the same treatment as email login.
     */
    private fun handleLoginFacebookDataStatus(status: DataStatus) {
        when (status) {
            is Loading -> setProgressIndicator(show = true)

            is Success -> handleLoginSuccess()

            is Error -> handleLoginError(status.error)
            else -> Unit
        }
    }

    private fun handleRecoverPasswordDataStatus(status: DataStatus) {
        when (status) {
            is Error -> snackBar(status.error.message)?.showError()
            is Complete -> {
                tracker.forgotPasswordSuccess()
                snackBar(getString(R.string.label_forgot_password_success))?.showSuccess()
            }
            else -> Unit
        }
    }

    private fun handleLoginSuccess() {
        // Two separate success events are sent, one after the other.
        tracker.loginSuccessfulEvent()
        tracker.loginSuccessful()
        setProgressIndicator(false)
        // The result is set before finish so the calling activity receives RESULT_OK.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun handleLoginError(e: Throwable) {
        // Tracks the error first and hides the progress dialog before choosing a reaction by
        // exception type; the first matching branch wins, and unmatched types are only logged.
        sendLoginErrorEvent(e)
        setProgressIndicator(show = false)
        when (e) {
            is LegacyApiException -> handleLegacyApiException(e)

            is LoginUiException -> handleLoginUiException(e)

            is ApiHttpException -> snackBar(e.message)?.showError()
            else -> Timber.d("Something went wrong: ${e.message}")
        }
    }

    private fun handleLoginUiException(e: LoginUiException) {
        when (e) {
            is LoginUiException.Email -> view?.findViewById<TextInputEditText>(R.id.et_email)?.error = e.message
            is LoginUiException.Password -> view?.findViewById<TextInputEditText>(R.id.et_password)?.error = e.message
        }
    }

    private fun handleLegacyApiException(e: LegacyApiException) {
        // Only three legacy cases get a visible reaction; any other is just logged through its
        // value().
        when (e) {
            is LegacyApiException.EmailNotVerified -> {
                showVerificationInProgressDialog()
            }
            is LegacyApiException.LoginFailed -> {
                snackBar(getString(R.string.error_invalid_credentials))?.showError()
            }
            is LegacyApiException.AccountExists -> {
                snackBar(getString(R.string.error_account_exists))?.showError()
            }
            else -> {
                Timber.d(e.value())
            }
        }
    }

    private fun sendLoginErrorEvent(e: Throwable) {
        // Field-validation errors (LoginUiException) are deliberately not tracked; every other
        // error fires registerErrorPager.
        when (e) {
            is LoginUiException -> {
            }
            else -> tracker.registerErrorPager()
        }
    }

    private fun setProgressIndicator(show: Boolean) {
        // A dialog is created only when none exists, so Loading, Loading yields one dialog. An
        // Error then dismisses it and nulls the field, so the next Loading creates a fresh one. A
        // show request while one is already up does nothing.
        when {
            (show && progressDialog == null) -> {
                progressDialog = MilkywayProgressDialog.newInstance(
                    title = getString(R.string.progress_sign_in_title),
                    message = getString(R.string.progress_sign_in_message)
                )
                progressDialog?.show(childFragmentManager, "MilkywayProgressDialog")
            }
            !show -> {
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }

    private fun showForgotPasswordDialog() {
        tracker.forgotPasswordClick()
        // Opened without an email, so the dialog's field starts empty.
        ForgotPasswordDialog.newInstance().show(childFragmentManager, "ForgotPasswordDialog")
    }

    private fun showVerificationInProgressDialog() {
        val title = getString(R.string.dialog_verify_account_title)
        val message = getString(R.string.dialog_verify_account_message)
        MilkywayInfoDialog.newInstance(
            title = title,
            message = message
        ).show(
            childFragmentManager,
            "info-dialog:email-not-verified"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to the Facebook SDK so the pending login started in loginFacebook can
        // complete.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Clears the view model's subscriptions and dismisses the progress dialog before the view
        // goes away, so nothing keeps reacting for a destroyed view.
        signInViewModel.clearCompositeDisposable()
        setProgressIndicator(show = false)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): Fragment = LoginFragment()
    }
}
