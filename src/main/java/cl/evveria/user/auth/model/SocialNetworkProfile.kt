/*
 * Immutable value holding a social network account's id, token and email.
 */
package cl.evveria.user.auth.model

data class SocialNetworkProfile(
    val id: String,
    val token: String,
    val email: String
)
