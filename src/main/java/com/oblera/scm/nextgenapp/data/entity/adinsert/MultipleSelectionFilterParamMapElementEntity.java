/*
 * Describes a filter parameter whose value is a set of keys chosen from the inherited valueList,
 * held in a MultiParameterValue. convertParameterValue maps multi, boolean, dual and single values
 * into that form and keeps only keys that exist in valueList, while isValidValue checks that every
 * key of a multi value is present there. getInitialValue uses only defaultValue, so with no
 * default there is no initial selection. Copying and rebuilding from a Parcel go through the
 * parent class's constructors, with CREATOR as Android's entry point.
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MultipleSelectionFilterParamMapElementEntity extends ListBasedFilterParamMapElementEntity {
    public MultipleSelectionFilterParamMapElementEntity() {
    }

    public MultipleSelectionFilterParamMapElementEntity(ValueList valueList) {
        this.valueList = valueList;
    }

    public MultipleSelectionFilterParamMapElementEntity(Parcel in) {
        super(in);
    }

    public MultipleSelectionFilterParamMapElementEntity(MultipleSelectionFilterParamMapElementEntity entity) {
        super(entity);
    }

    @Override
    public FilterParamMapEntity copy() {
        return new MultipleSelectionFilterParamMapElementEntity(this);
    }

    /**
     * Unlike the list range entity, there is no fallback to the value list, so an empty
     * defaultValue gives null.
     */
    @Override
    @JsonIgnore
    public ParameterValue getInitialValue() {
        if (!Utils.isEmpty(defaultValue)) {
            return new MultiParameterValue(defaultValue);
        }
        return null;
    }

    /**
     * Each branch keeps only keys that valueList contains. A result that would hold no keys
     * becomes null, except in the multi case, which can return an emptied set.
     */
    @Override
    public ParameterValue convertParameterValue(ParameterValue parameterValue) {
        if (parameterValue == null) {
            return null;
        }

        switch (parameterValue.getType()) {
            case 2: // multi value
                MultiParameterValue multiParameterValue = (MultiParameterValue) parameterValue;
                if (multiParameterValue.getValue() != null) {

                    // Unknown keys are removed in place through the iterator, so the caller's own
                    // MultiParameterValue is changed and then returned. With valueList null, every
                    // key is removed.
                    Iterator<String> valueIter = multiParameterValue.getValue().iterator();
                    while (valueIter.hasNext()) {
                        String key = valueIter.next();
                        if (valueList == null || !valueList.hasValueListItemWithKey(key)) {
                            valueIter.remove();
                        }
                    }
                }
                return multiParameterValue;

            // The boolean's string for "true" becomes a one-key selection, but only if the switch
            // is set and that key exists in the list.
            case 1: // boolean value
                BooleanParameterValue booleanParameterValue = (BooleanParameterValue) parameterValue;
                String key = booleanParameterValue.getStringValueWhenTrue();
                if (Boolean.TRUE.equals(booleanParameterValue.getValue())
                        && valueList != null && valueList.hasValueListItemWithKey(key)) {
                    return new MultiParameterValue(Utils.value(key));
                }
                return null;

            case 0: // dual value
                DualParameterValue dualParameterValue = (DualParameterValue) parameterValue;
                Pair<String, String> keys = dualParameterValue.getValue();

                // Each end of the pair is kept on its own if the list has it, e.g. ("2","9") with
                // only "2" listed gives the selection ["2"]. If neither end is listed, the result
                // is null.
                if (valueList != null && keys != null) {
                    List<String> keysList = new ArrayList<>();
                    if (valueList != null && valueList.hasValueListItemWithKey(keys.first)) {
                        keysList.add(keys.first);
                    }
                    if (valueList != null && valueList.hasValueListItemWithKey(keys.second)) {
                        keysList.add(keys.second);
                    }

                    if (!Utils.isEmpty(keysList)) {
                        return new MultiParameterValue(keysList);
                    }
                }
                return null;

            case 3: // single value
                SingleParameterValue singleParameterValue = (SingleParameterValue) parameterValue;
                // This reuses the key variable declared in the boolean branch, which Java allows
                // because all cases of a switch share one scope.
                key = singleParameterValue.getValue();

                if (valueList != null && valueList.hasValueListItemWithKey(key)) {
                    return new MultiParameterValue(Utils.value(key));
                }

                return null;

            default:
                return null;
        }
    }

    /**
     * A null value, or one whose content is null, counts as valid. Any other non-multi value is
     * invalid. A multi value is valid only when each key equals the key of some item in valueList,
     * so an empty key set passes.
     */
    @Override
    @JsonIgnore
    public boolean isValidValue(ParameterValue parameterValue) {
        if (parameterValue != null && parameterValue.getValue() != null) {

            if (!(parameterValue instanceof MultiParameterValue)) {
                return false;
            }

            for (String key : ((MultiParameterValue) parameterValue).getValue()) {
                boolean valueFound = false;
                // The scan continues through the rest of the list after a match, so each key costs
                // one full pass over valueList.
                for (ValueListItem valueListItem : valueList) {
                    if (key.equals(valueListItem.key)) {
                        valueFound = true;
                    }
                }

                if (!valueFound) {
                    return false;
                }
            }

        }

        return true;
    }

    @Override
    @JsonIgnore
    public int getSearchFilterType() {
        return TYPE_MULTI_SELECTOR;
    }

    /**
     * Android calls this to rebuild instances from a Parcel through the Parcel constructor and to
     * create arrays of this type.
     */
    public static Parcelable.Creator<MultipleSelectionFilterParamMapElementEntity> CREATOR = new Parcelable.Creator<MultipleSelectionFilterParamMapElementEntity>() {
        @Override
        public MultipleSelectionFilterParamMapElementEntity createFromParcel(Parcel source) {
            return new MultipleSelectionFilterParamMapElementEntity(source);
        }

        @Override
        public MultipleSelectionFilterParamMapElementEntity[] newArray(int size) {
            return new MultipleSelectionFilterParamMapElementEntity[size];
        }
    };
}
