/*
 * Wraps a nullable Facebook id, mapped to the JSON name facebook_id for Gson, and makes it
 * Parcelable as a single string.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FacebookAccountModel(
    @SerializedName("facebook_id")
    val facebookId: String?
): Parcelable {
    /**
     * Reads the one string writeToParcel wrote; a null id comes back as null, since the field
     * allows it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(facebookId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FacebookAccountModel> {
        override fun createFromParcel(parcel: Parcel): FacebookAccountModel {
            return FacebookAccountModel(parcel)
        }

        override fun newArray(size: Int): Array<FacebookAccountModel?> {
            return arrayOfNulls(size)
        }
    }
}
