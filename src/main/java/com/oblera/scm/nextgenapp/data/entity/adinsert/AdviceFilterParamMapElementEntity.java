/*
 * Filter parameter of the advice kind. It adds an optional format string to the shared base fields
 * and reduces any incoming parameter value to a single value. It follows the base parcel protocol:
 * writeToParcel writes the base fields first and then format, and the Parcel constructor reads
 * them in that order. The copy constructor and copy produce new instances with the same field
 * values, and getSearchFilterType reports TYPE_ADVICE.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.BooleanParameterValue;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

public class AdviceFilterParamMapElementEntity extends FilterParamMapEntity {

    /**
     * Known format values; nothing in this class reads them.
     */
    public static final String FORMAT_DIGITS = "digits";
    public static final String FORMAT_TEXT = "text";
    public static final String FORMAT_INTEGER = "integer";

    @JsonProperty(value = "format", required = false)
    public String format = null;

    public static Parcelable.Creator<AdviceFilterParamMapElementEntity> CREATOR =
            new Parcelable.Creator<AdviceFilterParamMapElementEntity>() {
                @Override
                public AdviceFilterParamMapElementEntity createFromParcel(Parcel source) {
                    return new AdviceFilterParamMapElementEntity(source);
                }

                @Override
                public AdviceFilterParamMapElementEntity[] newArray(int size) {
                    return new AdviceFilterParamMapElementEntity[size];
                }
            };

    public AdviceFilterParamMapElementEntity() {
    }

    public AdviceFilterParamMapElementEntity(Parcel source) {
        super(source);
        // Must run after super(source), because the base constructor consumes the shared fields
        // first.
        this.format = new ParcelReader(source).readString();
    }

    public AdviceFilterParamMapElementEntity(AdviceFilterParamMapElementEntity original) {
        super(original);
        this.format = original.format;
    }

    @Override
    @JsonIgnore
    public ParameterValue getInitialValue() {
        // Only the first default is used, so defaults ["a","b"] give a single value "a"; when
        // Utils.isEmpty reports the defaults as empty, there is no initial value.
        if (!Utils.isEmpty(this.defaultValue)) {
            return new SingleParameterValue(this.defaultValue.get(0));
        }
        return null;
    }

    // Parameter value types: 1 = boolean, 2 = multiple, 3 = single
    @Override
    public ParameterValue convertParameterValue(ParameterValue value) {
        if (value == null) {
            return null;
        }
        // Boolean values become a single value only when true, carrying the boolean's text for
        // true. Multiple values keep only their first element. Single values pass through
        // unchanged, and any other type gives null.
        switch (value.getType()) {
            default:
                return null;
            case 1:
                BooleanParameterValue bValue = (BooleanParameterValue) value;
                return Boolean.TRUE.equals(bValue.getValue())
                        ? new SingleParameterValue(bValue.getStringValueWhenTrue()) : null;
            case 3:
                return value;
            case 2:
                List<String> list = ((MultiParameterValue) value).getValue();
                return Utils.isEmpty(list) ? null : new SingleParameterValue(list.get(0));
        }
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        // Format plays no part in validity; label, key and presentation must all be non-empty.
        return hasLabel() && hasKey() && hasPresentation();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Appended after the base fields to match the order in which the Parcel constructor reads.
        new ParcelWriter(parcel, i).writeString(this.format);
    }


    @Override
    public FilterParamMapEntity copy() {
        return new AdviceFilterParamMapElementEntity(this);
    }

    @Override
    @JsonIgnore
    public int getSearchFilterType() {
        return TYPE_ADVICE;
    }

    @Override
    public boolean isValidValue(ParameterValue value) {
        // Every value is accepted, including null.
        return true;
    }

}
