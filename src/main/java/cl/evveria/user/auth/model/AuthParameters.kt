/*
 * A value pair of email and password, with data-class equality and copy.
 */
package cl.evveria.user.auth.model

data class AuthParameters(
    val email: String,
    val password: String
)
