/*
 * Carries one price of a product and moves it between components as a Parcel; the constructor sets
 * the fields once and they are only read afterwards, since there are no setters.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product price: currency code, display label, price and value, parcelled in that order.
 */
public class PriceModel implements Parcelable {

    private String code;
    private String label;
    private int price;
    private int value;

    public PriceModel(String code, String label, int price, int value) {
        this.code = code;
        this.label = label;
        this.price = price;
        this.value = value;
    }

    /**
     * Reads two strings then two ints, the exact order writeToParcel writes them; swapping price
     * and value on one side alone would silently exchange the two numbers.
     */
    private PriceModel(Parcel in) {
        this.code = in.readString();
        this.label = in.readString();
        this.price = in.readInt();
        this.value = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(label);
        dest.writeInt(price);
        dest.writeInt(value);
    }

    /**
     * Android rebuilds parcelled prices through this creator, which ProductModel's Parcel
     * constructor also uses for its price list.
     */
    public static final Creator<PriceModel> CREATOR = new Creator<PriceModel>() {
        @Override
        public PriceModel createFromParcel(Parcel in) {
            return new PriceModel(in);
        }

        @Override
        public PriceModel[] newArray(int size) {
            return new PriceModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public int getPrice() {
        return price;
    }

    public int getValue() {
        return value;
    }
}
