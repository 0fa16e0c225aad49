/*
 * Formats a social login token as an auth header value: the prefix, then the type, then code= and
 * the token.
 */
package cl.evveria.core.network.auth

class LoginSocialAuth(token: String, type: String) : BasicAuth {

    /**
     * For example, type google and token abc give the prefix followed by "google code=abc".
     */
    private val authToken: String = "$TAGPREFIX$type code=$token"

    override fun get(): String = authToken

    companion object {
        private const val TAGPREFIX = "tag:auth.example,2013:"
    }
}
