/*
 * Carries the message for an email that fails password recovery validation.
 */
package cl.evveria.user.signin.exception

class RecoverPasswordUiException(message: String) : Exception(message)
