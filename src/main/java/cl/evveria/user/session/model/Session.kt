/*
 * Session value: facebookId and googleId default to String.empty() yet accept null; the empty
 * companion allows extensions.
 */
package cl.evveria.user.session.model

import com.oblera.android.core.extension.empty

data class Session(
    val accountId: String,
    val accessToken: String,
    val tokenType: String,
    val name: String,
    val facebookId: String? = String.empty(),
    val googleId: String? = String.empty()
) {
    companion object
}
