/*
 * Holds a commune's code, key and label and makes it Parcelable. writeToParcel writes the three
 * strings in order and the Parcel constructor reads them back in that same order, so both must
 * change together.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

data class CommuneModel(
    private val code: String,
    private val key: String,
    private val label: String
) : Parcelable {

    /**
     * Throws if any string read back is null, since all three fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(key)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommuneModel> {
        override fun createFromParcel(parcel: Parcel): CommuneModel {
            return CommuneModel(parcel)
        }

        override fun newArray(size: Int): Array<CommuneModel?> {
            return arrayOfNulls(size)
        }
    }
}
