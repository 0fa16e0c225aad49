/*
 * Wraps one string as a parameter value with type code 3. Jackson reads and writes it under
 * "value", and its Parcel form is that one string. Equality and hashing follow the string, with
 * null equal only to null.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.List;

public class SingleParameterValue implements ParameterValue<String> {

    private String value;

    public SingleParameterValue(String value){
        this.value = value;
    }

    public SingleParameterValue(SingleParameterValue singleParamValue) {

        // A null source gives a null value rather than failing.
        this.value = (singleParamValue != null) ? singleParamValue.getValue(): null;
    }

    public SingleParameterValue(){

    }

    @JsonProperty("value")
    @Override
    public String getValue() {
        return this.value;
    }

    @JsonProperty("value")
    @Override
    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public List<String> toParameter() {
        // Passes the single string to Utils.value to build the list form returned as the
        // parameter.
        return Utils.value(value);
    }

    @Override
    public ParameterValue clone() {
        return new SingleParameterValue(this.value);
    }

    @Override
    public String toTagString() {
        return value;
    }

    @JsonIgnore
    @Override
    public int getType() {
        return 3;
    }

    @JsonIgnore
    @Override
    public boolean isEmpty() {
        // Null and "" both count as empty, even though equals treats them as different values.
        return TextUtils.isEmpty(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
    }

    public static Parcelable.Creator<SingleParameterValue> CREATOR = new Parcelable.Creator<SingleParameterValue>() {

        @Override
        public SingleParameterValue createFromParcel(Parcel source) {
            return new SingleParameterValue(source);
        }

        @Override
        public SingleParameterValue[] newArray(int size) {
            return new SingleParameterValue[size];
        }
    };

    private SingleParameterValue(Parcel in) {
        this.value = in.readString();
    }

    @Override
    public String toString() {
        // Returns the raw value, so the result can be null.
        return value;
    }

    @Override
    public boolean equals(Object o) {

        if (o instanceof SingleParameterValue) {

            SingleParameterValue thisParamValue = (SingleParameterValue) o;

            String thisValue = this.value;
            String paramValue = thisParamValue.getValue();

            // Unlike DualParameterValue, null and "" are not treated as equal here.
            return (thisValue == null) ? (paramValue == null) : thisValue.equals(paramValue);

        }

        return false;
    }

    @Override
    public int hashCode() {
        return (value == null) ? 0 : value.hashCode();
    }
}
