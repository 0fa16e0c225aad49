/*
 * Bundles the ad being drafted with an optional action and suggestion, taken from the "ad",
 * "action" and "suggestion" JSON properties, and carries them between Android components as a
 * Parcelable.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.InsertAdReplyAd;
import com.oblera.scm.nextgenapp.models.submodels.Suggestion;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class SaveAdDraftApiModel implements DataModel {

    @JsonProperty("action")
    public InsertAdActionApiModel action;
    @JsonProperty("suggestion")
    public Suggestion suggestion;
    /**
     * "ad" is the only property declared required; action and suggestion have no default and stay
     * null when absent.
     */
    @JsonProperty(value = "ad", required = true)
    public InsertAdReplyAd ad;

    public SaveAdDraftApiModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as ad, action, suggestion, which is not the field declaration order; the Parcel
        // constructor reads in this same order, so both must change together.
        new ParcelWriter(dest, flags)
                .writeParcelable(ad)
                .writeParcelable(action)
                .writeParcelable(suggestion);
    }

    private SaveAdDraftApiModel(Parcel source) {
        ParcelReader reader = new ParcelReader(source);
        ad = reader.readParcelable(InsertAdReplyAd.class);
        action = reader.readParcelable(InsertAdActionApiModel.class);
        suggestion = reader.readParcelable(Suggestion.class);
    }

    public static Parcelable.Creator<SaveAdDraftApiModel> CREATOR = new Parcelable.Creator<SaveAdDraftApiModel>() {
        @Override
        public SaveAdDraftApiModel createFromParcel(Parcel source) {
            return new SaveAdDraftApiModel(source);
        }

        @Override
        public SaveAdDraftApiModel[] newArray(int size) {
            return new SaveAdDraftApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
