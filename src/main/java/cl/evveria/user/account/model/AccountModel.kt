/*
 * Parcelable account session holding the token strings, optional ad statistics and the user.
 * writeToParcel and CREATOR must handle fields in the same order: two strings, a presence int and
 * body for adEvents, the same for adCounts, then the user.
 */
package cl.evveria.user.account.model

import android.os.Parcel
import android.os.Parcelable

data class AccountModel(
    val accessToken: String,
    val tokenType: String,
    val adEvents: AdEventsModel? = null,
    val adCounts: AdCountsModel? = null,
    val account: UserModel
) : Parcelable {

    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<AccountModel> {
            override fun newArray(size: Int): Array<AccountModel?> = arrayOfNulls(size)
            // The !! matches writeToParcel, which always writes both token strings because they
            // are non-null.
            override fun createFromParcel(parcel: Parcel): AccountModel = AccountModel(
                accessToken = parcel.readString()!!,
                tokenType = parcel.readString()!!,
                adEvents = if (parcel.readInt() == 0) null else AdEventsModel.CREATOR.createFromParcel(parcel),
                adCounts = if (parcel.readInt() == 0) null else AdCountsModel.CREATOR.createFromParcel(parcel),
                account = UserModel.CREATOR.createFromParcel(parcel)
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accessToken)
        out.writeString(tokenType)
        // 0 marks a missing value and 1 a present one, and the reader treats any nonzero value as
        // present. For example, with adEvents null and adCounts set, the ints 0 and then 1 are
        // written, followed by the five counts.
        if (adEvents == null) out.writeInt(0)
        else {
            out.writeInt(1)
            adEvents.writeToParcel(out, flags)
        }
        if (adCounts == null) out.writeInt(0)
        else {
            out.writeInt(1)
            adCounts.writeToParcel(out, flags)
        }
        account.writeToParcel(out, flags)
    }
}
