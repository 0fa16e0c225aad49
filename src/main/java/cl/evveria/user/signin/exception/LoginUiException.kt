/*
 * Login validation errors, one subtype per form field, each carrying its display message.
 */
package cl.evveria.user.signin.exception

sealed class LoginUiException(message: String) : Exception(message) {
    class Email(message: String) : LoginUiException(message)
    class Password(message: String) : LoginUiException(message)
}
