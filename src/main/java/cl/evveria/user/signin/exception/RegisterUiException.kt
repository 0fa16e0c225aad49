/*
 * Registration validation errors, one subtype per failed check: email, password, or privacy
 * policies not accepted.
 */
package cl.evveria.user.signin.exception

sealed class RegisterUiException(message: String) : Exception(message) {
    class Email(message: String) : RegisterUiException(message)
    class Password(message: String) : RegisterUiException(message)
    class PrivacyPolicies(message: String) : RegisterUiException(message)
}
