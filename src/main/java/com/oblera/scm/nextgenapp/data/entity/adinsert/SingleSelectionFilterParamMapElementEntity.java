/*
 * Turns a filter value of another kind into a single value that names an entry of this filter's
 * value list, checks candidate values against that list, and picks a starting value.
 * convertParameterValue maps dual, boolean and multi values to a SingleParameterValue whose string
 * is a key in valueList, and hands single values back unchanged. isValidValue then accepts a value
 * only when it equals an item's key, with exceptions for null and for database-based filters whose
 * list is missing. Parceling, copying and the shared fields come from the parent class, and this
 * class adds no state of its own.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.BooleanParameterValue;
import com.oblera.scm.nextgenapp.models.internal.DualParameterValue;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.models.submodels.ValueList;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.List;

public class SingleSelectionFilterParamMapElementEntity extends ListBasedFilterParamMapElementEntity {

    public SingleSelectionFilterParamMapElementEntity(){
    }

    /**
     * Sets only the value list; every other field keeps the parent's default.
     */
    public SingleSelectionFilterParamMapElementEntity(ValueList valueList) {
        this.valueList = valueList;
    }

    public SingleSelectionFilterParamMapElementEntity(Parcel parcel) {
        super(parcel);
    }

    public SingleSelectionFilterParamMapElementEntity(SingleSelectionFilterParamMapElementEntity entity){
        super(entity);
    }

    /**
     * Returns null when the original value is null, when its type is not one of the four handled
     * cases, or when no candidate string is a key in valueList; otherwise returns a single value.
     */
    @Override
    public ParameterValue convertParameterValue(final ParameterValue originalValue) {
        if (null == originalValue) {
            return null;
        }
        ParameterValue newValue = null;
        switch (originalValue.getType()) {
            // The first element wins when both are keys, and the second is tried only if the first
            // is not; for example, the pair ("a", "b") with list keys {b} gives the single value
            // "b".
            case 0: // dual value
                Pair<String, String> dualValue = ((DualParameterValue) originalValue).getValue();
                if (null != valueList && null != dualValue) {
                    if (valueList.hasValueListItemWithKey(dualValue.first)) {
                        newValue = new SingleParameterValue(dualValue.first);
                    } else if (valueList.hasValueListItemWithKey(dualValue.second)) {
                        newValue = new SingleParameterValue(dualValue.second);
                    }
                }
                break;
            // Converts only when the value is true and its true-string is a key in the list, so a
            // false or null value gives null.
            case 1: // boolean value
                String trueValue = ((BooleanParameterValue) originalValue).getStringValueWhenTrue();
                if (Boolean.TRUE.equals(((BooleanParameterValue) originalValue).getValue())
                        && null != valueList && valueList.hasValueListItemWithKey(trueValue)) {
                    newValue = new SingleParameterValue(trueValue);
                }
                break;
            // Takes the first value, in list order, that is a key; for example, ["x", "b", "c"]
            // with keys {b, c} gives "b".
            case 2: // multi value
                List<String> values = ((MultiParameterValue) originalValue).getValue();
                if (null != valueList && !Utils.isEmpty(values)) {
                    for (final String value : values) {
                        if (valueList.hasValueListItemWithKey(value)){
                            newValue = new SingleParameterValue(value);
                            break;
                        }
                    }
                }
                break;
            // Single values are passed on as the same object, without a check against valueList.
            case 3: // single value
                newValue = originalValue;
                break;
        }
        return newValue;
    }

    @Override
    public FilterParamMapEntity copy() {
        return new SingleSelectionFilterParamMapElementEntity(this);
    }

    /**
     * A null value is accepted so the filter can start with nothing chosen. A database-based
     * filter with no list accepts anything, since its entries may not be available yet. Otherwise
     * the method scans the items and compares each key with value.getValue().
     */
    @Override
    public boolean isValidValue(ParameterValue value) {
        if (null == value) {
            // use it to init
            return true;
        }
        // if depends by database not valid, it's possible it is not available in database
        if (isBasedOnDatabase() && null == valueList) {
            return true;
        }
        // Stays false when valueList is null on a filter that is not database-based, so any
        // non-null value is rejected in that case.
        boolean isValidValue = false;
        if (null != valueList) {
            for (ValueListItem item : valueList) {
                if (item.key.equals(value.getValue())) {
                    isValidValue = true;
                    break;
                }
            }
        }
        return isValidValue;
    }

    /**
     * The first default value takes priority over the first list key, and null is returned only
     * when both are empty.
     */
    @Override
    @JsonIgnore
    public ParameterValue getInitialValue() {
        if (!Utils.isEmpty(this.defaultValue)) {
            return new SingleParameterValue(this.defaultValue.get(0));
        }
        if (!Utils.isEmpty(this.valueList)) {
            return new SingleParameterValue(valueList.get(0).key);
        }
        return null;
    }

    /**
     * Writes only the parent's fields, which matches the parcel constructor, since that
     * constructor only calls the parent.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public String toString() {
        return "SingleSelectionFilterParamMapElementEntity{" +
                "required=" + required +
                "', key=" + key +
                "', label=" + getLabel() +
                "', presentation=" + presentation +
                "', valueList=" + valueList +
                "'}";
    }

    @JsonIgnore
    @Override
    public int getSearchFilterType() {
        // single selection filter
        return TYPE_SINGLE_SELECTOR;
    }

    /**
     * Parcelable infrastructure
     */
    public static Parcelable.Creator<SingleSelectionFilterParamMapElementEntity> CREATOR = new Parcelable.Creator<SingleSelectionFilterParamMapElementEntity>() {

        @Override
        public SingleSelectionFilterParamMapElementEntity[] newArray(final int size) {
            return new SingleSelectionFilterParamMapElementEntity[size];
        }

        // Rebuilds the entity through the parcel constructor, so the fields are read in the
        // parent's order.
        @Override
        public SingleSelectionFilterParamMapElementEntity createFromParcel(final Parcel source) {
            return new SingleSelectionFilterParamMapElementEntity(source);
        }
    };
}
