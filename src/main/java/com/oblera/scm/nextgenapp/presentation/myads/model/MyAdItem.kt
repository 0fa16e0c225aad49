/*
 * Bundles one private ad with the status, counts, category and icon text shown for it, and derives
 * the date, price, label and display flags from the ad through default values.
 */
package com.oblera.scm.nextgenapp.presentation.myads.model

import android.graphics.drawable.Drawable
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd

/**
 * Defaults can read earlier parameters, so isActive follows status (true for anything but
 * INACTIVE), and hasCategoryIcon follows categoryIcon; a missing list price shows as "$ 0".
 */
data class MyAdItem(
    val privateAd: PrivateAd,
    val status: MyAdStatus,
    val colorStatus: Int,
    val drawableStatus: Drawable?,
    val stringStatus: String,
    val totalViewsString: String,
    val totalMailsString: String,
    val categoryString: String,
    val categoryIcon: String,
    val mainIcon: String,
    val dateString: String = privateAd.ad.listTime?.label ?: "",
    val priceString: String = privateAd.ad.listPrice?.priceLabel ?: "$ 0",
    val labelString: String = privateAd.ad.adDetails?.get("label")?.multiple?.get(0)?.parameterLabel ?: "",
    val isActive: Boolean = status != MyAdStatus.INACTIVE,
    val isCompanyAd: Boolean = privateAd.ad.companyAd,
    val hasMainIcon: Boolean = privateAd.ad.itemThumbImage != null,
    val hasCategoryIcon: Boolean = categoryIcon.isNotBlank()
)
