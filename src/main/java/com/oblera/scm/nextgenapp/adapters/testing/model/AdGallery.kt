/*
 * A list entry that wraps an ordered list of ad items.
 */
package com.oblera.scm.nextgenapp.adapters.testing.model

data class AdGallery(
    val gallery: List<AdItem>
): AdItemBase()
