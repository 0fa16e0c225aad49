package contentboxdata

import api.listing.ContentBoxesLocalDataSource
import api.listing.ContentBoxesRemoteDataSource
import api.service.ContentBoxesRepository

/** Content boxes come from the cache when it holds them, else from the server, which then fills the cache. */
class ContentBoxesRepositoryImpl(
    private val contentBoxesRemoteDataSource: ContentBoxesRemoteDataSource,
    private val contentBoxesLocalDataSource: ContentBoxesLocalDataSource
) : ContentBoxesRepository {

    override suspend fun fetchContentBoxes(adId: Long?): String? =
        contentBoxesLocalDataSource.getContentBoxes(adId)
            ?: contentBoxesRemoteDataSource.fetchContentBoxes(adId).also { contentBoxesLocalDataSource.saveContentBoxes(adId, it) }
}
