/*
 * Holds a category code and label for the insert request, serialized to JSON and parcelled in
 * label-then-code order. Null fields are left out of the JSON.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CategoryRequest implements Parcelable {

    private static final String EMPTY = "";

    @JsonProperty("label")
    public String label;
    @JsonProperty("code")
    public String code;

    /**
     * Defaults both fields to the empty string, which NON_NULL inclusion still sends in the JSON.
     */
    public CategoryRequest() {
        this(EMPTY, EMPTY);
    }

    /**
     * Arguments come code first and label second, the opposite of the parcel order, so call sites
     * must not swap them.
     */
    public CategoryRequest(String code, String label) {
        this.code = code;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.code);
    }

    protected CategoryRequest(Parcel in) {
        this.label = in.readString();
        this.code = in.readString();
    }

    public static final Creator<CategoryRequest> CREATOR = new Creator<CategoryRequest>() {
        @Override
        public CategoryRequest createFromParcel(Parcel source) {
            return new CategoryRequest(source);
        }

        @Override
        public CategoryRequest[] newArray(int size) {
            return new CategoryRequest[size];
        }
    };
}
