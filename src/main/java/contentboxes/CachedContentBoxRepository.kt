package contentboxes

import api.listing.ContentBoxesLocalDataSource
import app.callback.E24ServiceCache

class CachedContentBoxRepository(private val e24ServiceCache: E24ServiceCache): ContentBoxesLocalDataSource {
    companion object {
        private const val CACHE_PREFIX = "CONTENT_BOXES_CONTACT_INFO_"
    }

    /**
     * A null adId yields the key suffix "null"; any failure from get becomes a null result.
     */
    override suspend fun getContentBoxes(adId: Long?): String? =
        runCatching { e24ServiceCache.get("$CACHE_PREFIX$adId") }.getOrNull()

    /**
     * Unlike getContentBoxes, failures here propagate to the caller.
     */
    override suspend fun saveContentBoxes(adId: Long?, value : String?) {
        e24ServiceCache.put("$CACHE_PREFIX$adId", value)
    }
}
