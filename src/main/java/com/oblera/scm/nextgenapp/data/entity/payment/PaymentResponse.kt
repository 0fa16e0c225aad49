/*
 * Gson-mapped pair of a URL and the token_ws value, both declared non-null.
 */
package com.oblera.scm.nextgenapp.data.entity.payment

import com.google.gson.annotations.SerializedName

data class PaymentResponse(
    @SerializedName("url") val url: String,
    @SerializedName("token_ws") val token_ws: String
)
