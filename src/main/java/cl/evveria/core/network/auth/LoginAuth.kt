package cl.evveria.core.network.auth

import android.util.Base64

/**
 * HTTP basic credentials: "Basic " and the Base64 of email:password.
 */
class LoginAuth(email: String, password: String) : BasicAuth {

    private val authToken: String =
        "Basic " + Base64.encodeToString("$email:$password".toByteArray(), Base64.NO_WRAP)

    override fun get(): String = authToken
}
