/*
 * Carries a list of filter keys and a map of string conditions between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: the key list,
 * then the condition count, then each key followed by its value. The no-arg constructor leaves
 * both fields null, and the two-argument one stores the given references without copying.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterSettingsModel implements Parcelable {

    private List<String> filterKeys;
    private Map<String, String> conditions;

    public FilterSettingsModel() {

    }

    public FilterSettingsModel(List<String> filterKeys, Map<String, String> conditions) {
        this.filterKeys = filterKeys;
        this.conditions = conditions;
    }

    public List<String> getFilterKeys() {
        return filterKeys;
    }

    public void setFilterKeys(List<String> filterKeys) {
        this.filterKeys = filterKeys;
    }

    public Map<String, String> getConditions() {
        return conditions;
    }

    public void setConditions(Map<String, String> conditions) {
        this.conditions = conditions;
    }

    @Override
    public String toString() {
        return "FilterSettingsModel{" +
                "filterKeys=" + filterKeys +
                ", conditions=" + conditions +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeStringList records a null list as -1, which createStringArrayList reads back as
        // null.
        dest.writeStringList(this.filterKeys);
        // A null conditions map (the no-arg constructor leaves it null) is written as a count
        // of -1 and comes back as null.
        dest.writeInt(this.conditions == null ? -1 : this.conditions.size());
        if (this.conditions != null) {
            for (Map.Entry<String, String> entry : this.conditions.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        }
    }

    protected FilterSettingsModel(Parcel in) {
        this.filterKeys = in.createStringArrayList();
        int conditionsSize = in.readInt();
        // A count of 0 restores an empty HashMap. Whatever map type was written, a HashMap comes
        // back, so insertion order is not kept.
        this.conditions = conditionsSize < 0 ? null : new HashMap<String, String>(conditionsSize);
        // A negative count skips this loop. Example: {a=1, b=2} was written as 2, a, 1, b, 2, so
        // two passes each read a key, then a value.
        for (int i = 0; i < conditionsSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.conditions.put(key, value);
        }
    }

    public static final Parcelable.Creator<FilterSettingsModel> CREATOR = new Parcelable.Creator<FilterSettingsModel>() {
        @Override
        public FilterSettingsModel createFromParcel(Parcel source) {
            return new FilterSettingsModel(source);
        }

        @Override
        public FilterSettingsModel[] newArray(int size) {
            return new FilterSettingsModel[size];
        }
    };
}
