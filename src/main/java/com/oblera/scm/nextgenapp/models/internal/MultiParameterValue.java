/*
 * Holds a parameter with several string values and treats them as an unordered collection. JSON
 * output carries a sorted copy under "value" through getSortedValue, while getValue, toParameter
 * and toTagString use the list in stored order. equals compares elements as a multiset and
 * hashCode sums element hashes, so element order changes neither. Parcel writing and reading go
 * through writeList and readList.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MultiParameterValue implements ParameterValue<List<String>>, Parcelable{

    /**
     * Hidden from Jackson; serialization goes through getSortedValue and deserialization through
     * setValue, both under "value".
     */
    @JsonIgnore
    private List<String> value;

    public MultiParameterValue(List<String> value) {
        this.value = value;
    }

    public MultiParameterValue(){

    }

    @JsonProperty("value")
    public List<String> getSortedValue() {

        if (value != null) {
            List<String> sortedList = new ArrayList<>();
            sortedList.addAll(this.value);
            Collections.sort(sortedList);
            return sortedList;
        } else {
            return null;
        }
    }

    @JsonIgnore
    @Override
    public List<String> getValue() {
        return this.value;
    }

    @JsonProperty("value")
    @Override
    public void setValue(List<String> value) {
        this.value = value;
    }

    @Override
    public List<String> toParameter() {
        // Returns the stored list itself, not a copy, so a caller that changes the result changes
        // this value.
        return value;
    }

    @Override
    public ParameterValue clone() {
        // Clones the list so adding or removing items on one object leaves the other's list
        // unchanged; the strings are shared.
        return new MultiParameterValue(this.value != null ? (ArrayList<String>)((ArrayList<String>)this.value).clone() : null);
    }

    @Override
    public String toTagString() {
        StringBuilder str = new StringBuilder();
        boolean isFirst = true;
        // Joins items with commas and no spaces, so ["a","b"] gives "a,b" and an empty list gives
        // "".
        for (String item : getValue()) {
            if (!isFirst) {
                str.append(",");
            } else {
                isFirst = false;
            }
            str.append(item);
        }
        return str.toString();
    }

    @JsonIgnore
    @Override
    public int getType() {
        return 2;
    }

    @JsonIgnore
    @Override
    public boolean isEmpty() {
        return (this.value == null || this.value.size() == 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.value);
    }

    public static Creator<MultiParameterValue> CREATOR = new Creator<MultiParameterValue>() {

        @Override
        public MultiParameterValue createFromParcel(Parcel source) {
            return new MultiParameterValue(source);
        }

        @Override
        public MultiParameterValue[] newArray(int size) {
            return new MultiParameterValue[size];
        }
    };

    private MultiParameterValue(Parcel in) {
        this.value = new ArrayList<>();
        // Starts from a new list that readList fills, so the restored value is never null.
        in.readList(this.value, String.class.getClassLoader());
    }

    /**
     * A multi parameter value is the same if has the same elements
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        if (o instanceof MultiParameterValue) {

            MultiParameterValue thisParamValue = (MultiParameterValue) o;

            List<String> thisValue = this.value;
            List<String> paramValue = thisParamValue.value;

            // Null lists are compared as empty, so a null value equals an empty list.
            List<String> thisValueAux = (thisValue != null) ? thisValue : new ArrayList<String>();
            List<String> valueAux = (paramValue != null) ? paramValue : new ArrayList<String>();

            if (thisValueAux.size() != valueAux.size()) {
                return false;
            }
            // Removes each of the other list's items from a copy of this one, one occurrence per
            // remove, so duplicates must match in count: [a,a,b] equals [b,a,a] but not [a,b,b].
            List<String> remaining = new ArrayList<>(thisValueAux);
            for (String item : valueAux) {
                if (!remaining.remove(item)) {
                    return false;
                }
            }
            return remaining.isEmpty();

        }

        return false;
    }

    @Override
    public int hashCode() {
        // Summing ignores order, as equals does; a null or empty list hashes to 0 and a non-empty
        // one to 1 plus its element hashes, so null and empty also agree in hash.
        int sum = 1;
        if (value != null && !value.isEmpty()) {
            for (String s : value) {
                sum += (s != null) ? s.hashCode() : 0;
            }
        } else {
            sum = 0;
        }
        return sum;
    }

    @Override
    public String toString() {
        return Arrays.toString(value != null ? value.toArray() : null);
    }
}
