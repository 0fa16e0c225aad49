/*
 * Places an ad by region and commune, each with id and name.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class LocationModel(
    val regionId: Int,
    val communeName: String,
    val regionName: String,
    val communeId: Int
)
