package app.ads.source

interface AdSource {
    /**
     * unhideAd shows the hidden ad adId again; hideAd hides it.
     */
    suspend fun unhideAd(adId: Long)
    suspend fun hideAd(adId: Long)
}
