/*
 * Immutable set of ad data for analytics: identifiers, title, category, region, price and seller
 * details.
 */
package cl.evveria.analytics.trackers.pulse.models

/**
 * Only adTypeId has a default (null), and companyAd is the one non-nullable field.
 */
data class AnalyticsParams(
    val adId: String?,
    val adTitle: String?,
    private val categoryName: String?,
    val categoryCode: String?,
    private val subcategoryName: String?,
    val subcategoryCode: String?,
    val regionName: String?,
    val regionCode: String?,
    private val communeName: String?,
    private val communeCode: String?,
    val companyAd: Boolean,
    val price: Double?,
    private val currency: String?,
    val premium: Boolean?,
    val adTypeId: String? = null,
    val sellerId: String?,
    val adUrl: String?,
    val mainPhotoUrl: String?
)
