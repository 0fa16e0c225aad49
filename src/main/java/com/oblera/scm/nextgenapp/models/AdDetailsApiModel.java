/*
 * Holds one ad's details from JSON: the ad, a label map and optional metadata. It exposes the ad
 * and the metadata through AdContainer. Only these three JSON-backed fields are parcelled, in the
 * order label map, ad, metadata. The gallery list and the pole-ad and gallery flags are set in
 * code, and after a parcel round trip they come back as null and false.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.interfaces.AdContainer;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.SPTMetaData;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdDetailsApiModel implements DataModel, AdContainer {
    @JsonProperty("labelmap")
    public Map<String, String> labelMap = new HashMap<String, String>();
    @JsonProperty("ad")
    public Ad ad;
    @JsonProperty(value = "spt_metadata", required = false)
    public SPTMetaData sptMetaData;
    /**
     * Excluded from JSON and from the parcel; it is filled only through setGallery(List).
     */
    @JsonIgnore
    private List<AdDetailsApiModel> gallery;
    private boolean poleAd;
    private boolean isGallery;

    public AdDetailsApiModel() {

    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getGallery.
     */
    public void setGallery(List<AdDetailsApiModel> gallery) {
        this.gallery = gallery;
    }

    public List<AdDetailsApiModel> getGallery() {
        return gallery;
    }

    public static Parcelable.Creator<AdDetailsApiModel> CREATOR
        = new Parcelable.Creator<AdDetailsApiModel>() {
        public AdDetailsApiModel createFromParcel(Parcel in) {
            return new AdDetailsApiModel(in);
        }

        public AdDetailsApiModel[] newArray(int size) {
            return new AdDetailsApiModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeStringMap(labelMap)
            .writeParcelable(ad)
            .writeParcelable(sptMetaData);
    }

    @Override
    @JsonIgnore
    public Ad getAd() {
        return this.ad;
    }

    @Override
    @JsonIgnore
    public SPTMetaData getSptMetaData() {
        return sptMetaData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the label map, ad and metadata in the same order that writeToParcel wrote them.
     */
    private AdDetailsApiModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        labelMap = parcelReader.readStringMap();
        ad = parcelReader.readParcelable(Ad.class);
        sptMetaData = parcelReader.readParcelable(SPTMetaData.class);
    }

    public void setPoleAd(boolean poleAd) {
        this.poleAd = poleAd;
    }

    public boolean isPoleAd() {
        return poleAd;
    }

    /**
     * Overloads setGallery: this boolean form sets the gallery flag, not the list.
     */
    public void setGallery(boolean isGallery) {
        this.isGallery = isGallery;
    }

    public boolean isGallery() {
        return isGallery;
    }
}
