/*
 * Parcelable ad statistics for three time windows. Each StatisticModel writes and reads itself in
 * turn, in the order lastDay, lastWeek, total. The fields are non-null, so no presence flags are
 * written. AccountModel adds its own flag before this block.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

data class AdEventsModel(
    val lastDay: StatisticModel,
    val lastWeek: StatisticModel,
    val total: StatisticModel
) : Parcelable {

    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<AdEventsModel> {
            override fun newArray(size: Int): Array<AdEventsModel?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): AdEventsModel = AdEventsModel(
                lastDay = StatisticModel.CREATOR.createFromParcel(parcel),
                lastWeek = StatisticModel.CREATOR.createFromParcel(parcel),
                total = StatisticModel.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        lastDay.writeToParcel(out, flags)
        lastWeek.writeToParcel(out, flags)
        total.writeToParcel(out, flags)
    }
}
