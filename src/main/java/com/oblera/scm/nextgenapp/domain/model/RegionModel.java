/*
 * Holds one region's label, code and key, plus its communes as a list and a separately stored
 * count, as a Parcelable. Fields go to a Parcel in declaration order, and the private parcel
 * constructor reads them back in that order, rebuilding the communes through CommuneModel.CREATOR.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RegionModel implements Parcelable {

    private String label;
    private String code;
    private String key;
    /**
     * Set independently of communeList; nothing here keeps it equal to the list's size.
     */
    private int communeCount;
    private List<CommuneModel> communeList;

    public RegionModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.code);
        dest.writeString(this.key);
        dest.writeInt(this.communeCount);
        // writeTypedList writes a null list as length -1, and createTypedArrayList turns that back
        // into null, so a null list stays null after the round trip.
        dest.writeTypedList(this.communeList);
    }

    private RegionModel(Parcel in) {
        this.label = in.readString();
        this.code = in.readString();
        this.key = in.readString();
        this.communeCount = in.readInt();
        this.communeList = in.createTypedArrayList(CommuneModel.CREATOR);
    }

    public static final Creator<RegionModel> CREATOR = new Creator<RegionModel>() {
        @Override
        public RegionModel createFromParcel(Parcel in) {
            return new RegionModel(in);
        }

        @Override
        public RegionModel[] newArray(int size) {
            return new RegionModel[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCommuneCount() {
        return communeCount;
    }

    public void setCommuneCount(int communeCount) {
        this.communeCount = communeCount;
    }

    public List<CommuneModel> getCommuneList() {
        return communeList;
    }

    public void setCommuneList(List<CommuneModel> communeList) {
        this.communeList = communeList;
    }
}
