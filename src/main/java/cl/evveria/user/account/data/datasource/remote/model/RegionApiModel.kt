/*
 * Region with its communes; communeCount is read from the children key and communeList from
 * locations, and either may be absent.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class RegionApiModel(
    @SerializedName("label")
    val label: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("key")
    val key: String,
    @SerializedName("children")
    val communeCount: Int?,
    @SerializedName("locations")
    val communeList: List<CommuneApiModel>?
)
