/*
 * Wraps an ad payload and two flags into the top-level JSON body of an ad insert request, and can
 * also travel as a Parcelable. The flags are primitive booleans, so NON_NULL inclusion never drops
 * them and they are always sent; only a null ad is left out.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AdInsertRequest implements DataModel {

    @JsonProperty("ad")
    private AdRequest ad;
    @JsonProperty("category_suggestion")
    private boolean categorySuggestion;
    @JsonProperty("commit")
    private boolean commit;

    public AdInsertRequest(AdRequest adRequest, boolean categorySuggestion, boolean commit) {
        this.ad = adRequest;
        this.categorySuggestion = categorySuggestion;
        this.commit = commit;
    }

    public AdRequest getAd() {
        return ad;
    }

    public boolean isCategorySuggestion() {
        return categorySuggestion;
    }

    public boolean isCommit() {
        return commit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean goes into the parcel as one byte, 1 for true and 0 for false; the Parcel
     * constructor reads any non-zero byte as true and must read in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ad, flags);
        dest.writeByte(this.categorySuggestion ? (byte) 1 : (byte) 0);
        dest.writeByte(this.commit ? (byte) 1 : (byte) 0);
    }

    protected AdInsertRequest(Parcel in) {
        this.ad = in.readParcelable(AdRequest.class.getClassLoader());
        this.categorySuggestion = in.readByte() != 0;
        this.commit = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild instances; it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AdInsertRequest> CREATOR = new Parcelable.Creator<AdInsertRequest>() {
        @Override
        public AdInsertRequest createFromParcel(Parcel source) {
            return new AdInsertRequest(source);
        }

        @Override
        public AdInsertRequest[] newArray(int size) {
            return new AdInsertRequest[size];
        }
    };
}
