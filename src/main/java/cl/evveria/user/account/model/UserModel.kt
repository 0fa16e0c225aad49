/*
 * Holds a user's account, contact and profile data, an optional region and optional Facebook and
 * Google account links, and makes it Parcelable. writeToParcel writes every field in declaration
 * order and the Parcel constructor reads them back in that same order. Booleans travel as ints,
 * and each nullable nested model is preceded by a presence flag and then written in its own
 * format.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

data class UserModel(
    val accountId: String,
    val address: String?,
    val birthday: String?,
    val canPublish: Boolean,
    val email: String,
    val gender: String?,
    val company: Boolean,
    val isProFor: String?,
    val region: RegionModel?,
    val name: String,
    val phone: String?,
    val phoneHidden: Boolean,
    val professional: Boolean,
    val regionCode: String?,
    val rut: String?,
    val identifier: String?,
    val uuid: String?,
    val facebookAccountModel: FacebookAccountModel?,
    val googleAccountModel: GoogleAccountModel?
) : Parcelable {

    /**
     * Arguments are positional and follow writeToParcel's write order; accountId, email and name
     * use !! and throw if the parcel holds null there, while other strings may read back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else RegionModel.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FacebookAccountModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GoogleAccountModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Any field added, removed or reordered here must be mirrored in the Parcel constructor, or
     * every later read shifts onto the wrong data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(address)
        parcel.writeString(birthday)
        // Booleans are written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (canPublish) 1 else 0)
        parcel.writeString(email)
        parcel.writeString(gender)
        parcel.writeInt(if (company) 1 else 0)
        parcel.writeString(isProFor)
        // Region gets a 0 flag when null, or 1 followed by RegionModel's own fields and commune
        // data.
        if (region == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            region.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeInt(if (phoneHidden) 1 else 0)
        parcel.writeInt(if (professional) 1 else 0)
        parcel.writeString(regionCode)
        parcel.writeString(rut)
        parcel.writeString(identifier)
        parcel.writeString(uuid)
        // The social account models use the same flag scheme, read in this order: Facebook first,
        // then Google.
        if (facebookAccountModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            facebookAccountModel.writeToParcel(parcel, flags)
        }
        if (googleAccountModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            googleAccountModel.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }
}
