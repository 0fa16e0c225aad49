package contentboxdata

import api.listing.AdActionApi
import api.listing.AdStatsApi
import api.service.ReportApi

/** Content boxes come from the cache when it holds them, else from the server, which then fills the cache. */
class ContentBoxesRepositoryImpl(
    private val contentBoxesRemoteDataSource: AdStatsApi,
    private val contentBoxesLocalDataSource: AdActionApi
) : ReportApi {

    override suspend fun reportListing(listId: Long?): String? =
        contentBoxesLocalDataSource.fetchAd(listId)
            ?: contentBoxesRemoteDataSource.fetchStats(listId).also { contentBoxesLocalDataSource.sendAdAction(listId, it) }
}
