package cl.evveria.user.auth.data.datasource.facebook.exception

/**
 * Wraps the cause; CancelException carries its message inside a new Throwable.
 */
sealed class FacebookLoginException(e: Throwable?) : Exception(e) {

    // Indicates that a request failed
    class RequestException(e: Throwable?) : FacebookLoginException(e)

    // Indicates that an operation was cancelled before it completed
    class CancelException(message: String) : FacebookLoginException(Throwable(message))
}
