/*
 * Wraps Facebook SDK login callbacks and the Graph "me" request as RxJava Singles. accessToken
 * registers a callback on the LoginManager and waits for its result. login maps that result to the
 * token string, while profile chains the same wait into a Graph request for the user's id and
 * email. Cancel and error callbacks become FacebookLoginException subtypes.
 */
package cl.evveria.user.auth.data.datasource.facebook

import android.os.Bundle

import com.oblera.android.core.extension.empty
import cl.evveria.user.auth.data.datasource.facebook.exception.FacebookLoginException
import cl.evveria.user.auth.model.SocialNetworkProfile

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

import io.reactivex.Single

import org.json.JSONException
import org.json.JSONObject

class FacebookDatasource(
    private val loginManager: LoginManager,
    private val callbackManager: CallbackManager
) {

    fun login(): Single<String> = accessToken().map { it.token }

    fun profile(): Single<SocialNetworkProfile> = accessToken().flatMap { profile(it) }

    /**
     * Subscribing only registers the callback. The Single completes later, when the LoginManager
     * reports a result through the given CallbackManager, not when this method returns.
     */
    private fun accessToken(): Single<AccessToken> = Single.create { emitter ->
        loginManager.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // Keeps a callback that arrives after the subscriber is gone from emitting
                    // into a disposed emitter.
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(result.accessToken)
                    }
                }

                override fun onCancel() {
                    if (!emitter.isDisposed) {
                        emitter.onError(
                            FacebookLoginException.CancelException("Facebook Login canceled")
                        )
                    }
                }

                override fun onError(error: FacebookException?) {
                    if (!emitter.isDisposed) {
                        emitter.onError(
                            FacebookLoginException.RequestException(error)
                        )
                    }
                }
            }
        )
    }

    private fun profile(token: AccessToken): Single<SocialNetworkProfile> = Single.create { emitter ->

        val request = GraphRequest.newMeRequest(token) { jsonObject, response ->
            if (response?.error != null) {
                emitter.onError(
                    FacebookLoginException.RequestException(Throwable(response.error?.errorMessage))
                )
            } else {
                // A missing field becomes an empty string, and a null jsonObject gives null that
                // orEmpty turns into an empty string. So a response without email yields a profile
                // whose email is empty.
                val id = jsonObject?.extractField("id")
                val email = jsonObject?.extractField("email")

                emitter.onSuccess(
                    SocialNetworkProfile(
                        id.orEmpty(),
                        token.token,
                        email.orEmpty()
                    )
                )
            }
        }

        // Requests only the id and email fields that the callback reads.
        val parameters = Bundle()
        parameters.putString("fields", "id,email")
        request.apply {
            this.parameters = parameters
        }.executeAsync()
    }

    /**
     * getString throws JSONException when the key is absent, and this catches it and returns an
     * empty string instead.
     */
    private fun JSONObject.extractField(field: String) = try {
        getString(field) ?: String.empty()
    } catch (e: JSONException) {
        String.empty()
    }
}
