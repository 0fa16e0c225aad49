/*
 * Linked Facebook account identifier, read from the facebook_id key by Gson.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class FacebookAccountApiModel(
    @SerializedName("facebook_id")
    val facebookId: String
)
