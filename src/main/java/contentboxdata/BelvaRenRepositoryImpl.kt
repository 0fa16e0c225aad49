package contentboxdata

import api.listing.AdActionApi
import api.listing.AdStatsApi
import api.service.ReportApi

/** Content boxes come from the cache when it holds them, else from the server, which then fills the cache. */
class BelvaRenRepositoryImpl(
    private val belvaRenRemoteDataSource: AdStatsApi,
    private val belvaRenLocalDataSource: AdActionApi
) : ReportApi {

    override suspend fun reportListing(listId: Long?): String? =
        belvaRenLocalDataSource.fetchAd(listId)
            ?: belvaRenRemoteDataSource.fetchStats(listId).also { belvaRenLocalDataSource.sendAdAction(listId, it) }
}
