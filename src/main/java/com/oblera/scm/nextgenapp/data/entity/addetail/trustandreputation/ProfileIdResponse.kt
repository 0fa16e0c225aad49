/*
 * Holds a profile uuid, which Jackson reads from the JSON field named uuid.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

import com.fasterxml.jackson.annotation.JsonProperty

data class ProfileIdResponse(
    @JsonProperty("uuid")
    val uuid: String,
)
