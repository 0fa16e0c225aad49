package categorydata

import api.service.AdsCategoryRepository
import app.bridge.AppPreferences
import app.network.AdsCategoryRemoteDataSource
import categories.AdsCategoryType

/** The categories to publish an ad in, for the country chosen in the preferences. */
class AdsCategoryRepositoryImpl(
    private val adsCategoryRemoteDataSource: AdsCategoryRemoteDataSource
) : AdsCategoryRepository {

    /** cacheVersion is the version of the cached settings, which only says when to load again. */
    override suspend fun getPublishAdsCategories(cacheVersion: Long) =
        adsCategoryRemoteDataSource.getAdsCategories(AdsCategoryType.PUBLISH, AppPreferences.getInstance().countryId ?: 0L)
}
