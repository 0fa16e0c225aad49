package api.service

import com.renvarix.encuentra24.model.Node

/**
 * Takes a primitive user id, so it cannot be null.
 */
interface UserApi {

    suspend fun fetchUser(userId: Long): List<Node<*>>
}
