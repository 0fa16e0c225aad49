package api.service

import com.renvarix.encuentra24.model.Node

/**
 * The categories to publish an ad in; cacheVersion is the cache version that says when to load again.
 */
interface AdsCategoryRepository {

    suspend fun getPublishAdsCategories(cacheVersion: Long): List<Node<*>>
}
