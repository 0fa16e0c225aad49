/*
 * Maps an Ad onto the analytics library's parameter object, taking each field from nested,
 * nullable parts of the ad.
 */
package com.oblera.scm.nextgenapp.tracking.extension

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import com.oblera.scm.nextgenapp.models.submodels.Ad
import com.oblera.scm.nextgenapp.utils.CategoryHelper

/** The analytics fields of a listed ad, in the order of AnalyticsParams (region level 0, commune level 1). */
fun Ad.toAnalyticsParams(): AnalyticsParams {
    // The category code feeds three fields: the raw code, and the name and code that
    // CategoryHelper derives from it. All three are null when the ad has no category.
    val code = category?.code
    // A missing company flag becomes false, and a price string that does not parse as a number
    // becomes null instead of throwing.
    return AnalyticsParams(
        cleanId,
        subject,
        code?.let { CategoryHelper.getCategoryName(it) },
        code?.let { CategoryHelper.getCategoryCode(it) },
        category?.label,
        code,
        region?.findLevel(0)?.label,
        region?.findLevel(0)?.code,
        region?.findLevel(1)?.label,
        region?.findLevel(1)?.code,
        companyAd ?: false,
        listPrice?.priceValue?.toDoubleOrNull(),
        listPrice?.currency,
        premium,
        type?.parameterCode,
        sellerInfo?.adAccount?.userId,
        shareUrl,
        itemMainImage
    )
}
