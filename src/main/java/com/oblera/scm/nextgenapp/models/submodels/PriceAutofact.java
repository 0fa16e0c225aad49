/*
 * Holds a price value, currency and label as plain strings, filled from JSON, where all three are
 * required, and carried through Parcels.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class PriceAutofact implements DataModel {

    /**
     * Kept as the string received; no numeric parsing happens here.
     */
    @JsonProperty(required = true, value = "price_value")
    public String price_value;

    @JsonProperty(required = true, value = "currency")
    public String currency;

    @JsonProperty(required = true, value = "label")
    public String label;

    public PriceAutofact() {
    }

    public String getLabel() {
        return label;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes currency, label, then price_value, which is not the declaration order; the
        // private Parcel constructor must read the same sequence.
        new ParcelWriter(dest, flags)
                .writeString(currency)
                .writeString(label)
                .writeString(price_value);
    }

    private PriceAutofact(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        currency = reader.readString();
        label = reader.readString();
        price_value = reader.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<PriceAutofact> CREATOR = new Parcelable.Creator<PriceAutofact>() {
        @Override public PriceAutofact createFromParcel(Parcel in) {
            return new PriceAutofact(in);
        }

        @Override public PriceAutofact[] newArray(int size) {
            return new PriceAutofact[size];
        }
    };

}
