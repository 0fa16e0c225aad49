/*
 * Maps a PrivateAd and its statistics into a MyAdItem, resolving its status, colour, icon and
 * labels from resources, and parses JSON with Gson into a reified type.
 */
package com.oblera.scm.nextgenapp.presentation.extensions

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.config.vertical.Cars
import com.oblera.scm.nextgenapp.config.vertical.Inmo
import com.oblera.scm.nextgenapp.config.vertical.Jobs
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd
import com.oblera.scm.nextgenapp.presentation.myads.model.MyAdItem
import com.oblera.scm.nextgenapp.presentation.myads.model.MyAdStatus
import com.oblera.scm.nextgenapp.utils.Utils

fun PrivateAd.toMyAdItem(context: Context): MyAdItem {
    // Status precedence is unpaid, inactive, pending review, then published; the colour, icon and
    // label below test the same flags in the same order so they always agree, e.g. an ad both
    // unpaid and inactive gets UNPAID with the unpaid colour.
    val status = when {
            this.ad.isUnpaid -> MyAdStatus.UNPAID
            this.ad.isInactive -> MyAdStatus.INACTIVE
            this.ad.isPendingReview -> MyAdStatus.PENDING_REVIEW
            else -> MyAdStatus.PUBLISHED
        }
    val statusBarColor = ContextCompat.getColor(context, when {
            this.ad.isUnpaid -> R.color.ad_status_unpaid
            this.ad.isInactive -> R.color.ad_status_deactivated
            this.ad.isPendingReview -> R.color.ad_status_review
            else -> R.color.ad_status_published
        })
    val statusIcon = ContextCompat.getDrawable(context, when {
            this.ad.isUnpaid -> R.drawable.ic_ad_status_unpaid_wrapper
            this.ad.isInactive -> R.drawable.ic_ad_status_deactivated_wrapper
            this.ad.isPendingReview -> R.drawable.ic_ad_status_review_wrapper
            else -> R.drawable.ic_ad_status_published_wrapper
        })
    val statusLabel = context.getString(when {
            this.ad.isUnpaid -> R.string.ad_status_unpaid
            this.ad.isInactive -> R.string.ad_status_deactivated
            this.ad.isPendingReview -> R.string.ad_status_review
            else -> R.string.ad_status_published
        })
    // A fee label appears only for inserting-fee ads that are neither unpaid nor pending review,
    // chosen by the first matching category check; 0 marks no label and becomes an empty string,
    // e.g. an inactive Jobs ad gets the jobs label.
    val insertingFeeLabel =  (if (this.ad.isInsertingFee && !this.ad.isUnpaid && !this.ad.isPendingReview) {
                when {
                    Cars.isCarsCategory(this.ad.category.code) -> R.string.ad_inserting_fee_label_cars
                    Jobs.isJobsCategory(this.ad.category.code) -> R.string.ad_inserting_fee_label_jobs
                    Inmo.isInmoCategory(this.ad.category.code) -> R.string.ad_inserting_fee_label_inmo
                    else -> 0
                }
            } else {
                0
            }).takeIf { it != 0 }?.let { context.getString(it) } ?: ""
    // Empty when the icon map is null or has no entry for the code.
    val categoryIcon = Utils.getCategoryIconsMap()?.get(this.ad.category?.code).orEmpty()
    val mainImage = this.ad.getItemMainImage().orEmpty()
    val views = this.statistics.total.views.toString()
    val mails = this.statistics.total.mails.toString()
    return MyAdItem(this, status, statusBarColor, statusIcon, statusLabel, views, mails, insertingFeeLabel, categoryIcon, mainImage)
}

inline fun <reified T> fromJson(json: String) : T {
    // The anonymous TypeToken subclass keeps the full reified type, so generic targets such as
    // List<X> keep their element type.
    return Gson().fromJson<T>(json, object : TypeToken<T>() {}.type)
}
