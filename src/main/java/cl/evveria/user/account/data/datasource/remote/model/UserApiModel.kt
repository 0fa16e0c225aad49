/*
 * Describes the user record returned by the remote API, with Gson filling each property from the
 * JSON key in its @SerializedName. Several keys differ from the Kotlin names: is_company becomes
 * company, region becomes regionCode and tax_identifier becomes identifier.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

/**
 * All keys are snake_case except isProFor, which is camelCase. Renaming it on either side breaks
 * the mapping without any compile error.
 */
data class UserApiModel(
    @SerializedName("account_id")
    val accountId: String,
    @SerializedName("address")
    val address: String?,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("can_publish")
    val canPublish: Boolean,
    @SerializedName("email")
    val email: String,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("is_company")
    val company: Boolean,
    @SerializedName("isProFor")
    val isProFor: String?,
    @SerializedName("locations")
    val locations: List<RegionApiModel>?,
    @SerializedName("name")
    val name: String,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("phone_hidden")
    val phoneHidden: Boolean,
    @SerializedName("professional")
    val professional: Boolean,
    @SerializedName("region")
    val regionCode: String?,
    @SerializedName("rut")
    val rut: String?,
    @SerializedName("tax_identifier")
    val identifier: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("facebook_account")
    val facebookAccount: FacebookAccountApiModel?,
    @SerializedName("google_account")
    val googleAccount: GoogleAccountApiModel?
)
