/*
 * Converts network-layer throwables into ApiHttpException values whose messages are localized
 * strings fetched through the resource provider. create is the entry point: Retrofit HTTP errors
 * are classified by status code, and anything else becomes a connection failure.
 * isRequestException decides beforehand which throwables get converted.
 */
package cl.evveria.core.exception

import androidx.annotation.StringRes
import cl.evveria.core.R
import cl.evveria.core.provider.ResourceProvider
import java.net.UnknownHostException
import retrofit2.HttpException

class RequestException(
    private val resourceProvider: ResourceProvider
) {

    /**
     * Any non-HTTP throwable, not only UnknownHostException, is reported as ConnectionNetwork, so
     * callers gate on isRequestException first.
     */
    fun create(throwable: Throwable): ApiHttpException {
        return when (throwable) {
            is HttpException -> createHttpException(throwable.code())
            else -> ApiHttpException.ConnectionNetwork(createMessage(R.string.error_connection_network))
        }
    }

    private fun createHttpException(errorCode: Int): ApiHttpException = when {
        errorCode == 400 -> ApiHttpException.Response(createMessage(R.string.error_response))
        errorCode == 401 -> ApiHttpException.Authentication(createMessage(R.string.error_authentication))
        errorCode == 403 -> ApiHttpException.AccessDenied(createMessage(R.string.error_access_denied))
        errorCode == 404 -> ApiHttpException.NotFound(createMessage(R.string.error_not_found))
        errorCode == 405 -> ApiHttpException.NotAllowed(createMessage(R.string.error_not_allowed))
        // Checked after the exact codes, so 503 becomes UnavailableServer while 402 or 409 fall to
        // Unknown.
        errorCode >= 500 -> ApiHttpException.UnavailableServer(createMessage(R.string.error_unavailable_server))
        else -> ApiHttpException.Unknown(createMessage(R.string.error_unknown))
    }

    private fun createMessage(@StringRes stringRes: Int): String {
        return resourceProvider.getString(stringRes)
    }

    companion object {

        /**
         * Only HttpException and UnknownHostException qualify; other I/O failures, such as socket
         * timeouts, are not matched.
         */
        fun isRequestException(throwable: Throwable): Boolean {
            return throwable is HttpException || throwable is UnknownHostException
        }
    }
}
