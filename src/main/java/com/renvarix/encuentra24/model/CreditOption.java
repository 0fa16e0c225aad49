/*
 * Holds one credit option read from JSON, with its amount kept as text, a numeric fee and an id,
 * and passes it between Android components as a Parcelable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model object representing a Credit option.
 *
 */
public class CreditOption implements Parcelable {

    public static final Creator<CreditOption> CREATOR = new Creator<CreditOption>() {
        @Override
        public CreditOption createFromParcel(Parcel in) {
            return new CreditOption(in);
        }

        @Override
        public CreditOption[] newArray(int size) {
            return new CreditOption[size];
        }
    };
    private String amount;
    private double fee;
    private String id;

    private CreditOption(Parcel in) {
        amount = in.readString();
        fee = in.readDouble();
        id = in.readString();
    }

    public String getAmount() {
        return amount;
    }

    public double getFee() {
        return fee;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order amount, fee, id must match the private Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(amount);
        dest.writeDouble(fee);
        dest.writeString(id);
    }

    /**
     * getString and getDouble throw JSONException when a key is missing or fee is not numeric, so
     * one bad entry aborts construction.
     */
    public CreditOption(JSONObject json) throws JSONException {
        amount = json.getString("amount");
        fee = json.getDouble("fee");
        id = json.getString("id");
    }
}
