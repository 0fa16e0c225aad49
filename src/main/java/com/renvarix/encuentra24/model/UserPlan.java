/*
 * Holds one immutable plan offer read from JSON. Its fee is kept as a nullable Double so that a
 * missing fee can be told apart from zero. Two formatting methods turn the fee into display text
 * in the CLP price format, and isFree treats a missing fee like a zero fee. The plan can be passed
 * on as a Parcelable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.StaticResources;

import org.json.JSONObject;

import resources.ResourceStrings;

public class UserPlan implements Parcelable {
    private final String description;
    private final String plan;
    private final Double fee;
    private final String name;

    public String getDescription() {
        return description;
    }

    public Double getFee() {
        return fee;
    }

    public String getFeeWithCurrency() {
        StringBuilder result = new StringBuilder();
        // A null or zero fee shows the "free" text. Any other amount is "$" followed by the amount in the
        // CLP price format.
        if (getFee() == null || getFee() == 0)
            result.append(ResourceStrings.getString(R.string.TR_GRATIS));
        else {
            result.append("$");
            result.append(StaticResources.getInstance().getPriceFormat("CLP").format(getFee()));
        }
        return result.toString();
    }

    /**
     * Unlike getFeeWithCurrency, a null fee gives an empty string here; only an explicit zero
     * shows the free text.
     */
    public String getFeeWithCurrencyShort() {
        if (getFee() != null) {
            StringBuilder result = new StringBuilder();
            if (getFee() == 0)
                result.append(ResourceStrings.getString(R.string.TR_GRATIS));
            else {
                result.append("$");
                result.append(StaticResources.getInstance().getPriceFormat("CLP").format(getFee()));
            }
            return result.toString();
        } else
            return "";
    }

    public String getName() {
        return name;
    }

    public String getPlan() {
        return plan;
    }

    /**
     * True when the fee is null or exactly 0.0.
     */
    public boolean isFree() {
        return (getFee() == null || getFee().equals(0.0));
    }

    public UserPlan(JSONObject planObject) {
        this.description = planObject.optString("descr");
        this.plan = planObject.optString("plan");
        // optDouble yields NaN, not null, when "fee" is missing or not numeric; that is stored as null.
        double feeValue = planObject.optDouble("fee");
        this.fee = Double.isNaN(feeValue) ? null : feeValue;
        this.name = planObject.optString("name");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order the Parcel constructor reads them back.
        dest.writeString(this.description);
        dest.writeString(this.plan);
        // writeValue stores a type marker with the Double, and readValue uses it, so a null fee
        // survives the round trip as null.
        dest.writeValue(this.fee);
        dest.writeString(this.name);
    }

    private UserPlan(Parcel in) {
        this.description = in.readString();
        this.plan = in.readString();
        this.fee = (Double) in.readValue(Double.class.getClassLoader());
        this.name = in.readString();
    }

    public static final Parcelable.Creator<UserPlan> CREATOR = new Parcelable.Creator<UserPlan>() {
        @Override
        public UserPlan createFromParcel(Parcel source) {
            return new UserPlan(source);
        }

        @Override
        public UserPlan[] newArray(int size) {
            return new UserPlan[size];
        }
    };
}
