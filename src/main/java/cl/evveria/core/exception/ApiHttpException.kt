/*
 * Closed set of HTTP failure types, each carrying a display message, so callers can branch
 * exhaustively on the failure in a when expression.
 */
package cl.evveria.core.exception

import com.oblera.android.core.extension.empty

sealed class ApiHttpException(override val message: String = String.empty()) : Exception(message) {

    class Response(message: String) : ApiHttpException(message) //400
    class Authentication(message: String) : ApiHttpException(message) //401
    class AccessDenied(message: String) : ApiHttpException(message) //403
    class NotFound(message: String) : ApiHttpException(message) //404
    class NotAllowed(message: String) : ApiHttpException(message) //405
    /**
     * Covers every status from 500 upward.
     */
    class UnavailableServer(message: String) : ApiHttpException(message) // >= 500
    /**
     * Used for failures that have no HTTP status, such as an unresolved host.
     */
    class ConnectionNetwork(message: String) : ApiHttpException(message)
    class Unknown(message: String) : ApiHttpException(message)
}
