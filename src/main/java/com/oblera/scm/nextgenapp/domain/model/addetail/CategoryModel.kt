/*
 * Describes an ad's category by id and name, with its parent's.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class CategoryModel(
    val id: Int,
    val name: String,
    val parentID: Int,
    val parentName: String
)
