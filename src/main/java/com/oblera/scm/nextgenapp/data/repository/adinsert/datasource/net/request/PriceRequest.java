/*
 * Wraps an integer price as the price_value JSON field, left out when null, and parcels it as a
 * Serializable BigInteger so values beyond long range survive the round trip.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.math.BigInteger;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PriceRequest implements Parcelable {

    @JsonProperty("price_value")
    private BigInteger price;

    public PriceRequest(BigInteger price) {
        this.price = price;
    }

    public BigInteger getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor casts the value it reads back to BigInteger, so the write must stay a
     * BigInteger for the two sides to match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(price);
    }

    protected PriceRequest(Parcel in) {
        price = (BigInteger) in.readSerializable();
    }

    public static final Creator<PriceRequest> CREATOR = new Creator<PriceRequest>() {
        @Override
        public PriceRequest createFromParcel(Parcel source) {
            return new PriceRequest(source);
        }

        @Override
        public PriceRequest[] newArray(int size) {
            return new PriceRequest[size];
        }
    };
}
