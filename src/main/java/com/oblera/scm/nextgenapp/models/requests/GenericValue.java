/*
 * Pairs a code with a label, as used for an ad's category and type, serialized under "code" and
 * "label" with only null fields omitted. The Parcel form stores label first and then code, and the
 * private Parcel constructor reads them back in that order.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class GenericValue implements DataModel {

    @JsonProperty("label")
    public String label;

    @JsonProperty("code")
    public String code;

    private static final String EMPTY = "";

    /**
     * Delegates with EMPTY for both, so a default instance has non-null code and label, and
     * NON_NULL inclusion keeps both in the JSON.
     */
    public GenericValue() {
        this(EMPTY, EMPTY);
    }

    /**
     * Parameters are code then label, the reverse of the parcel order.
     */
    public GenericValue(String code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeString(label)
                .writeString(code);
    }

    private GenericValue(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        label = reader.readString();
        code = reader.readString();
    }

    public static Parcelable.Creator<GenericValue> CREATOR = new Creator<GenericValue>() {
        @Override
        public GenericValue createFromParcel(Parcel source) {
            return new GenericValue(source);
        }

        @Override
        public GenericValue[] newArray(int size) {
            return new GenericValue[size];
        }
    };
}
