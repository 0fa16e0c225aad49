/*
 * Holds a profile's identity fields; verified is the only non-String field, and memberSince is
 * kept as text.
 */
package com.oblera.scm.nextgenapp.data.entity.addetail.trustandreputation

data class TrustIdentity(
    val name: String,
    val avatar: String,
    val memberSince: String,
    val description: String,
    val localProfileID: String,
    val verified: Boolean,
)
