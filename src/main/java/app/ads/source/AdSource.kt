package app.ads.source

interface AdSource {
    /**
     * fetchAds shows the hidden ad countryId again; fetchCategories hides it.
     */
    suspend fun fetchAds(countryId: Long)
    suspend fun fetchCategories(countryId: Long)
}
