/*
 * Gson-mapped login and registration response holding the token pair, optional ad statistics and
 * the account, converted by toSession or toModel.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class AccountApiModel(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("ad_events")
    val adEvents: AdEventsApiModel?,
    @SerializedName("ad_counts")
    val adCounts: AdCountsApiModel?,
    @SerializedName("account")
    val account: UserApiModel
)
