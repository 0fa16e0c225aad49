/*
 * Holds an ad's id, subject and payment-delivery flag, filled from JSON and carried through
 * Parcels, with writeToParcel and the Parcel constructor keeping the same field order.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class InsertAdReplyAd implements DataModel, Parcelable {
    @JsonProperty(value = "ad_id")
    public String adId;

    @JsonProperty(value = "subject")
    public String subject;

    /**
     * Stays false when the JSON has no payment_delivery field.
     */
    @JsonProperty(value = "payment_delivery")
    public Boolean paymentEnabled = false;

    public InsertAdReplyAd() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order adId, subject, paymentEnabled must match the reads in the private Parcel
        // constructor; a mismatch would shift every later field.
        new ParcelWriter(dest, flags).writeString(adId).writeString(subject)
                .writeBoolean(paymentEnabled);
    }

    private InsertAdReplyAd(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        adId = reader.readString();
        subject = reader.readString();
        paymentEnabled = reader.readBoolean();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<InsertAdReplyAd> CREATOR =
            new Parcelable.Creator<InsertAdReplyAd>() {
                public InsertAdReplyAd createFromParcel(Parcel in) {
                    return new InsertAdReplyAd(in);
                }

                public InsertAdReplyAd[] newArray(int size) {
                    return new InsertAdReplyAd[size];
                }
            };
}
