package app.callback

/**
 * A cache of server texts by key: send stores, sendSingle reads.
 */
interface ServiceListener {
    suspend fun send(status: String, message: String?)
    suspend fun sendSingle(userResponse: String): String?
}
