/*
 * A labelled link of an ad, mapped from the JSON keys label and url and passed as a Parcel, with
 * label written and read before url.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AdLink implements DataModel {

    public static Parcelable.Creator<AdLink> CREATOR = new Parcelable.Creator<AdLink>() {
        @Override
        public AdLink createFromParcel(Parcel in) {
            return new AdLink(in);
        }

        @Override
        public AdLink[] newArray(int size) {
            return new AdLink[size];
        }
    };

    @JsonProperty(value = "label")
    public String label;

    @JsonProperty(value = "url")
    public String url;

    public AdLink() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter writer = new ParcelWriter(dest, flags);
        writer.writeString(label)
            .writeString(url);
    }

    /**
     * Only the CREATOR calls this; it reads label then url, matching writeToParcel.
     */
    private AdLink(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        this.label = reader.readString();
        this.url = reader.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
