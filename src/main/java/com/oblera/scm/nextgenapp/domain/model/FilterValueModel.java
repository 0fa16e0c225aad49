/*
 * Holds two parallel string lists, keys and values, meant to line up index by index, and passes
 * them through a Parcel in that order. isValid and isEmpty check the pairing, while getKey and
 * getCode read the last entry of each list.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FilterValueModel implements Parcelable {

    private List<String> keyList;
    private List<String> valueList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.keyList);
        dest.writeStringList(this.valueList);
    }

    public FilterValueModel() {
    }

    private FilterValueModel(Parcel in) {
        this.keyList = in.createStringArrayList();
        this.valueList = in.createStringArrayList();
    }

    public void setKeyList(List<String> keyList) {
        this.keyList = keyList;
    }

    public void setValueList(List<String> valueList) {
        this.valueList = valueList;
    }

    public boolean isEmpty() {
        // An unpaired or null list counts as empty, so callers need not call isValid first.
        return !isValid() || keyList.size() == 0;
    }

    public boolean isValid() {
        return keyList != null && valueList != null && keyList.size() == valueList.size();
    }

    public String getCode() {
        // Reads the last element: values [x, y] gives y. An empty non-null list throws
        // IndexOutOfBoundsException, so check isEmpty first.
        return valueList == null ? null : valueList.get(valueList.size() - 1);
    }

    public String getKey() {
        return keyList == null ? null : keyList.get(keyList.size() - 1);
    }

    public static final Creator<FilterValueModel> CREATOR = new Creator<FilterValueModel>() {
        @Override
        public FilterValueModel createFromParcel(Parcel source) {
            return new FilterValueModel(source);
        }

        @Override
        public FilterValueModel[] newArray(int size) {
            return new FilterValueModel[size];
        }
    };
}
