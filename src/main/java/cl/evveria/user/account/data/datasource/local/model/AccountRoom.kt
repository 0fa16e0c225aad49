/*
 * Defines the Room entity for the account table, one row per saved account with its access token,
 * profile data and social login ids; nullable properties map to nullable columns.
 */
package cl.evveria.user.account.data.datasource.local.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0, so Room treats it as unset and generates a key on insert. accountId is a
 * plain column rather than the key, and nothing in this entity makes it unique, so saving the same
 * account twice can leave two rows. The region object is kept in one text column via
 * RegionConverter.
 */
@Entity(tableName = "account")
data class AccountRoom(
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,
        @ColumnInfo(name = "account_id")
        val accountId: String,
        @ColumnInfo(name = "access_token")
        val accessToken: String,
        @ColumnInfo(name = "token_type")
        val tokenType: String,
        @ColumnInfo(name = "address")
        val address: String?,
        @ColumnInfo(name = "birthday")
        val birthday: String?,
        @ColumnInfo(name = "can_publish")
        val canPublish: Boolean,
        @ColumnInfo(name = "email")
        val email: String,
        @ColumnInfo(name = "gender")
        val gender: String?,
        @ColumnInfo(name = "is_company")
        val company: Boolean,
        @ColumnInfo(name = "is_pro_for")
        val isProFor: String?,
        @ColumnInfo(name = "region")
        val region: RegionRoom?,
        @ColumnInfo(name = "name")
        val name: String,
        @ColumnInfo(name = "phone")
        val phone: String?,
        @ColumnInfo(name = "phone_hidden")
        val phoneHidden: Boolean,
        @ColumnInfo(name = "is_professional")
        val professional: Boolean,
        @ColumnInfo(name = "region_code")
        val regionCode: String?,
        @ColumnInfo(name = "rut")
        val rut: String?,
        @ColumnInfo(name = "account_identifier")
        val identifier: String?,
        @ColumnInfo(name = "uuid")
        val uuid: String?,
        @ColumnInfo(name = "facebook_id")
        val facebookId: String?,
        @ColumnInfo(name = "google_id")
        val googleId: String?
)
