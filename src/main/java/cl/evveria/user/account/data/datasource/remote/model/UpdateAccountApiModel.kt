/*
 * Serialized update body in which the tax identifier is required and every other field may be
 * null. The region goes out as a RegionApiModel under the locations key.
 */
package cl.evveria.user.account.data.datasource.remote.model

import com.google.gson.annotations.SerializedName

class UpdateAccountApiModel(
    @SerializedName("tax_identifier")
    private val identifier: String,
    @SerializedName("name")
    private val name: String?,
    @SerializedName("phone")
    private val phone: String?,
    @SerializedName("password")
    private val password: String?,
    @SerializedName("phone_hidden")
    private val phoneHidden: Boolean?,
    @SerializedName("professional")
    private val professional: Boolean?,
    @SerializedName("locations")
    private val region: RegionApiModel?
)
