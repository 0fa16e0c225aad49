/*
 * Account fields passed to tracking, each nullable and defaulting to null.
 */
package com.oblera.scm.nextgenapp.tracking

data class AccountTracking(
    val userId: String? = null,
    val email: String? = null,
    val fullName: String? = null,
    val phone: String? = null
)
