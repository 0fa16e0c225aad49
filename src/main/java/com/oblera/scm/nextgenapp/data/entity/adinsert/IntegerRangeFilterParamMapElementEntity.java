/*
 * Describes a filter parameter whose value is an integer range limited by min, max and step.
 * Jackson reads these through IntDeserializer, along with optional labels for each end.
 * convertParameterValue turns incoming values into a DualParameterValue from/to pair. isValidValue
 * checks each end of a pair against the min/max/step grid. getValueList lazily builds and caches a
 * ValueListInteger of the allowed values. equals and hashCode use only min, max and step on top of
 * the superclass check. Parceling writes the superclass data first and then min, max, step,
 * maxLabel and minLabel.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.models.deserializers.IntDeserializer;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.DualParameterValue;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ValueListInteger;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class IntegerRangeFilterParamMapElementEntity extends FilterParamMapEntity {
    /**
     * The multiplier used by hashCode to combine the three bounds.
     */
    private static final int HASH_CODE = 31;
    @JsonProperty("min")
    @JsonDeserialize(using = IntDeserializer.class)
    public Integer min;
    @JsonProperty("max")
    @JsonDeserialize(using = IntDeserializer.class)
    public Integer max;
    @JsonProperty("step")
    @JsonDeserialize(using = IntDeserializer.class)
    public Integer step;
    @JsonProperty(required = false, value = "max_label")
    public String maxLabel;
    @JsonProperty(required = false, value = "min_label")
    public String minLabel;
    @JsonIgnore
    private ValueListInteger mValueListInteger;

    /**
     * When the JSON omits the bounds, they default to the full int range with step 1. With these
     * defaults, any integer passes the grid check in isValidValue.
     */
    public IntegerRangeFilterParamMapElementEntity() {
        min = Integer.MIN_VALUE;
        max = Integer.MAX_VALUE;
        step = 1;
    }

    public IntegerRangeFilterParamMapElementEntity(int min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    /**
     * The cast below relies on super.equals having already rejected null and objects of other
     * types. The labels and the cached value list are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if(!super.equals(o)) {
            return false;
        }
        IntegerRangeFilterParamMapElementEntity that = (IntegerRangeFilterParamMapElementEntity) o;
        if(!Utils.compare(min, that.min)) {
            return false;
        }
        if(!Utils.compare(max, that.max)) {
            return false;
        }
        if(!Utils.compare(step, that.step)) {
            return false;
        }
        return true;
    }

    /**
     * The hash starts from 0 and ignores the superclass state. For example, min=0, max=10, step=1
     * gives 31*0+0=0, then 31*0+10=10, then 31*10+1=311. Objects that are equal have the same
     * three bounds, so they also get the same hash.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = HASH_CODE * result + (min != null ? min.hashCode() : 0);
        result = HASH_CODE * result + (max != null ? max.hashCode() : 0);
        result = HASH_CODE * result + (step != null ? step.hashCode() : 0);
        return result;
    }

    /**
     * Reads the superclass part first and then the fields in the exact order writeToParcel wrote
     * them. mValueListInteger is not parceled; it is rebuilt on demand.
     */
    private IntegerRangeFilterParamMapElementEntity(Parcel in) {
        super(in);
        ParcelReader parcelReader = new ParcelReader(in);
        min = parcelReader.readInt();
        max = parcelReader.readInt();
        step = parcelReader.readInt();
        maxLabel = parcelReader.readString();
        minLabel = parcelReader.readString();
    }

    /**
     * The copy shares the label strings and bounds. The cache is not copied, so the copy builds
     * its own value list the first time it is asked for one.
     */
    public IntegerRangeFilterParamMapElementEntity(IntegerRangeFilterParamMapElementEntity copyFrom) {
        super(copyFrom);
        this.min = copyFrom.min;
        this.max = copyFrom.max;
        this.step = copyFrom.step;
        this.maxLabel = copyFrom.maxLabel;
        this.minLabel = copyFrom.minLabel;
    }

    @Override
    public FilterParamMapEntity copy() {
        return new IntegerRangeFilterParamMapElementEntity(this);
    }

    /**
     * Type 0 is returned unchanged. Type 3 is read as a SingleParameterValue whose text is split
     * on "-". Any other type, an input with no "-", or a bound that is not in the value list gives
     * null. For example, "10-20" becomes from "10" and to "20". "10-" becomes from "10" with an
     * empty to, because split drops trailing empty strings.
     */
    @Override
    public ParameterValue convertParameterValue(ParameterValue parameterValue) {
        if(parameterValue == null) {
            return null;
        }
        switch(parameterValue.getType()) {
            case 0:
                return parameterValue;
            case 3:
                // A single "from-to" value is split into a range
                String value = ((SingleParameterValue) parameterValue).getValue();
                if(value == null
                        || !value.contains("-")) {
                    return null;
                }
                String[] valueSplit = value.split("-");
                String from;
                // A lone "-" splits into an empty array, because Java's split removes all trailing
                // empty parts, so this branch returns null.
                if(valueSplit.length > 0) {
                    from = valueSplit[0];
                } else {
                    return null;
                }
                String to;
                if(valueSplit.length > 1) {
                    to = valueSplit[1];
                } else {
                    to = "";
                }
                // One empty side is allowed and means that end of the range is left open. Both
                // sides empty gives no usable range.
                if(TextUtils.isEmpty(from)
                        && TextUtils.isEmpty(to)) {
                    return null;
                }
                // Each non-empty end must appear in the list built from min, max and step. With
                // min=0, max=100 and step=10, "20-50" passes but "25-50" returns null.
                boolean fromMatchesAValue = (TextUtils.isEmpty(from) || getValueList().contains(from));
                boolean toMatchesAValue = (TextUtils.isEmpty(to) || getValueList().contains(to));
                if(fromMatchesAValue && toMatchesAValue) {
                    return new DualParameterValue(from, to);
                }
                return null;
            default:
                return null;
        }
    }

    @Override
    @JsonIgnore
    public boolean isValid() {
        // All of min, max and step must be present, and min may not be above max. A range where
        // min equals max is still accepted.
        return hasLabel() && hasKey() && hasPresentation()
                && min != null
                && max != null
                && step != null
                && min <= max;
    }

    @Override
    public boolean isValidValue(ParameterValue parameterValue) {
        if(parameterValue == null) {
            return true;
        }
        try {
            DualParameterValue dualParameterValue = (DualParameterValue) parameterValue;
            // Missing bounds fall back to the same defaults as the no-argument constructor, so a
            // partly filled entity can still be checked.
            int myMin = (min == null) ? Integer.MIN_VALUE : min;
            int myMax = (max == null) ? Integer.MAX_VALUE : max;
            int myStep = (step == null) ? 1 : step;
            boolean fromMatchesAValue;
            if(!TextUtils.isEmpty(dualParameterValue.getValue().first)) {
                Integer from = Integer.parseInt(dualParameterValue.getValue().first);
                fromMatchesAValue = (from >= myMin
                        && from <= myMax
                        && (from - myMin) % myStep == 0);
            } else {
                fromMatchesAValue = true;
            }
            boolean toMatchesAValue;
            if(!TextUtils.isEmpty(dualParameterValue.getValue().second)) {
                Integer to = Integer.parseInt(dualParameterValue.getValue().second);
                toMatchesAValue = (to >= myMin
                        && to <= myMax
                        && (to - myMin) % myStep == 0);
            } else {
                toMatchesAValue = true;
            }
            return (fromMatchesAValue && toMatchesAValue);
        } catch(ClassCastException e) {
            return false;
        } catch(NumberFormatException e) {
            return false;
        }
    }

    @Override
    @JsonIgnore
    public ParameterValue getInitialValue() {
        // When defaultValue has entries, only its first entry is used to build the initial range.
        // Otherwise the initial range is the full min to max span. Unboxing here needs min and max
        // to be non-null, which is what isValid checks.
        if(!Utils.isEmpty(defaultValue)) {
            return new DualParameterValue(defaultValue.get(0));
        }
        return new DualParameterValue(min.intValue(), max.intValue());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must be written first, because the Parcel constructor calls
        // super(in) before reading this class's fields.
        super.writeToParcel(dest, flags);
        ParcelWriter parcelWriter = new ParcelWriter(dest, flags);
        parcelWriter.writeInt(min)
                .writeInt(max)
                .writeInt(step)
                .writeString(maxLabel)
                .writeString(minLabel);
    }

    public static Parcelable.Creator<IntegerRangeFilterParamMapElementEntity> CREATOR =
            new Parcelable.Creator<IntegerRangeFilterParamMapElementEntity>() {
                public IntegerRangeFilterParamMapElementEntity createFromParcel(Parcel source) {
                    return new IntegerRangeFilterParamMapElementEntity(source);
                }

                public IntegerRangeFilterParamMapElementEntity[] newArray(int size) {
                    return new IntegerRangeFilterParamMapElementEntity[size];
                }
            };

    /**
     * The list is built once from the min, max and step values current at that moment, then
     * reused. Later changes to those public fields do not rebuild it, so convertParameterValue
     * would still check against the old grid.
     */
    @JsonIgnore
    public ValueListInteger getValueList() {
        if(mValueListInteger == null) {
            mValueListInteger = new ValueListInteger(min, max, step);
        }
        return mValueListInteger;
    }

    @JsonIgnore
    @Override
    public int getSearchFilterType() {
        return TYPE_INTEGER_RANGE;
    }

}
