/*
 * Describes a filter parameter whose value is a range between two keys of the inherited valueList,
 * held as a DualParameterValue of a from key and a to key. convertParameterValue turns an incoming
 * value into that form, isValidValue checks a value against the list, and getInitialValue picks a
 * starting range from defaultValue or from the ends of the list. Either end may be empty, which
 * leaves that side of the range open, but any non-empty end must match a key in valueList. Copying
 * and rebuilding from a Parcel go through the parent class's constructors, with CREATOR as
 * Android's entry point.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.DualParameterValue;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.submodels.ValueList;
import com.oblera.scm.nextgenapp.utils.Utils;

public class ListRangeFilterParamMapElementEntity extends ListBasedFilterParamMapElementEntity {

    public ListRangeFilterParamMapElementEntity() {
    }

    public ListRangeFilterParamMapElementEntity(ValueList valueList) {
        this.valueList = valueList;
    }

    public ListRangeFilterParamMapElementEntity(Parcel in) {
        super(in);
    }

    public ListRangeFilterParamMapElementEntity(ListRangeFilterParamMapElementEntity entity) {
        super(entity);
    }

    @Override
    public FilterParamMapEntity copy() {
        return new ListRangeFilterParamMapElementEntity(this);
    }

    /**
     * Returns null for anything that cannot become a range, so callers get either a
     * DualParameterValue or nothing. A dual value passes through unchanged here without any key
     * check; isValidValue is where its keys are tested.
     */
    @Override
    public ParameterValue convertParameterValue(ParameterValue parameterValue) {
        if (parameterValue == null) {
            return null;
        }

        switch (parameterValue.getType()) {
            case 3: // single value, expected as "from-to"
                String parValue = ((SingleParameterValue) parameterValue).getValue();

                if (valueList != null && parValue != null && parValue.contains("-")) {
                    // Splitting "10-20" gives from "10" and to "20", and "-20" gives an empty from
                    // and to "20". "10-" gives just ["10"] because split drops trailing empty
                    // strings, so to stays empty. Parts after the second are ignored, so "1-2-3"
                    // is read as 1 to 2.
                    String[] parts = parValue.split("-");
                    String fromValue = "";
                    String toValue = "";

                    if (parts.length > 0) {
                        fromValue = parts[0];
                        if (parts.length > 1) {
                            toValue = parts[1];
                        }

                        // A lone "-" yields no usable end, and a range with both ends empty is
                        // rejected here rather than returned as an empty range.
                        if (!(TextUtils.isEmpty(fromValue) && TextUtils.isEmpty(toValue))) {
                            boolean fromValueOk = true;
                            boolean toValueOk = true;

                            if (!TextUtils.isEmpty(fromValue) && !valueList.hasValueListItemWithKey(fromValue)) {
                                fromValueOk = false;
                            }

                            if (!TextUtils.isEmpty(toValue) && !valueList.hasValueListItemWithKey(toValue)) {
                                toValueOk = false;
                            }

                            if (fromValueOk && toValueOk) {
                                return new DualParameterValue(fromValue, toValue);
                            }
                        }
                    }
                }
                return null;

            case 0: // dual value
                return parameterValue;

            default:
                return null;
        }
    }

    /**
     * Prefers the first defaultValue entry. Without one, the range spans the whole list, e.g. keys
     * ["1","2","5"] give from "1" to "5". Returns null when both defaultValue and valueList are
     * empty.
     */
    @Override
    @JsonIgnore
    public ParameterValue getInitialValue() {
        DualParameterValue parameterValue = null;
        if (!Utils.isEmpty(defaultValue)) {
            parameterValue = new DualParameterValue(defaultValue.get(0));
        } else if (!Utils.isEmpty(valueList)) {
            parameterValue = new DualParameterValue(valueList.get(0).key, valueList.get(valueList.size() - 1).key);
        }
        return parameterValue;
    }

    @Override
    @JsonIgnore
    public int getSearchFilterType() {
        return TYPE_LIST_RANGE;
    }

    /**
     * A null value counts as valid, meaning nothing is selected. A non-dual value, or any value
     * while valueList is null, is invalid. Unlike convertParameterValue, a pair with both ends
     * empty is accepted here, since each empty end skips its key check.
     */
    @Override
    public boolean isValidValue(ParameterValue parameterValue) {
        if (parameterValue == null) {
            return true;
        }

        if (parameterValue instanceof DualParameterValue && valueList != null) {
            DualParameterValue parValue = (DualParameterValue) parameterValue;
            boolean fromValueOk = true;
            boolean toValueOk = true;
            String fromValue = parValue.getValue().first;
            String toValue = parValue.getValue().second;

            if (!TextUtils.isEmpty(fromValue) && !valueList.hasValueListItemWithKey(fromValue)) {
                fromValueOk = false;
            }

            if (!TextUtils.isEmpty(toValue) && !valueList.hasValueListItemWithKey(toValue)) {
                toValueOk = false;
            }

            if (!(fromValueOk && toValueOk)) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Android calls this to rebuild instances from a Parcel through the Parcel constructor and to
     * create arrays of this type.
     */
    public static Parcelable.Creator<ListRangeFilterParamMapElementEntity> CREATOR = new Parcelable.Creator<ListRangeFilterParamMapElementEntity>() {
        @Override
        public ListRangeFilterParamMapElementEntity createFromParcel(Parcel source) {
            return new ListRangeFilterParamMapElementEntity(source);
        }

        @Override
        public ListRangeFilterParamMapElementEntity[] newArray(int size) {
            return new ListRangeFilterParamMapElementEntity[size];
        }
    };

}
