/*
 * Shows a small dialog for requesting a password recovery: an email field, prefilled from the
 * "arg-email" argument that newInstance stores, and a send button that passes the field's current
 * text to signInViewModel.recoverPassword. The dialog then reacts to the view model's
 * recoverPasswordDataStatus. On Loading it closes itself, and on an Error carrying
 * RecoverPasswordUiException it puts the message on the email field. Other statuses are ignored
 * here. Injection in onAttach has to happen before onViewCreated reads signInViewModel.
 */
package cl.evveria.user.signin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.oblera.android.core.extension.empty
import cl.evveria.core.extension.liveDataObserve
import cl.evveria.core.view.DataStatus
import cl.evveria.core.view.DataStatus.Error
import cl.evveria.core.view.DataStatus.Loading
import cl.evveria.user.R
import cl.evveria.user.signin.analytics.LoginAnalytics
import cl.evveria.user.signin.exception.RecoverPasswordUiException
import cl.evveria.user.signin.viewmodel.SignInViewModel
import com.google.android.material.textfield.TextInputEditText
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import org.koin.android.ext.android.getKoin

class ForgotPasswordDialog : DialogFragment() {

    /**
     * Resolved from Koin when the fragment is constructed, so Koin must already be started before
     * any instance is created.
     */
    private val tracker: LoginAnalytics = getKoin().get()

    @Inject
    lateinit var signInViewModel: SignInViewModel

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the lateinit view model is set before any later lifecycle
        // step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Placed in onCreateView because a window feature must be requested before the dialog's
        // content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return inflater.inflate(R.layout.dialog_forgot_password, container, false)
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()

        // Arguments are null only when the dialog is built without newInstance; the email field
        // then starts empty.
        arguments?.also {
            view.findViewById<TextInputEditText>(R.id.et_email)
                .setText(it.getString("arg-email"))
        }

        view.findViewById<AppCompatButton>(R.id.button_send).setOnClickListener {
            // The text is read when the button is tapped, not when the view is created, so edits
            // made in the meantime are sent.
            signInViewModel.recoverPassword(view.findViewById<TextInputEditText>(R.id.et_email).text.toString())
        }

        tracker.forgotPasswordPage()
    }

    private fun initObservers() {
        liveDataObserve(signInViewModel.recoverPasswordDataStatus, ::handleRecoverPasswordStatus)
    }

    private fun handleRecoverPasswordStatus(status: DataStatus) {
        // Loading closes the dialog as soon as a request starts.
        when (status) {
            is Loading -> dismiss()
            is Error -> handleRecoverPasswordError(status.error)
            else -> Unit
        }
    }

    private fun handleRecoverPasswordError(e: Throwable) {
        when (e) {
            is RecoverPasswordUiException -> {
                // The view can already be gone once the dialog is dismissed, hence the safe calls.
                view?.findViewById<TextInputEditText>(R.id.et_email)?.error = e.message
            }
        }
    }

    companion object {
        /**
         * The email defaults to an empty value, so the argument bundle is set even when no email
         * is given.
         */
        fun newInstance(
            email: String = String.empty()
        ): ForgotPasswordDialog {
            val dialog = ForgotPasswordDialog()
            val bundle = Bundle()
            bundle.putString("arg-email", email)
            dialog.arguments = bundle
            return dialog
        }
    }
}
