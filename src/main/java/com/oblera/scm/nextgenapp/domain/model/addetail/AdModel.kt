/*
 * Holds one ad's listing summary: subject, price with its currency, seller, category, location and
 * media.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class AdModel(
    val listID: String,
    val subject: String,
    val publisherType: String,
    val price: Int,
    val category: CategoryModel,
    val location: LocationModel,
    val media: List<MediaModel>,
    val currency: String,
    val sellerName: String
)
