/*
 * Holds the reply to an ad insertion: the created ad, the action applied to it and a suggestion.
 * It is parceled by writing the three nested objects in a fixed order and reading them back in the
 * same order, each as its own class.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.InsertAdReplyAd;
import com.oblera.scm.nextgenapp.models.submodels.Suggestion;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class InsertAdReplyApiModel implements DataModel {

    /**
     * The only field marked required in the JSON mapping, unlike action and suggestion.
     */
    @JsonProperty(required = true, value = "ad")
    public InsertAdReplyAd ad;

    @JsonProperty("action")
    public InsertAdActionApiModel action;

    @JsonProperty("suggestion")
    public Suggestion suggestion;

    public InsertAdReplyApiModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is ad, action, suggestion, and the parcel constructor must keep that order.
        new ParcelWriter(dest, flags)
                .writeParcelable(ad)
                .writeParcelable(action)
                .writeParcelable(suggestion);
    }

    private InsertAdReplyApiModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        // Each read names the class that was written at that position, so reordering these lines
        // would mismatch types.
        ad = parcelReader.readParcelable(InsertAdReplyAd.class);
        action = parcelReader.readParcelable(InsertAdActionApiModel.class);
        suggestion = parcelReader.readParcelable(Suggestion.class);
    }

    public static Parcelable.Creator<InsertAdReplyApiModel> CREATOR
            = new Parcelable.Creator<InsertAdReplyApiModel>() {

        @Override
        public InsertAdReplyApiModel createFromParcel(Parcel source) {
            return new InsertAdReplyApiModel(source);
        }

        @Override
        public InsertAdReplyApiModel[] newArray(int size) {
            return new InsertAdReplyApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
