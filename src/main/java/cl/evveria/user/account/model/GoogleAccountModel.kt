/*
 * Wraps a nullable Google id, mapped to the JSON name google_id for Gson, and makes it Parcelable
 * as a single string.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoogleAccountModel(
    @SerializedName("google_id")
    val googleId: String?
): Parcelable {
    /**
     * Reads the one string writeToParcel wrote; a null id comes back as null, since the field
     * allows it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(googleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoogleAccountModel> {
        override fun createFromParcel(parcel: Parcel): GoogleAccountModel {
            return GoogleAccountModel(parcel)
        }

        override fun newArray(size: Int): Array<GoogleAccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
