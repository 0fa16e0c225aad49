/*
 * Runs the registration page: it reuses a shared sign-in layout, relabels its main button, hides
 * the forgot-password view and shows a terms checkbox whose text contains a tappable link. Email
 * registration and Facebook login each pass to the view model, and all three of its status streams
 * feed the same progress, success and error handling. On success the hosting activity finishes
 * with RESULT_OK. Errors are tracked first and then shown as field errors, dialogs or snackbars
 * depending on their type. Facebook results come back through onActivityResult, so the injection
 * in onAttach must be done before any of this runs.
 */
package cl.evveria.user.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import cl.evveria.core.exception.ApiHttpException
import cl.evveria.core.exception.LegacyApiException
import cl.evveria.ui.extension.gone
import cl.evveria.core.extension.liveDataObserve
import cl.evveria.ui.extension.visible
import cl.evveria.core.view.DataStatus
import cl.evveria.ui.extension.hideKeyboard
import cl.evveria.ui.extension.showError
import cl.evveria.ui.extension.snackBar
import cl.evveria.ui.widget.dialog.MilkywayInfoDialog
import cl.evveria.ui.widget.dialog.MilkywayProgressDialog
import cl.evveria.user.R
import cl.evveria.user.signin.analytics.LoginAnalytics
import cl.evveria.user.signin.exception.RegisterUiException
import cl.evveria.user.signin.viewmodel.SignInViewModel

import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.google.android.material.textfield.TextInputEditText

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import org.koin.android.ext.android.get

import timber.log.Timber

class RegisterFragment : Fragment() {

    @Inject
    lateinit var callbackManager: CallbackManager
    private var progressDialog: MilkywayProgressDialog? = null
    @Inject
    lateinit var signInViewModel: SignInViewModel
    /**
     * Koin resolves this when the fragment is constructed, unlike the two Dagger fields, which can
     * only be used after onAttach.
     */
    private val tracker: LoginAnalytics = get()

    val layoutId: Int get() = R.layout.fragment_login_or_signup

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means callbackManager and signInViewModel are set before
        // any later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both calls read signInViewModel, which is already injected by now, and prepareViews
        // needs the inflated view because it calls requireView.
        initObservers()
        prepareViews()

        requireView().findViewById<LoginButton>(R.id.button_login_facebook).setOnClickListener { loginFacebook() }
        requireView().findViewById<AppCompatButton>(R.id.button_login).setOnClickListener { register() }
        tracker.registerPage()
    }

    private fun initObservers() {
        // All three streams map Loading, Success and Error in the same way, and any other
        // DataStatus is ignored.
        liveDataObserve(signInViewModel.registerDataStatus, ::handleRegisterStates)
        liveDataObserve(signInViewModel.loginFacebookDataStatus, ::handleLoginFacebookDataStatus)
        liveDataObserve(signInViewModel.registerFacebookDataStatus, ::handleRegisterFacebookDataStatus)
    }

    private fun prepareViews() {
        requireView().findViewById<LoginButton>(R.id.button_login_facebook).fragment = this
        requireView().findViewById<AppCompatButton>(R.id.button_login)
            .text = getString(R.string.action_sign_up)
        requireView().findViewById<View>(R.id.button_forgot_password).gone()
        setTerms(signInViewModel.getTermsAndConditions())
    }

    private fun handleRegisterStates(registerState: DataStatus) {
        when (registerState) {
            is DataStatus.Loading -> setProgressIndicator(true)
            is DataStatus.Success -> handleRegisterSuccess()
            is DataStatus.Error -> handleRegisterError(registerState.error)
            else -> Unit
        }
    }

    /**
     * Uses the same mapping as handleRegisterStates, so a Facebook registration ends exactly like
     * an email one.
     */
    private fun handleRegisterFacebookDataStatus(registerFacebookState: DataStatus) {
        when (registerFacebookState) {
            is DataStatus.Loading -> setProgressIndicator(true)
            is DataStatus.Success -> handleRegisterSuccess()
            is DataStatus.Error -> handleRegisterError(registerFacebookState.error)
            else -> Unit
        }
    }

    /**
     * A successful Facebook login on this page is handled as a registration success, including the
     * registration tracking events.
     */
    private fun handleLoginFacebookDataStatus(loginFacebookState: DataStatus) {
        when (loginFacebookState) {
            is DataStatus.Loading -> setProgressIndicator(true)
            is DataStatus.Success -> handleRegisterSuccess()
            is DataStatus.Error -> handleRegisterError(loginFacebookState.error)
            else -> Unit
        }
    }

    /**
     * Sends both a login and a registration success event, removes the progress dialog, then
     * finishes the host with RESULT_OK so the caller can tell that sign-up completed.
     */
    private fun handleRegisterSuccess() {
        tracker.loginSuccessfulEvent()
        tracker.registrationSuccessful()
        setProgressIndicator(false)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * The error is tracked before the dialog is dismissed. Types not matched below are only logged
     * at debug level, so the user sees nothing for them.
     */
    private fun handleRegisterError(e: Throwable) {
        sendRegisterErrorEvent(e)
        setProgressIndicator(false)
        when (e) {
            is LegacyApiException -> handleLegacyApiException(e)
            is RegisterUiException -> handleSignUpUiException(e)
            is ApiHttpException -> snackBar(e.message)?.showError()
            else -> Timber.d(e)
        }
    }

    /**
     * Email and password errors are set on their own input fields. A subtype not listed here falls
     * through silently, because this when has no else branch.
     */
    private fun handleSignUpUiException(e: RegisterUiException) {
        when {
            e is RegisterUiException.Email ->
                requireView().findViewById<TextInputEditText>(R.id.et_email).error = e.message
            e is RegisterUiException.Password ->
                requireView().findViewById<TextInputEditText>(R.id.et_password).error = e.message
            e is RegisterUiException.PrivacyPolicies -> showRequiredPrivacyPoliciesDialog()
        }
    }

    private fun handleLegacyApiException(e: LegacyApiException) {
        when {
            // The server needs an email, so a Facebook registration is started that also asks for
            // the email permission.
            e is LegacyApiException.EmailRequired -> registerFacebook()
            e is LegacyApiException.EmailNotVerified -> showVerificationInProgressDialog()
            e is LegacyApiException.LoginFailed -> snackBar(getString(R.string.error_invalid_credentials))?.showError()
            e is LegacyApiException.AccountExists -> snackBar(getString(R.string.error_account_exists))?.showError()
            else -> snackBar(e.value())
        }
    }

    /**
     * EmailNotVerified is counted as reaching the success page, which matches the verification
     * dialog shown for it.
     */
    private fun sendRegisterErrorEvent(e: Throwable) {
        when (e) {
            is LegacyApiException.EmailNotVerified -> tracker.registerSuccessPage()
            // Form validation errors are not tracked
            is RegisterUiException -> Unit
            else -> tracker.registerErrorPager()
        }
    }

    /**
     * The inputs are not checked here: empty text and an unchecked box are passed on as they are,
     * and any resulting error comes back through registerDataStatus.
     */
    private fun register() {
        tracker.registerClick()
        tracker.registrationStarted()
        hideKeyboard()
        val email = requireView().findViewById<TextInputEditText>(R.id.et_email).text.toString()
        val password = requireView().findViewById<TextInputEditText>(R.id.et_password).text.toString()
        val acceptTerms = requireView().findViewById<AppCompatCheckBox>(R.id.cb_terms_and_conditions).isChecked
        signInViewModel.register(email, password, acceptTerms)
    }

    private fun registerFacebook() {
        hideKeyboard()
        // The email permission is requested here, unlike in loginFacebook. The view model call
        // follows right after the login flow is launched, before its result arrives through
        // onActivityResult.
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile", "email"))
        signInViewModel.registerFacebook()
    }

    private fun loginFacebook() {
        tracker.facebookRegisterClick()
        tracker.registrationStarted()
        hideKeyboard()
        LoginManager.getInstance()
            .logInWithReadPermissions(this, listOf("public_profile"))
        signInViewModel.loginFacebook(SignInViewModel.Companion.ViewType.Register)
    }

    private fun showRequiredPrivacyPoliciesDialog() {
        val title = getString(R.string.error_legal_title)
        val message = getString(R.string.error_legal_message)
        MilkywayInfoDialog.newInstance(title, message).show(childFragmentManager, "info-dialog:required-privacy-policies")
    }

    private fun showVerificationInProgressDialog() {
        val title = getString(R.string.dialog_verify_account_title)
        val message = getString(R.string.dialog_verify_account_message)
        MilkywayInfoDialog.newInstance(title, message).show(childFragmentManager, "info-dialog:email-not-verified")
    }

    /**
     * Builds the checkbox label as the plain start text followed by the link text, which opens the
     * terms URL from the view model.
     */
    private fun setTerms(terms: String) {
        val linkableText = getString(R.string.terms_linkable)
        val linkable = createLinkable(linkableText, terms)
        val startText = getString(R.string.terms_start)
        val readyToUseText = SpannableStringBuilder().append(startText).append(linkable)
        requireView().findViewById<AppCompatCheckBox>(R.id.cb_terms_and_conditions).apply {
            visible()
            // Without LinkMovementMethod, taps on the ClickableSpan would not be dispatched, and
            // tapping would only toggle the checkbox.
            movementMethod = LinkMovementMethod.getInstance()
            setText(readyToUseText, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * The span covers the whole text, from 0 to text.length. A tap opens the URL with ACTION_VIEW
     * in whichever app handles it.
     */
    private fun createLinkable(text: String, url: String): SpannableString {
        return SpannableString(text).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(browserIntent)
                    }

                    // Overrides the default link look: bold, not underlined, and the primary text
                    // colour instead of the link colour.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        ds.color = ResourcesCompat.getColor(resources, R.color.textColorPrimary, context?.theme)
                    }
                },
                0, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun setProgressIndicator(active: Boolean) {
        when {
            // A new dialog is only created when none is held. Passing false dismisses and clears
            // any held dialog, and does nothing if none is held.
            active && progressDialog == null -> {
                progressDialog = MilkywayProgressDialog.newInstance(
                    title = getString(R.string.progress_sign_in_title),
                    message = getString(R.string.progress_sign_in_message)
                )
                progressDialog?.show(childFragmentManager, "MilkywayProgressDialog")
            }
            else -> {
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the Facebook CallbackManager so that the login started by
        // LoginManager can deliver its outcome.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Clears the view model's disposables and drops any progress dialog while the fragment's
        // views still exist.
        signInViewModel.clearCompositeDisposable()
        setProgressIndicator(false)
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): Fragment = RegisterFragment()
    }
}
