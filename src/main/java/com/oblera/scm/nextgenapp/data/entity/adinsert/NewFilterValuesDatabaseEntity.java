/*
 * Holds a value source reference as a code and a list of string keys, read from JSON into private
 * fields that are exposed through getters and setters. It parcels the two fields in the same order
 * it reads them back. toString prints the keys joined by commas.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class NewFilterValuesDatabaseEntity implements Parcelable {

    @JsonProperty(value = "code")
    private String code;

    @JsonProperty(value = "keys")
    private List<String> keys;

    public NewFilterValuesDatabaseEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        // writeStringList and createStringArrayList keep a null keys list as null after a round
        // trip.
        dest.writeStringList(keys);
    }

    protected NewFilterValuesDatabaseEntity(Parcel in) {
        code = in.readString();
        keys = in.createStringArrayList();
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

    /**
     * A null keys list prints as an empty value, and keys ["a","b"] print as keys=a,b without
     * brackets.
     */
    @Override
    public String toString() {
        return "NewFilterValuesDatabaseEntity{" +
                "code='" + code + '\'' +
                ", keys=" + (getKeys() != null ? keyListToString(getKeys()) : "") +
                '}';
    }


    /**
     * Returns an empty string for a null list.
     */
    private String keyListToString(List<String> keyList) {
        String stringToReturn = "";

        if(keyList != null) {
            stringToReturn = TextUtils.join(",", keyList);
        }

        return stringToReturn;
    }

    public static final Creator<NewFilterValuesDatabaseEntity> CREATOR = new Creator<NewFilterValuesDatabaseEntity>() {
        @Override
        public NewFilterValuesDatabaseEntity createFromParcel(Parcel source) {
            return new NewFilterValuesDatabaseEntity(source);
        }

        @Override
        public NewFilterValuesDatabaseEntity[] newArray(int size) {
            return new NewFilterValuesDatabaseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
