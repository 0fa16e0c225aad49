/*
 * Describes a region with label, code and key, an optional commune count and an optional list of
 * CommuneModel, and makes it Parcelable. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, including the presence flags before the two nullable fields.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

data class RegionModel(
    val label: String,
    val code: String,
    val key: String,
    private val communeCount: Int? = 0,
    private val communeList: List<CommuneModel>? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<CommuneModel>().apply {
            // element count followed by each commune, as written in writeToParcel
            repeat(parcel.readInt()) { add(CommuneModel.CREATOR.createFromParcel(parcel)) }
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(code)
        parcel.writeString(key)

        // A flag precedes each nullable field: 0 means null, 1 means the value follows, e.g.
        // communeCount 5 writes 1 then 5.
        if (communeCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(communeCount)
        }
        if (communeList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(communeList.size)
            // Each commune is written inline in its own format, so the reader rebuilds it with
            // CommuneModel.CREATOR after reading the size.
            communeList.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionModel> {
        override fun createFromParcel(parcel: Parcel): RegionModel {
            return RegionModel(parcel)
        }

        override fun newArray(size: Int): Array<RegionModel?> {
            return arrayOfNulls(size)
        }
    }
}
