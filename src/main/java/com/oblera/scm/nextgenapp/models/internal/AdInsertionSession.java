/*
 * Holds the draft of an ad being inserted: its text, location, category, per-parameter values and
 * image upload states. Jackson maps it through the named properties, and Android parcels it
 * through ParcelWriter and ParcelReader, which must visit the fields in the same order. Parameter
 * values are polymorphic, so both directions go through ParameterValue.CREATOR, while images use
 * MediaUploadState directly and keep their insertion order.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdInsertionSession implements DataModel, Parcelable {
    @JsonProperty("subject")
    public String subject;
    @JsonProperty("body")
    public String body;

    @JsonProperty("region")
    public RegionPathApiModel region;
    @JsonProperty("zipcode")
    public String zipCode;

    @JsonProperty("categoryId")
    public String categoryId;
    @JsonProperty("parameterValues")
    public Map<String, ParameterValue> parameterValues;

    @JsonProperty("imageList")
    public LinkedHashMap<String, MediaUploadState> imageList;

    @JsonProperty("cleanPrivateId")
    public String cleanPrivateId;

    /**
     * Empty constructor that leaves every field null, for callers such as Jackson that fill the
     * annotated properties afterwards.
     */
    public AdInsertionSession() {
    }

    public AdInsertionSession(String subject, String body, RegionPathApiModel region, String zipCode,
                              String categoryId, HashMap<String, ParameterValue> parameterValues,
                              LinkedHashMap<String, MediaUploadState> imageList, String cleanPrivateId, boolean isUpdate) {
        this.subject = subject;
        this.body = body;
        this.region = region;
        this.zipCode = zipCode;
        this.categoryId = categoryId;
        this.parameterValues = parameterValues;
        this.imageList = imageList;
        this.cleanPrivateId = cleanPrivateId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the private Parcel constructor, so a new field
        // must be added at the same position in both.
        new ParcelWriter(dest, flags)
                .writeString(this.subject)
                .writeString(this.body)
                .writeParcelable(this.region)
                .writeString(this.zipCode)
                .writeString(this.categoryId)
                .writeInheritedParcelableMap(this.parameterValues, ParameterValue.CREATOR)
                .writeParcelableMap(this.imageList)
                .writeString(this.cleanPrivateId);
    }

    private AdInsertionSession(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        this.subject = reader.readString();
        this.body = reader.readString();
        this.region = reader.readParcelable(RegionPathApiModel.class);
        this.zipCode = reader.readString();
        this.categoryId = reader.readString();
        // The map is rebuilt through ParameterValue.CREATOR, which maps each stored type code back
        // to a concrete class.
        this.parameterValues = reader.readInheritedParcelableMap(ParameterValue.CREATOR);
        this.imageList = reader.readParcelableLinkedMap(MediaUploadState.class);
        this.cleanPrivateId = reader.readString();
    }

    public static Creator<AdInsertionSession> CREATOR = new Creator<AdInsertionSession>() {
        @Override
        public AdInsertionSession createFromParcel(Parcel source) {
            return new AdInsertionSession(source);
        }

        @Override
        public AdInsertionSession[] newArray(int size) {
            return new AdInsertionSession[size];
        }
    };
}
