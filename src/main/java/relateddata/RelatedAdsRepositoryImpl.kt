/*
 * Implements the related-ads repository by handing each call straight to the remote data source,
 * with no caching or mapping.
 */
package relateddata

import api.service.RelatedAdsRepository
import callbacks.RelatedAdsRemoteDataSource

class RelatedAdsRepositoryImpl(
    private val relatedAdsRemoteDataSource: RelatedAdsRemoteDataSource
) : RelatedAdsRepository {

    override suspend fun getRelatedAds(adId: Int) = relatedAdsRemoteDataSource.getRelatedAds(adId)
}
