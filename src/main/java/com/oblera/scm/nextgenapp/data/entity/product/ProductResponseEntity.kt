/*
 * Deserializes a JSON response whose premium_products array becomes a list of ProductEntity,
 * skipping any unknown keys.
 */
package com.oblera.scm.nextgenapp.data.entity.product

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ProductResponseEntity(@JsonProperty("premium_products") val productEntityList: List<ProductEntity>)
