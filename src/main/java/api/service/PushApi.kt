package api.service

/**
 * Registration takes no arguments beyond the continuation.
 */
interface PushApi {

    suspend fun registerPush()
}
