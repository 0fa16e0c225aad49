/*
 * Builds the location entry of an insert request from a region and an optional commune: the region
 * supplies code, key and label, and the commune, when given, becomes the single element of a
 * nested list. The object is serialized under JSON names and parcelled with matching write and
 * read order.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LocationRequest implements Parcelable {

    @JsonProperty("code")
    private String code;
    @JsonProperty("key")
    private String key;
    @JsonProperty("label")
    private String label;
    @JsonProperty("locations")
    private List<CommuneModel> locationList;

    /**
     * The region must be non-null because its getters are called directly; a null commune gives an
     * empty list, which NON_NULL still sends as an empty locations array.
     */
    public LocationRequest(RegionModel region, CommuneModel commune) {
        this.code = region.getCode();
        this.key = region.getKey();
        this.label = region.getLabel();
        this.locationList = new ArrayList<>();
        if (commune != null) {
            this.locationList.add(commune);
        }
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public List<CommuneModel> getLocationList() {
        return locationList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.key);
        dest.writeString(this.label);
        // Communes are written with writeTypedList and read back through CommuneModel.CREATOR, so
        // the element type must stay a Parcelable with that creator.
        dest.writeTypedList(this.locationList);
    }

    protected LocationRequest(Parcel in) {
        this.code = in.readString();
        this.key = in.readString();
        this.label = in.readString();
        this.locationList = in.createTypedArrayList(CommuneModel.CREATOR);
    }

    public static final Creator<LocationRequest> CREATOR = new Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(Parcel source) {
            return new LocationRequest(source);
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };
}
