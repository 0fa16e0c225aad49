/*
 * Maps HTTP and unknown-host failures to ApiHttpException through RequestException and returns
 * every other throwable unchanged.
 */
package cl.evveria.core.exception

class RequestExceptionHandler(
    private val requestException: RequestException
) {


    fun createException(throwable: Throwable): Throwable {
        return if (RequestException.isRequestException(throwable)) {
            requestException.create(throwable)
        } else {
            throwable
        }
    }
}
