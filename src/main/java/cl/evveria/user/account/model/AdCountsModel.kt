/*
 * Parcelable per-state ad counts. The five Ints are written and read back in declaration order,
 * and nothing identifies them in the parcel. Changing the order on only one side swaps values
 * silently.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

data class AdCountsModel(
    val active: Int,
    val all: Int,
    val inactive: Int,
    val pendingReview: Int,
    val unpaid: Int
) : Parcelable {

    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<AdCountsModel> {
            override fun newArray(size: Int): Array<AdCountsModel?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): AdCountsModel = AdCountsModel(
                active = parcel.readInt(),
                all = parcel.readInt(),
                inactive = parcel.readInt(),
                pendingReview = parcel.readInt(),
                unpaid = parcel.readInt()
            )
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Keep this order identical to createFromParcel: active, all, inactive, pendingReview, unpaid.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(active)
        out.writeInt(all)
        out.writeInt(inactive)
        out.writeInt(pendingReview)
        out.writeInt(unpaid)
    }
}
