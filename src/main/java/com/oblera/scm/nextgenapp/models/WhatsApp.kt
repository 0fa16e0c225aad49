/*
 * A Gson model with two flags, read from user_pro and user_pri, that control whether WhatsApp is
 * shown to each kind of user.
 */
package com.oblera.scm.nextgenapp.models

import com.google.gson.annotations.SerializedName

data class WhatsApp(
    @SerializedName("user_pro")
    val shouldShowToProUsers: Boolean,
    @SerializedName("user_pri")
    val shouldShowToPriUsers: Boolean
)
