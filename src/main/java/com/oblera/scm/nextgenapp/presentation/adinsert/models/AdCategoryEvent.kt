/*
 * Pairs a category level with an optional id; Jackson writes level before id.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.models

import com.fasterxml.jackson.annotation.JsonPropertyOrder

@JsonPropertyOrder("level", "id")
data class AdCategoryEvent(
    val level: Int,
    val id: Int?
)
