/*
 * Holds a buyer's contact message (platform, device, name, email, phone, subject and message text)
 * as JSON properties and as a Parcelable. Writing calls Parcel.writeString directly, while reading
 * goes through ParcelReader.readString, so the reader must consume exactly what Parcel.writeString
 * produced. Both sides use the same seven-field order.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;

/**
 * This class has no no-argument constructor, so Jackson cannot build it from JSON without further
 * configuration.
 */
public class BuyerModel implements DataModel {

    @JsonProperty("platform")
    public String platform;
    @JsonProperty("device")
    public String device;
    @JsonProperty("name")
    public String name;
    @JsonProperty("email")
    public String email;
    @JsonProperty("phone")
    public String phone;
    @JsonProperty("subject")
    public String subject;
    @JsonProperty("message")
    public String message;

    /**
     * Every value is stored as given, and null is kept as null.
     */
    public BuyerModel(String platform, String device, String name, String email, String phone,
                      String subject, String message) {
        this.platform = platform;
        this.device = device;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.subject = subject;
        this.message = message;
    }

    /**
     * This parcel constructor is public, unlike those of the other models, so code can also build
     * a BuyerModel directly from a Parcel positioned at the first of the seven strings.
     */
    public BuyerModel(Parcel parcel) {
        ParcelReader parcelReader = new ParcelReader(parcel);
        platform = parcelReader.readString();
        device = parcelReader.readString();
        name = parcelReader.readString();
        email = parcelReader.readString();
        phone = parcelReader.readString();
        subject = parcelReader.readString();
        message = parcelReader.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(device);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(subject);
        dest.writeString(message);
    }

    /**
     * Each createFromParcel call builds a new BuyerModel; newArray only allocates an empty array
     * of the given size.
     */
    public static Parcelable.Creator<BuyerModel> CREATOR
        = new Parcelable.Creator<BuyerModel>() {
        public BuyerModel createFromParcel(Parcel parcel) {
            return new BuyerModel(parcel);
        }

        public BuyerModel[] newArray(int i) {
            return new BuyerModel[i];
        }
    };
}
