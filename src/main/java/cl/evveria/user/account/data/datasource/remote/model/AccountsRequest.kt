/*
 * Request body that nests a RequestAccount under the account key.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

class AccountsRequest(
    @SerializedName("account")
    private val account: RequestAccount
)
