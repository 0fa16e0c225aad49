/*
 * Holds one ad's source model in data, alongside precomputed text fields and boolean flags. The
 * stored isFavorite is a snapshot taken at construction; the isFavorite() extension in AdItemKt
 * recomputes it live instead.
 */
package com.oblera.scm.nextgenapp.adapters.testing.model

import com.oblera.scm.nextgenapp.models.AdDetailsApiModel

data class AdItem(
    val data: AdDetailsApiModel,
    val isFavorite: Boolean,
    val exists: Boolean,
    val title: String,
    val price: String,
    val date: String,
    val location: String,
    val label: String,
    val isItemThumbnail: Boolean,
    val isCategoryThumbnail: Boolean,
    val thumbnail: String,
    val categoryIcon: String,
    val highlightPrice: Boolean,
    val isCompanyAd: Boolean,
    val isInmo: Boolean,
    val isAuto: Boolean,
    val bathrooms: String,
    val rooms: String,
    val capacity: String,
    val size: String,
    val mileage: String,
    val regdate: String,
    val gearbox: String
): AdItemBase()
