/*
 * Commune entry within a region's locations list, converted field for field by toModel.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class CommuneApiModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("label")
    val label: String
)
