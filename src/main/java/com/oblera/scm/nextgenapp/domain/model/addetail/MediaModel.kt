/*
 * Holds one media item's thumbnail URL and full image URL.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class MediaModel(
    val urlThumbnails: String,
    val urlImage: String
)
