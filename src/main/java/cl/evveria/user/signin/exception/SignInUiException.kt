/*
 * Sealed sign-in UI error with a single subtype for adapter failures.
 */
package cl.evveria.user.signin.exception

sealed class SignInUiException(message: String) : Exception(message) {
    class AdapterException(message: String) : SignInUiException(message)
}
