/*
 * Holds an error response that also carries a requirement: a requirement_type string and a
 * requirement_info map of named string values, read from JSON and passed between Android
 * components as a Parcelable. Callers read the map through getRequirementField, passing a
 * RequirementField constant whose field holds the JSON key to look up.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.Map;

public class RequirementResponseApiModel extends ErrorResponseApiModel {

    @JsonProperty("requirement_info")
    protected Map<String, String> requirement_info;
    @JsonProperty("requirement_type")
    public String requirement_type;

    public enum RequirementCode {
        PASSWORD_REQUIRED
    }

    /**
     * Each constant carries the key looked up in requirement_info, e.g. EMAIL looks up "email".
     */
    public enum RequirementField {
        EMAIL("email"),
        ACCESS_TOKEN("access_token");

        public final String field;

        RequirementField(String field) {
            this.field = field;
        }
    }

    public RequirementResponseApiModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (map, type, then the inherited error) must match the reads in the Parcel
        // constructor below, or the fields come back shifted.
        new ParcelWriter(dest, flags)
                .writeStringMap(requirement_info)
                .writeString(requirement_type)
                .writeParcelable(error);
    }

    private RequirementResponseApiModel(Parcel source) {
        ParcelReader reader = new ParcelReader(source);

        this.requirement_info = reader.readStringMap();
        this.requirement_type = reader.readString();
        this.error = reader.readParcelable(ErrorDescription.class);
    }

    public static Parcelable.Creator<RequirementResponseApiModel> CREATOR = new Parcelable.Creator<RequirementResponseApiModel>() {
        @Override
        public RequirementResponseApiModel createFromParcel(Parcel source) {
            return new RequirementResponseApiModel(source);
        }

        @Override
        public RequirementResponseApiModel[] newArray(int size) {
            return new RequirementResponseApiModel[size];
        }
    };

    /**
     * Returns defValue when requirement_info is null, the key is absent or its value is null; e.g.
     * asking for ACCESS_TOKEN on a map holding only "email" returns defValue.
     */
    public String getRequirementField(RequirementField f, String defValue) {
        if (requirement_info != null) {
            if (requirement_info.get(f.field) != null) {
                return requirement_info.get(f.field);
            }
        }
        return defValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
