/*
 * Describes a resource to fetch ahead by path, an optional URL and an entity tag, and gives the
 * tag normalized for the configured API version.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class Prefetch implements DataModel {

    @JsonProperty("path")
    public String path;

    @JsonProperty(required = false, value = "url")
    public String url;

    /**
     * Stays an empty string when the JSON has no etag.
     */
    @JsonProperty(required = false, value = "etag")
    public String etag = "";

    public Prefetch() {}

    @JsonIgnore
    public String getNormalizedEtag() {
        // Passes the raw tag and the API version from the global configuration to
        // Utils.normalizeEtag, so the result can change with the configured API version.
        return Utils
                .normalizeEtag(etag, ConfigContainer.getConfig().getApiVersion());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order path, url, etag must match the private Parcel constructor.
        new ParcelWriter(dest, flags).writeString(path).writeString(url).writeString(etag);
    }

    public static Parcelable.Creator<Prefetch> CREATOR = new Parcelable.Creator<Prefetch>() {
        public Prefetch createFromParcel(Parcel in) {
            return new Prefetch(in);
        }

        public Prefetch[] newArray(int size) {
            return new Prefetch[size];
        }
    };

    private Prefetch(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        path = reader.readString();
        url = reader.readString();
        etag = reader.readString();
    }

}
