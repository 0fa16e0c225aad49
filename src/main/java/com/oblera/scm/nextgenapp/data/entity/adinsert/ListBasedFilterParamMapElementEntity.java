/*
 * Abstract base for filter parameters whose value is picked from a list. It holds a ValueList, an
 * optional location key and an optional values database description. isValid requires a non-empty
 * value list, and equality adds a comparison of the value list to the superclass check.
 * isBasedOnLocation and isBasedOnDatabase report whether a location key or a database code is set.
 * Parceling writes the superclass data, then valueList, locationKey and valuesDatabase, and the
 * protected constructor reads them in that order.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.submodels.ValueList;
import com.oblera.scm.nextgenapp.models.submodels.ValuesDatabase;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

/**
 * Class to represent a filter parameter whose value is selected from a list of values.
 */
public abstract class ListBasedFilterParamMapElementEntity extends FilterParamMapEntity implements DataModel {

    @JsonProperty(required = false, value = "values_list")
    public ValueList valueList;
    @JsonProperty(required = false, value = "location_key")
    public String locationKey;
    @JsonProperty(required = false, value = "values_database")
    public ValuesDatabase valuesDatabase;

    /**
     * Starting with an empty list means JSON without "values_list" still leaves valueList
     * non-null. isValid still fails in that case, because the list is empty.
     */
    public ListBasedFilterParamMapElementEntity() {
        valueList = new ValueList();
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        return hasLabel() && hasKey() && hasPresentation()
                && valueList != null
                && !valueList.isEmpty();
    }

    /**
     * The cast relies on super.equals having already rejected objects of other types. locationKey
     * and valuesDatabase are not compared.
     */
    @Override
    public boolean equals(Object o) {
        return super.equals(o)
                && Utils.compare(valueList, ((ListBasedFilterParamMapElementEntity) o).valueList);
    }

    /**
     * Only valueList is hashed, and starting from 0 the result is simply that list's hash.
     * Superclass fields do not affect it.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 0;
        result = prime * result + (valueList != null ? valueList.hashCode() : 0);
        return result;
    }

    /**
     * This constructor does not run the no-argument constructor. If copyFrom has no value list or
     * database, the copy's field stays null rather than becoming an empty list. Non-null ones are
     * copied through their own copy constructors.
     */
    public ListBasedFilterParamMapElementEntity(ListBasedFilterParamMapElementEntity copyFrom) {
        super(copyFrom);
        locationKey = copyFrom.locationKey;
        if(copyFrom.valueList != null) {
            valueList = new ValueList(copyFrom.valueList);
        }
        if (copyFrom.valuesDatabase != null){
            valuesDatabase = new ValuesDatabase(copyFrom.valuesDatabase);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        new ParcelWriter(dest, flags)
                .writeParcelable(valueList)
                .writeString(locationKey)
                .writeParcelable(valuesDatabase);
    }

    @Override
    public String toString() {
        return "ListBasedFilterParamMapElementEntity{" +
                "locationKey='" + locationKey + '\'' +
                ", valuesDatabase=" + valuesDatabase +
                ", valueList=" + valueList +
                '}';
    }

    /**
     * Reads in the same order that writeToParcel wrote, after the superclass part.
     */
    protected ListBasedFilterParamMapElementEntity(Parcel in) {
        super(in);
        ParcelReader parcelReader = new ParcelReader(in);
        valueList = parcelReader.readParcelable(ValueList.class);
        locationKey = parcelReader.readString();
        valuesDatabase = new ParcelReader(in).readParcelable(ValuesDatabase.class);
    }

    @Override
    @JsonIgnore
    public Boolean isBasedOnLocation(){
        // A null or empty locationKey both count as not location based.
        return !TextUtils.isEmpty(locationKey);
    }
    
    @Override
    @JsonIgnore
    public Boolean isBasedOnDatabase() {
        // Needs both a valuesDatabase object and a non-empty code. A database entry with no code
        // counts as not database based.
        return valuesDatabase != null && !TextUtils.isEmpty(valuesDatabase.code);
    }

}
