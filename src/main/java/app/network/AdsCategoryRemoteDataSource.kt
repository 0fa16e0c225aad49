/*
 * Loads one category tree of the given type for a country id from the server.
 */
package app.network

import categories.AdsCategoryType
import com.renvarix.encuentra24.model.Node

interface AdsCategoryRemoteDataSource {

    suspend fun getAdsCategories(type: AdsCategoryType?, countryId: Long): List<Node<*>>
}
