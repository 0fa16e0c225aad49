/*
 * Wraps an AdRequest with two flags and a parameter etag, sent as "ad", "category_suggestion",
 * "commit" and "parameter_etag", with null or empty values left out under NON_EMPTY. writeToParcel
 * stores the nested ad, both booleans and the etag in that order, and the private Parcel
 * constructor reads them back the same way. The nested AdRequest writes and reads its own fields.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class InsertAdRequest implements DataModel {

    @JsonProperty("ad")
    public AdRequest ad;

    @JsonProperty("category_suggestion")
    public boolean categorySuggestion;

    @JsonProperty("commit")
    public boolean commit;

    @JsonProperty("parameter_etag")
    public String parameterETag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two booleans are adjacent, so swapping their order in only the writer or only the
        // reader would exchange their values without any error.
        new ParcelWriter(dest, flags)
                .writeParcelable(ad)
                .writeBoolean(categorySuggestion)
                .writeBoolean(commit)
                .writeString(parameterETag);
    }

    public InsertAdRequest() {
    }

    private InsertAdRequest(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        ad = reader.readParcelable(AdRequest.class);
        categorySuggestion = reader.readBoolean();
        commit = reader.readBoolean();
        parameterETag = reader.readString();
    }

    public static Parcelable.Creator<InsertAdRequest> CREATOR = new Creator<InsertAdRequest>() {
        @Override
        public InsertAdRequest createFromParcel(Parcel source) {
            return new InsertAdRequest(source);
        }

        @Override
        public InsertAdRequest[] newArray(int size) {
            return new InsertAdRequest[size];
        }
    };
}
