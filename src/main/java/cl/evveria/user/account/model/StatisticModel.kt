/*
 * Carries an email count and a views count as a Parcelable, written and read as two ints in the
 * order emailCount then viewsCount.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

data class StatisticModel(
    val emailCount: Int,
    val viewsCount: Int
) : Parcelable {
    /**
     * The read order must match writeToParcel; swapping it would silently swap the two counts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(emailCount)
        parcel.writeInt(viewsCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StatisticModel> {
        override fun createFromParcel(parcel: Parcel): StatisticModel {
            return StatisticModel(parcel)
        }

        override fun newArray(size: Int): Array<StatisticModel?> {
            return arrayOfNulls(size)
        }
    }
}
