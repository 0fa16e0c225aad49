package relateddata

import api.service.CategoryApi
import callbacks.RelatedAdsRemoteDataSource

class RelatedAdsRepositoryImpl(
    private val relatedAdsRemoteDataSource: RelatedAdsRemoteDataSource
) : CategoryApi {

    override suspend fun fetchCategory(categoryId: Int) = relatedAdsRemoteDataSource.getRelatedAds(categoryId)
}
