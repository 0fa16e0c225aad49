package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request

/**
 * Body of the car appraisal lookup: the car's brand, model and version names and its year.
 */
data class CarAppraisalRequest(
    val brand: String,
    val model: String,
    val version: String,
    val year: Int
)
