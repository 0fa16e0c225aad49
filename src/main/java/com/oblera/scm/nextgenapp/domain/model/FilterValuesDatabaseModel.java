/*
 * Pairs one code string with a list of keys and makes the pair Parcelable. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, code first, then keys; a null keys list
 * travels as -1 and comes back null. The no-arg constructor leaves both fields null for the
 * setters to fill.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterValuesDatabaseModel implements Parcelable{

    private String code;
    private List<String> keys;

    public FilterValuesDatabaseModel() {

    }

    public FilterValuesDatabaseModel(String code, List<String> keys) {
        this.code = code;
        this.keys = keys;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<String> getKeys() {
        return keys;
    }

    public void setKeys(List<String> keys) {
        this.keys = keys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeStringList(this.keys);
    }

    /**
     * Reached only through CREATOR when a Parcel is unpacked; changing the read order without the
     * write order mismatches the fields.
     */
    protected FilterValuesDatabaseModel(Parcel in) {
        this.code = in.readString();
        this.keys = in.createStringArrayList();
    }

    public static final Creator<FilterValuesDatabaseModel> CREATOR = new Creator<FilterValuesDatabaseModel>() {
        @Override
        public FilterValuesDatabaseModel createFromParcel(Parcel source) {
            return new FilterValuesDatabaseModel(source);
        }

        @Override
        public FilterValuesDatabaseModel[] newArray(int size) {
            return new FilterValuesDatabaseModel[size];
        }
    };
}
