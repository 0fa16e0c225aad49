/*
 * Carries one cause of an error response as five strings read from JSON: a required code plus an
 * optional label, object, field and suggestion. It round-trips through Android parcels with the
 * fields in a fixed order.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class ErrorCause implements DataModel {

    @JsonProperty(value = "code", required = true)
    public String code;

    @JsonProperty(value = "label", required = false)
    public String label;

    @JsonProperty(value = "object", required = false)
    public String object;

    @JsonProperty(value = "field", required = false)
    public String field;

    @JsonProperty(value = "suggestion", required = false)
    public String suggestion;

    /**
     * Left for JSON binding, and all fields start null.
     */
    public ErrorCause() {}

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel constructor reads these strings back in exactly this order. Since all five
        // are strings, an order mismatch would silently swap values instead of failing.
        new ParcelWriter(parcel, flags)
                .writeString(code)
                .writeString(label)
                .writeString(object)
                .writeString(field)
                .writeString(suggestion);
    }

    private ErrorCause(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        code = reader.readString();
        label = reader.readString();
        object = reader.readString();
        field = reader.readString();
        suggestion = reader.readString();
    }

    public static Parcelable.Creator<ErrorCause> CREATOR
            = new Parcelable.Creator<ErrorCause>() {
        public ErrorCause createFromParcel(Parcel in) {
            return new ErrorCause(in);
        }

        public ErrorCause[] newArray(int size) {
            return new ErrorCause[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
