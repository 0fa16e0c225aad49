/*
 * Wraps a list of AdModel entries as one recommender result.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail

data class AdRecommenderModel(
    val ads: List<AdModel>
)
