/*
 * Carries the recommender's list of ads, and ignores unknown JSON fields instead of failing the
 * parse.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.adrecommender

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class AdRecommenderResponse(@JsonProperty("ads") val ads: List<Ad>?)
