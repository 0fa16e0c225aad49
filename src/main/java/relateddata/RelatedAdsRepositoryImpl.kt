package relateddata

import api.service.RelatedAdsRepository
import callbacks.RelatedAdsRemoteDataSource

class RelatedAdsRepositoryImpl(
    private val relatedAdsRemoteDataSource: RelatedAdsRemoteDataSource
) : RelatedAdsRepository {

    override suspend fun fetchCategory(categoryId: Int) = relatedAdsRemoteDataSource.getRelatedAds(categoryId)
}
