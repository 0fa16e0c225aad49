package auth.helpers

import android.content.Context

import com.paypal.android.platform.authsdk.authinterface.AuthenticationError
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState
import com.paypal.openid.b_2

import java.net.MalformedURLException
import java.net.URL
import java.util.UUID

import org.json.JSONObject

/**
 * Parse app_guid from a JSON string, falling back to a random UUID if it can't be parsed
 */
internal fun String.parseAppGuid(): String {
    // A missing app_guid key gives an empty string; the random UUID is used only when the JSON
    // itself fails to parse, and differs on every call.
    return try {
        val json = JSONObject(this)
        json.optString("app_guid")
    } catch (e: Exception) {
        UUID.randomUUID().toString()
    }
}

/**
 * Parse app_id from a JSON string, falling back to the package name if it can't be parsed
 */
internal fun String.parseAppId(context: Context): String {
    // A missing app_id key gives an empty string; the package name is used only when the JSON
    // fails to parse.
    return try {
        val json = JSONObject(this)
        json.optString("app_id")
    } catch (e: Exception) {
        context.packageName
    }
}

/**
 * Map internal SessionState to AuthSDK AuthenticationState
 */
internal fun SessionState.toAuthState(): AuthenticationState {
    // Every state other than LoggedIn maps to Remembered.
    return when (this) {
        SessionState.LoggedIn -> AuthenticationState.LoggedIn
        else -> AuthenticationState.Remembered
    }
}

/**
 * Convert the OpenID exception to AuthenticationError
 */
internal fun b_2.toAuthError(): AuthenticationError {
    return AuthenticationError.Auth(
        message,
        message,
        "",
        message,
        AuthenticationError.AuthError.AuthenticationFailure
    )
}

/**
 * Extract protocol and host from a URL string, defaulting to the PayPal API host
 */
internal fun String.extractBaseUrl(): String {
    return try {
        val url = URL(this)
        "${url.protocol}://${url.host}"
    } catch (e: MalformedURLException) {
        "https://api.paypal.com"
    }
}
