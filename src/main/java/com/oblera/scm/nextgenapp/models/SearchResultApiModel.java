/*
 * Holds one page of search results: listed ads, gallery and pole ads, proximity slices, counters,
 * a next-page token and a config etag. Jackson fills the fields from JSON, with sorting passed as
 * a string id and converted to and from SearchResultSortingType. The object then travels between
 * Android components as a Parcelable, where only some of the fields are written.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.ProximitySlice;
import com.oblera.scm.nextgenapp.models.types.SearchResultSortingType;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SearchResultApiModel implements DataModel {

    public static String NEW_COUNTER = "new";
    public static String ALL_COUNTER = "all";

    @JsonProperty(value = "gallery", required = false)
    public List<AdDetailsApiModel> gallery;

    @JsonProperty("pole_ads")
    public List<AdDetailsApiModel> poleads;

    /**
     * Not mapped directly; the "sorting" JSON property goes through the string getter and setter
     * below, and starts as DEFAULT_SORTING_TYPE when JSON carries no sorting.
     */
    @JsonIgnore
    public SearchResultSortingType sorting = SearchResultSortingType.DEFAULT_SORTING_TYPE;

    @JsonProperty(value = "advertisement", required = false)
    public boolean advertisement = true;

    @JsonProperty("proximity_slices")
    public List<ProximitySlice> proximitySlices;

    @JsonProperty("list_ads")
    public List<AdDetailsApiModel> ads;

    @JsonProperty("next_page")
    public String nextPage;

    @JsonProperty("counter_map")
    public Map<String, Integer> counters;

    @JsonProperty("config_etag")
    public String configEtag;

    @JsonIgnore
    public String getNormalizedConfigEtag() {
        // Passes configEtag and the API version of the current config to Utils.normalizeEtag; the
        // result of ConfigContainer.getConfig() is dereferenced, so a null config throws
        // NullPointerException.
        return Utils.normalizeEtag(configEtag, ConfigContainer.getConfig().getApiVersion());
    }

    public SearchResultApiModel() {
        // Starts with an empty list so the slices are non-null when JSON omits them; the Parcel
        // constructor does not run this and keeps the list read from the parcel.
        proximitySlices = new ArrayList<>();
    }

    private SearchResultApiModel(Parcel source) {
        // Reads in the exact order writeToParcel writes: sorting, ads, proximitySlices, nextPage,
        // counters, configEtag, advertisement. gallery and poleads are not in the parcel and stay
        // null here.
        ParcelReader reader = new ParcelReader(source);
        sorting = reader.readEnum(SearchResultSortingType.class);
        ads = reader.readParcelableList(AdDetailsApiModel.CREATOR);
        proximitySlices = reader.readParcelableList(ProximitySlice.CREATOR);
        nextPage = reader.readString();
        counters = reader.readIntMap();
        configEtag = reader.readString();
        advertisement = reader.readBoolean();
    }

    @JsonProperty("sorting")
    public String getSortingValueAsString() {
        return sorting.getId();
    }

    @JsonProperty("sorting")
    public void setSortingValueAsString(String value) {
        sorting = SearchResultSortingType.getType(value);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        new ParcelWriter(parcel, i)
                .writeEnum(sorting)
                .writeParcelableList(ads)
                .writeParcelableList(proximitySlices)
                .writeString(nextPage)
                .writeIntMap(counters)
                .writeString(configEtag)
                .writeBoolean(advertisement);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<SearchResultApiModel> CREATOR = new Parcelable.Creator<SearchResultApiModel>() {
        @Override
        public SearchResultApiModel createFromParcel(Parcel source) {
            return new SearchResultApiModel(source);
        }

        @Override
        public SearchResultApiModel[] newArray(int size) {
            return new SearchResultApiModel[size];
        }
    };
}
