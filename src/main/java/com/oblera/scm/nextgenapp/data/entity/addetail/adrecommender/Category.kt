/*
 * Describes a category and its parent by name and id, and every field defaults to 0 or an empty
 * string.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender

import com.fasterxml.jackson.annotation.JsonProperty

data class Category(
    @JsonProperty("parentName") val parentName: String = "",
    @JsonProperty("name") val name: String = "",
    @JsonProperty("id") val id: Int = 0,
    @JsonProperty("parentId") val parentId: Int = 0
)
