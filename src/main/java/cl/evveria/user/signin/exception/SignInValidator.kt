/*
 * Validates the login, sign-up and password recovery forms. On the first failed check it stores a
 * typed exception holding a localized message fetched through the ResourceProvider. Each public
 * method returns true when a check fails and false when all pass, so callers should read the
 * matching exception field only after a true result. Checks run top to bottom and stop at the
 * first failure, and each method writes only its own field.
 */
package cl.evveria.user.signin.exception

import androidx.annotation.StringRes

import com.oblera.android.core.extension.isValidEmail
import cl.evveria.core.provider.ResourceProvider
import cl.evveria.user.R

class SignInValidator(private val resourceProvider: ResourceProvider) {

    /**
     * Each field is assigned only when a check of its method fails and is never cleared, so after
     * a false result it still holds the previous failure. Reading a field before any failure
     * throws UninitializedPropertyAccessException.
     */
    lateinit var loginUiException: LoginUiException
    lateinit var registerUiException: RegisterUiException
    lateinit var recoverPasswordUiException: RecoverPasswordUiException

    fun isValidLoginCredential(email: String, password: String): Boolean {
        return when {
            // A blank email is reported as empty rather than invalid because this branch runs
            // first.
            email.isBlank() -> {
                createLoginExceptionEmail(R.string.error_form_fill_email_empty)
                true
            }
            !email.isValidEmail() -> {
                createLoginExceptionEmail(R.string.error_form_fill_email_invalid)
                true
            }
            password.isBlank() -> {
                createLoginExceptionPassword(R.string.error_form_fill_password_empty)
                true
            }
            // Length is checked only after blankness, so a blank password gets the empty message;
            // a 5-character password fails here.
            verifyPasswordValidRange(password) -> {
                createLoginExceptionPassword(R.string.error_form_fill_password)
                true
            }
            else -> false
        }
    }

    fun isValidSignUpCredential(email: String, password: String, isChecked: Boolean): Boolean {
        return when {
            email.isBlank() -> {
                createSignUpExceptionEmail(R.string.error_form_fill_email_empty)
                true
            }
            !email.isValidEmail() -> {
                createSignUpExceptionEmail(R.string.error_form_fill_email_invalid)
                true
            }
            password.isBlank() -> {
                createSignUpExceptionPassword(R.string.error_form_fill_password_empty)
                true
            }
            verifyPasswordValidRange(password) -> {
                createSignUpExceptionPassword(R.string.error_form_fill_password)
                true
            }
            // The privacy checkbox is checked last, so an unchecked box is reported only when
            // email and password both pass.
            !isChecked -> {
                createSignUpExceptionPrivacyPolicies(R.string.error_legal_message)
                true
            }
            else -> false
        }
    }

    /**
     * Applies only the two email checks, ending on the first failure.
     */
    fun isValidEmailRecoverPassword(email: String): Boolean {
        return when {
            email.isBlank() -> {
                createRecoverPasswordException(R.string.error_form_fill_email_empty)
                true
            }
            !email.isValidEmail() -> {
                createRecoverPasswordException(R.string.error_form_fill_email_invalid)
                true
            }
            else -> false
        }
    }

    private fun createLoginExceptionEmail(@StringRes messageRes: Int) {
        loginUiException = LoginUiException.Email(resourceProvider.getString(messageRes))
    }

    private fun createLoginExceptionPassword(@StringRes messageRes: Int) {
        loginUiException = LoginUiException.Password(resourceProvider.getString(messageRes))
    }

    private fun createSignUpExceptionEmail(@StringRes messageRes: Int) {
        registerUiException = RegisterUiException.Email(resourceProvider.getString(messageRes))
    }

    private fun createSignUpExceptionPassword(@StringRes messageRes: Int) {
        registerUiException = RegisterUiException.Password(resourceProvider.getString(messageRes))
    }

    private fun createSignUpExceptionPrivacyPolicies(@StringRes messageRes: Int) {
        registerUiException = RegisterUiException.PrivacyPolicies(resourceProvider.getString(messageRes))
    }

    private fun createRecoverPasswordException(@StringRes messageRes: Int) {
        recoverPasswordUiException = RecoverPasswordUiException(resourceProvider.getString(messageRes))
    }

    /**
     * True means the length is out of range: 7 or 257 characters give true, while 8 and 256 give
     * false.
     */
    private fun verifyPasswordValidRange(password: String): Boolean {
        return password.length !in MIN_PASSWORD_LENGTH..MAX_PASSWORD_LENGTH
    }

    /**
     * Both bounds are inclusive, as used by the range in verifyPasswordValidRange.
     */
    companion object {
        private const val MIN_PASSWORD_LENGTH = 8
        private const val MAX_PASSWORD_LENGTH = 256
    }
}
