/*
 * Linked Google account identifier, read from the google_id key by Gson.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class GoogleAccountApiModel(
    @SerializedName("google_id")
    val googleId: String
)
