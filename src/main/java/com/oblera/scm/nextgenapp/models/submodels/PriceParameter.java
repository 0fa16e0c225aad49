/*
 * Models a price with an optional currency, a label and a nested older price, read from and
 * written to JSON and Parcels.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.deserializers.StringPriceDeserializer;
import com.oblera.scm.nextgenapp.models.deserializers.StringPriceSerializer;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

/**
 * Null fields are left out when serializing, so a price with no old price has no old_price key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PriceParameter implements DataModel {

    /**
     * The value is held as a string but passes through StringPriceDeserializer and
     * StringPriceSerializer on its way in and out of JSON.
     */
    @JsonProperty(required = true, value = "price_value")
    @JsonDeserialize(using = StringPriceDeserializer.class)
    @JsonSerialize(using = StringPriceSerializer.class)
    public String priceValue;

    @JsonProperty(required = false, value = "currency")
    public String currency;

    @JsonProperty(required = false, value = "label")
    public String priceLabel;

    /**
     * Same type, nested one level per older price; each level is serialized and parcelled
     * recursively.
     */
    @JsonProperty(required = false, value = "old_price")
    public PriceParameter oldPrice;

    public PriceParameter() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // oldPrice sits between the label and the value in the Parcel; the private constructor
        // reads it back with PriceParameter.class at that exact position.
        new ParcelWriter(dest, flags)
                .writeString(currency)
                .writeString(priceLabel)
                .writeParcelable(oldPrice)
                .writeString(priceValue);
    }

    private PriceParameter(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        currency = reader.readString();
        priceLabel = reader.readString();
        oldPrice = reader.readParcelable(PriceParameter.class);
        priceValue = reader.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<PriceParameter> CREATOR = new Parcelable.Creator<PriceParameter>() {
        @Override public PriceParameter createFromParcel(Parcel in) {
            return new PriceParameter(in);
        }

        @Override public PriceParameter[] newArray(int size) {
            return new PriceParameter[size];
        }
    };
}
