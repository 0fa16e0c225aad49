/*
 * Maps an ad model into the positional AnalyticsParams used for analytics, passing every numeric
 * id as a string.
 */
package com.oblera.scm.nextgenapp.tracking.extension

import cl.evveria.analytics.trackers.pulse.models.AnalyticsParams
import com.oblera.scm.nextgenapp.domain.model.addetail.AdModel
import com.oblera.scm.nextgenapp.utils.CategoryHelper

fun AdModel.toAnalyticsParams(): AnalyticsParams {
    // A price that fails to parse, such as "abc", becomes null instead of throwing. With no media
    // the thumbnail is an empty string. Otherwise only the first item's thumbnail is sent.
    return AnalyticsParams(
        this.listID,
        this.subject,
        CategoryHelper.getCategoryName(this.category.id.toString()),
        CategoryHelper.getCategoryCode(this.category.id.toString()),
        this.category.name,
        this.category.id.toString(),
        this.location.regionName,
        this.location.regionId.toString(),
        this.location.communeName,
        this.location.communeId.toString(),
        false,
        try { this.price.toDouble() } catch (e: NumberFormatException) { null },
        this.currency,
        null,
        null,
        null,
        null,
        if (this.media.isNotEmpty()) this.media[0].urlThumbnails else ""
    )
}
