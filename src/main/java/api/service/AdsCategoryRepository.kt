package api.service

import com.renvarix.encuentra24.model.Node

/**
 * The categories to publish an ad in; userId is the cache version that says when to load again.
 */
interface AdsCategoryRepository {

    suspend fun fetchUser(userId: Long): List<Node<*>>
}
