/*
 * Pairs a parameter's definition with its current value and an optional error message so the three
 * travel together through a Parcel. Every getter and setter is hidden from Jackson. writeToParcel
 * and the Parcel constructor must keep the same field order: definition, value, then error
 * message.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;

public class ParameterState implements DataModel{

    private FilterParamMapEntity definition;
    /**
     * May hold any ParameterValue implementation, such as the single, dual or multi values; it is
     * parcelled with writeParcelable, which records its concrete class.
     */
    private ParameterValue values;

    private String errorMessage;

    public ParameterState(FilterParamMapEntity definition, ParameterValue values) {
        this.definition = definition;
        this.values = values;
    }

    /**
     * Leaves definition, values and errorMessage null.
     */
    public ParameterState() {}

    @JsonIgnore
    public FilterParamMapEntity getDefinition() {
        return definition;
    }

    @JsonIgnore
    public ParameterValue getValues() {
        return values;
    }

    @JsonIgnore
    public void setValues(ParameterValue values) {
        this.values = values;
    }

    @JsonIgnore
    public String getErrorMessage() {
        return errorMessage;
    }

    @JsonIgnore
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.definition, flags);
        dest.writeParcelable(this.values, flags);
        dest.writeString( this.errorMessage );
    }

    public static Parcelable.Creator<ParameterState> CREATOR = new Parcelable.Creator<ParameterState>() {

        @Override
        public ParameterState createFromParcel(Parcel parcel) {
            return new ParameterState(parcel);
        }

        @Override
        public ParameterState[] newArray(int size) {
            return new ParameterState[size];
        }
    };

    private ParameterState(Parcel in) {
        this.definition = in.readParcelable(FilterParamMapEntity.class.getClassLoader());
        // readParcelable uses the class name recorded by writeParcelable to find the concrete
        // value's CREATOR, loading it through the ParameterValue class loader.
        this.values = in.readParcelable(ParameterValue.class.getClassLoader());
        this.errorMessage = in.readString();
    }

}
