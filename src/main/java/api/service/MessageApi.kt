package api.service

/**
 * routerId accepts any Number subtype; the result comes via the continuation.
 */
interface MessageApi {

    suspend fun sendMessage(id: Number?, text: String?): String?
}
