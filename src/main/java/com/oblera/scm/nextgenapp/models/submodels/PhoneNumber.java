/*
 * Holds a phone number with its label and an SMS flag, filled from JSON or a Parcel, and can put
 * the configured phone prefix in front of the number.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.deserializers.BooleanDeserializer;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class PhoneNumber implements DataModel {
    @JsonProperty(value = "value")
    public String value;

    /**
     * Parsed by BooleanDeserializer, and true when the JSON has no sms field.
     */
    @JsonProperty(value = "sms")
    @JsonDeserialize(using = BooleanDeserializer.class)
    public Boolean sms = true;

    @JsonProperty(value = "label")
    public String label;

    public PhoneNumber() {}

    @JsonIgnore
    public String getPhoneWithPrefix() {
        String res = this.value;

        // Numbers that already start with '+' are returned unchanged; otherwise the configured
        // prefix goes in front, so with prefix P the value 912345 becomes P912345. A null value
        // stays null.
        if (res != null && !res.startsWith("+"))
            res = ConfigContainer.getConfig().getPhonePrefix() + this.value;

        return res;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order label, value, sms must match the private Parcel constructor.
        new ParcelWriter(dest, flags).writeString(label).writeString(value).writeBoolean(sms);
    }

    private PhoneNumber(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        label = reader.readString();
        value = reader.readString();
        sms = reader.readBoolean();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<PhoneNumber> CREATOR =
            new Parcelable.Creator<PhoneNumber>() {
                public PhoneNumber createFromParcel(Parcel in) {
                    return new PhoneNumber(in);
                }

                public PhoneNumber[] newArray(int size) {
                    return new PhoneNumber[size];
                }
            };
}
