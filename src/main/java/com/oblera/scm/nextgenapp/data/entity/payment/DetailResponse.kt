/*
 * Holds payment detail fields that Gson fills from the snake_case JSON keys, and lets the object
 * travel between Android components as a Parcelable. writeToParcel writes the twelve fields in
 * declaration order, and the parcel constructor reads them back in that same order, so the two
 * must always change together. Every field is nullable. The Int purchase id, unlike the strings,
 * needs an explicit presence flag.
 */
package com.oblera.scm.nextgenapp.data.entity.payment

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DetailResponse (
    @SerializedName("cc_number") val ccNumber: String?,
    @SerializedName("doc_type") val docType: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("payment_platform") val paymentPlatform: String?,
    @SerializedName("placements_number") val placementsNumber: String?,
    @SerializedName("placements_type") val placementsType: String?,
    @SerializedName("purchase_id") val purchaseId: Int?,
    @SerializedName("receipt") val receipt: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("fail_on_yapo") val failOnYapo: String?,
    @SerializedName("total_price") val totalPrice: String?
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. For the purchase id, a flag of 0 gives
     * null, and any other flag consumes the next int as the id: flags 1 then 42 give 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ccNumber)
        parcel.writeString(docType)
        parcel.writeString(email)
        parcel.writeString(paymentMethod)
        parcel.writeString(paymentPlatform)
        parcel.writeString(placementsNumber)
        parcel.writeString(placementsType)
        // A presence flag (1) precedes the purchase id; a null id is written as a single 0
        parcel.writeInt(purchaseId?.let {
            parcel.writeInt(1)
            purchaseId }
                ?: 0)
        parcel.writeString(receipt)
        parcel.writeString(status)
        parcel.writeString(failOnYapo)
        parcel.writeString(totalPrice)
    }

    /**
     * 0 means no field carries file descriptors or other special parcel contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR. createFromParcel delegates to the
     * parcel constructor, and newArray returns null-filled slots of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<DetailResponse> {
        override fun createFromParcel(parcel: Parcel): DetailResponse {
            return DetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<DetailResponse?> {
            return arrayOfNulls(size)
        }
    }

}
