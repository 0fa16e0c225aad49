package api.service

/**
 * An ad's visibility: unhideAd shows a hidden ad again, hideAd hides it.
 */
interface AdsRepository {

    suspend fun unhideAd(adId: Long)
    suspend fun hideAd(adId: Long)
}
