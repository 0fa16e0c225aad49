/*
 * One parameter value of an ad: a code, an optional price value and an optional label.
 * AdDetailParameter keeps lists of these, builds them from plain codes through the String
 * constructor and copies them with clone. The Parcel order is code, label, price, which differs
 * from the field order but matches on both sides.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

/**
 * Parameter value object
 */
public class AdParameter implements DataModel {

    public static Parcelable.Creator<AdParameter> CREATOR = new Parcelable.Creator<AdParameter>() {
        @Override
        public AdParameter createFromParcel(Parcel in) {
            return new AdParameter(in);
        }

        @Override
        public AdParameter[] newArray(int size) {
            return new AdParameter[size];
        }
    };

    @JsonProperty(value = "code")
    public String parameterCode;

    @JsonProperty(value = "price_value", required = false)
    public String parameterPrice;

    /**
     * NON_NULL leaves label out of the JSON when it is null, as for entries built from a code
     * alone.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty(value = "label")
    public String parameterLabel;

    public AdParameter() {
    }

    /**
     * Sets only the code; label and price stay null.
     */
    public AdParameter(String parameterCode) {
        this.parameterCode = parameterCode;
    }

    /**
     * Copies all three strings into a new instance. It is protected but reachable from
     * AdDetailParameter in the same package.
     */
    @Override
    protected AdParameter clone() {
        AdParameter adDetails = new AdParameter();
        adDetails.parameterCode = parameterCode;
        adDetails.parameterLabel = parameterLabel;
        adDetails.parameterPrice = parameterPrice;
        return adDetails;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter writer = new ParcelWriter(dest, flags);
        writer.writeString(parameterCode)
            .writeString(parameterLabel)
            .writeString(parameterPrice);
    }

    /**
     * Reads code, label, price in the order writeToParcel writes them.
     */
    private AdParameter(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        this.parameterCode = reader.readString();
        this.parameterLabel = reader.readString();
        this.parameterPrice = reader.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
