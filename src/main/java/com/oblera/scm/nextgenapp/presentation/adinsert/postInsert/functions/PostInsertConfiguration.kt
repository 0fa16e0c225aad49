/*
 * Holds three post-insert flags, all false by default, and makes them Parcelable by writing one
 * byte per flag.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.functions

import android.os.Parcel
import android.os.Parcelable

data class PostInsertConfiguration(
    var proUser: Boolean = false,
    var carsBanner: Boolean = false,
    var paymentFailure: Boolean = false
) : Parcelable {

    /**
     * Reads the bytes in the same order writeToParcel writes them, and any non-zero byte counts as
     * true. Changing one order without the other swaps the flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: proUser true, carsBanner false and paymentFailure true write the bytes 1, 0, 1.
        parcel.writeByte(if (proUser) 1 else 0)
        parcel.writeByte(if (carsBanner) 1 else 0)
        parcel.writeByte(if (paymentFailure) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the platform's Parcelable lookup finds it as a static field of that name.
     */
    companion object CREATOR : Parcelable.Creator<PostInsertConfiguration> {
        override fun createFromParcel(parcel: Parcel): PostInsertConfiguration {
            return PostInsertConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<PostInsertConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
