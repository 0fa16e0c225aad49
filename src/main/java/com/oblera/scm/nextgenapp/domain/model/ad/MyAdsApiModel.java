/*
 * Holds a list of PrivateAd objects and a string-to-integer counter map, filled by Jackson from
 * the "private_ads" and "counter_map" JSON keys, and carries both across an Android Parcel.
 * writeToParcel writes the list and then the map through ParcelWriter. The private Parcel
 * constructor reads them back through ParcelReader in that same order, so the two sides must
 * always change together.
 */
package com.oblera.scm.nextgenapp.domain.model.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;
import java.util.Map;

public class MyAdsApiModel implements DataModel {
    @JsonProperty("private_ads")
    public List<PrivateAd> ads;

    /**
     * Marked not required, so a response without "counter_map" still deserializes and leaves this
     * field null.
     */
    public @JsonProperty(required = false, value = "counter_map") Map<String, Integer> counters;

    public MyAdsApiModel() {
    }

    public static Parcelable.Creator<MyAdsApiModel> CREATOR = new Parcelable.Creator<MyAdsApiModel>() {

        public MyAdsApiModel createFromParcel(Parcel source) {
            return new MyAdsApiModel(source);
        }

        public MyAdsApiModel[] newArray(int size) {
            return new MyAdsApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeParcelableList(ads)
                .writeIntMap(counters);
    }

    private MyAdsApiModel(Parcel source) {
        ParcelReader reader = new ParcelReader(source);
        ads = reader.readParcelableList(PrivateAd.CREATOR);
        counters = reader.readIntMap();
    }
}
