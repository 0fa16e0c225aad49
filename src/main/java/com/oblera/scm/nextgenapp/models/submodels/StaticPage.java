/*
 * Describes a page entry with label, icon, url and id strings, each bound from the JSON property
 * of the same name, and moves it between Android components as a Parcelable. The four strings
 * travel in one fixed order: label, icon, url, id. The public no-argument constructor gives
 * Jackson an instance to fill, and CREATOR uses the private Parcel constructor.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class StaticPage implements DataModel {

    @JsonProperty(value = "label")
    public String label;

    @JsonProperty(value = "icon")
    public String icon;

    @JsonProperty(value = "url")
    public String url;

    @JsonProperty(value = "id")
    public String id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeString(label)
                .writeString(icon)
                .writeString(url)
                .writeString(id);
    }

    public StaticPage() {
    }

    private StaticPage(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        // Reads the four strings in the same order writeToParcel wrote them. A new field must go
        // at the same position in both.
        label = parcelReader.readString();
        icon = parcelReader.readString();
        url = parcelReader.readString();
        id = parcelReader.readString();
    }

    public static Parcelable.Creator<StaticPage> CREATOR
            = new Parcelable.Creator<StaticPage>() {
        @Override
        public StaticPage createFromParcel(Parcel source) {
            return new StaticPage(source);
        }

        @Override
        public StaticPage[] newArray(int size) {
            return new StaticPage[size];
        }
    };

}
