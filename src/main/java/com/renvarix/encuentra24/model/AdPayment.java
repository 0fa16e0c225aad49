/*
 * Holds one payment entry read from JSON, made of an id, a name and an amount, and can be
 * parceled.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AdPayment implements Parcelable {
    private final String id;
    private final String name;
    private final Double amount;

    public AdPayment(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        // optDouble gives NaN, not null, when "amount" is missing.
        amount = json.optDouble("amount");
    }

    public Double getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes id, name, then amount; the private Parcel constructor must read them in this
        // order. writeValue lets a null amount make the round trip.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.amount);
    }

    private AdPayment(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.amount = (Double) in.readValue(Double.class.getClassLoader());
    }

    private static final Parcelable.Creator<AdPayment> CREATOR = new Parcelable.Creator<AdPayment>() {
        @Override
        public AdPayment createFromParcel(Parcel source) {
            return new AdPayment(source);
        }

        @Override
        public AdPayment[] newArray(int size) {
            return new AdPayment[size];
        }
    };
}
