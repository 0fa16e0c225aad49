/*
 * Holds the values chosen for one ad detail as a list of AdParameter entries, plus a flag that
 * tells a single value from a multiple one. Jackson fills it through the "single" and "multiple"
 * setters, code builds it from a ParameterValue, and AdDetailParameterSerializer writes the JSON.
 * getSingle and getMultiple read the same list, so a single value is a list of one entry.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.deserializers.AdDetailParameterSerializer;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

@JsonSerialize(using = AdDetailParameterSerializer.class)
public class AdDetailParameter implements DataModel {

    public static Parcelable.Creator<AdDetailParameter> CREATOR = new Parcelable.Creator<AdDetailParameter>() {
        @Override
        public AdDetailParameter createFromParcel(Parcel in) {
            return new AdDetailParameter(in);
        }

        @Override
        public AdDetailParameter[] newArray(int size) {
            return new AdDetailParameter[size];
        }
    };

    @JsonIgnore
    private List<AdParameter> adDetailsList;

    /**
     * True for a multiple value; it follows the last setter called, or the source type in the
     * ParameterValue constructor.
     */
    @JsonIgnore
    private boolean mIsMultiParameter = false;

    public AdDetailParameter() {
    }

    private AdDetailParameter(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        mIsMultiParameter = reader.readBoolean();
        adDetailsList = reader.readParcelableList(AdParameter.CREATOR);
    }

    /**
     * Expects toParameter() to return a List<String>. Each string becomes an AdParameter with only
     * its code set, e.g. ["a","b"] gives two entries with codes "a" and "b". A MultiParameterValue
     * source marks the result as multiple.
     */
    public AdDetailParameter(ParameterValue parameter) {
        parameter.toParameter();
        adDetailsList = new ArrayList<>();
        List<String> parameterValueList = (List<String>) parameter.toParameter();
        for (String parameterValue : parameterValueList) {
            adDetailsList.add(new AdParameter(parameterValue));
        }
        if (parameter instanceof MultiParameterValue) mIsMultiParameter = true;
    }

    @JsonIgnore
    public boolean isMultiParameter() {
        return mIsMultiParameter;
    }

    /**
     * Returns the first entry, or null when the list is null or empty.
     */
    @JsonGetter(value = "single")
    public final AdParameter getSingle() {
        if (adDetailsList == null || adDetailsList.isEmpty()) {
            return null;
        }
        return adDetailsList.get(0);
    }

    @JsonGetter(value = "multiple")
    public final List<AdParameter> getMultiple() {
        return adDetailsList;
    }

    /**
     * Both setters append instead of replacing, so calling both collects all entries in one list,
     * and the flag follows whichever setter ran last.
     */
    @JsonSetter(value = "single")
    public final void setSingle(AdParameter adDetail) {
        if (adDetailsList == null) {
            adDetailsList = new ArrayList<>();
        }
        adDetailsList.add(adDetail);
        mIsMultiParameter = false;
    }

    @JsonSetter(value = "multiple")
    public final void setMultiple(List<AdParameter> adDetails) {
        if (adDetailsList == null) {
            adDetailsList = new ArrayList<>();
        }
        adDetailsList.addAll(adDetails);
        mIsMultiParameter = true;
    }

    /**
     * Copies the flag and clones each AdParameter into a new list, so edits to the copy's entries
     * do not reach this object; adDetailsList must be non-null here.
     */
    @Override
    public AdDetailParameter clone() {
        AdDetailParameter cloneAdDetailsBean = new AdDetailParameter();
        cloneAdDetailsBean.mIsMultiParameter = mIsMultiParameter;
        cloneAdDetailsBean.adDetailsList = new ArrayList<>();
        for (AdParameter adParameter : adDetailsList) {
            cloneAdDetailsBean.adDetailsList.add(adParameter.clone());
        }
        return cloneAdDetailsBean;
    }

    /**
     * Writes the flag before the list, the same order in which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeBoolean(mIsMultiParameter)
            .writeParcelableList(adDetailsList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
