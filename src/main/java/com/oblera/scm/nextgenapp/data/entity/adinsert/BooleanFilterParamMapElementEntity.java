/*
 * Filter parameter that works as a switch bound to one string value: when on, the parameter
 * carries that value. getInitialValue turns the switch on if the first default equals that string,
 * and convertParameterValue maps boolean, single and multiple inputs onto the switch. Parceling
 * writes the base fields and then value, and the Parcel constructor reads them in the same order.
 * The copy constructor and copy carry value over.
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

public class BooleanFilterParamMapElementEntity extends FilterParamMapEntity {

    @JsonProperty(value = "value", required = false)
    public String value;

    public static Parcelable.Creator<BooleanFilterParamMapElementEntity> CREATOR =
            new Parcelable.Creator<BooleanFilterParamMapElementEntity>() {
                @Override
                public BooleanFilterParamMapElementEntity createFromParcel(Parcel source) {
                    return new BooleanFilterParamMapElementEntity(source);
                }

                @Override
                public BooleanFilterParamMapElementEntity[] newArray(int size) {
                    return new BooleanFilterParamMapElementEntity[size];
                }
            };

    public BooleanFilterParamMapElementEntity() {
        super();
    }

    /**
     * Base fields keep their initializer defaults: required FALSE and the rest null.
     */
    public BooleanFilterParamMapElementEntity(String value) {
        this.value = value;
    }

    public BooleanFilterParamMapElementEntity(Parcel source) {
        super(source);
        this.value = new ParcelReader(source).readString();
    }

    public BooleanFilterParamMapElementEntity(BooleanFilterParamMapElementEntity original) {
        super(original);
        this.value = original.value;
    }

    @Override
    @JsonIgnore
    public int getSearchFilterType() {
        return TYPE_BOOLEAN;
    }

    @Override
    @JsonIgnore
    public ParameterValue getInitialValue() {
        // Example: defaults ["1"] with value "1" gives an on switch, while empty defaults or a
        // different first default give off. Either way, the result carries value as its text.
        boolean isSet =  !Utils.isEmpty(defaultValue) && defaultValue.get(0).equals(value);
        return new BooleanParameterValue(isSet,value);
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        return hasLabel() && hasKey() && hasPresentation();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        new ParcelWriter(parcel, i).writeString(this.value);
    }

    @JsonIgnore
    @Override
    public boolean isValidValue(ParameterValue value) {
        return true;
    }

    // Parameter value types: 1 = boolean, 2 = multiple, 3 = single
    @Override
    public ParameterValue convertParameterValue(ParameterValue value) {
        if (value == null) {
            return null;
        }
        switch (value.getType()) {
            default:
                return null;
            case 1:
                // Boolean inputs are returned as they are, without checking them against value.
                return value;
            case 3:
                // A non-null single value overwrites this entity's own value, so conversion
                // changes the entity, and later getInitialValue and parceling use the new value. A
                // null single value breaks out of the switch and returns null.
                String sValue = ((SingleParameterValue) value).getValue();
                if (sValue != null) {
                    this.value = sValue;
                    return new BooleanParameterValue(true, this.value);
                }
                break;
            case 2:
                // Turns on only if the list holds the current value: ["a","1"] with value "1"
                // gives on with "1", and no match falls through to null.
                List<String> list = ((MultiParameterValue) value).getValue();
                if (!Utils.isEmpty(list)) {
                    for (String s : list) {
                        if (s.equals(this.value)) {
                            return new BooleanParameterValue(true, s);
                        }
                    }
                }
        }
        return null;
    }

    @Override
    public int describeContents() {
        // Same as the base, which returns 0.
        return super.describeContents();
    }

    @Override
    public FilterParamMapEntity copy() {
        return new BooleanFilterParamMapElementEntity(this);
    }
}
