/*
 * Immutable tag record for a listing: an optional user id plus code and name pairs for the main
 * category, the category and the location.
 */
package com.oblera.scm.nextgenapp.data.entity

data class ListingItemTagEntity(
    val id: String,
    val user_id: String?,
    val main_category: String,
    val main_category_name: String,
    val category: String,
    val category_name: String,
    val location: String,
    val location_name: String
)
