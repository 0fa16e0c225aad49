/*
 * Wraps a single string value read from the JSON key "all".
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.ad

import com.fasterxml.jackson.annotation.JsonProperty

data class CounterMap(@JsonProperty("all") val all: String)
