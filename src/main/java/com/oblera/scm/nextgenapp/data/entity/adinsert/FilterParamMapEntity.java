/*
 * Base type for filter parameters that are read from JSON and passed between Android components in
 * a Parcel. Jackson picks the concrete subclass from a wrapper object whose single key names the
 * kind, such as {"boolean": {...}}, while parceling uses an int type code that CREATOR.getType
 * maps from a class and getClass and newInstance map back. The base holds the shared fields and
 * writes them in a fixed order, and each subclass extends that order by calling super first and
 * appending its own fields. Subclasses supply the initial value, the value conversion, the
 * validity check and the copy.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.deserializers.BooleanDeserializer;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelableHelper;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * With NAME and WRAPPER_OBJECT, the JSON type id is the key of an object that wraps the fields, so
 * each key must match one of the names listed below exactly.
 */
@JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME,
        include = JsonTypeInfo.As.WRAPPER_OBJECT)
@JsonSubTypes({
        @JsonSubTypes.Type(name = "list_range", value = ListRangeFilterParamMapElementEntity.class),
        @JsonSubTypes.Type(name = "single_selection", value = SingleSelectionFilterParamMapElementEntity.class),
        @JsonSubTypes.Type(name = "multi_selection", value = MultipleSelectionFilterParamMapElementEntity.class),
        @JsonSubTypes.Type(name = "boolean", value = BooleanFilterParamMapElementEntity.class),
        @JsonSubTypes.Type(name = "text", value = TextFilterParamMapElementEntity.class),
        @JsonSubTypes.Type(name = "integer_range", value = IntegerRangeFilterParamMapElementEntity.class),
        @JsonSubTypes.Type(name = "advice", value = AdviceFilterParamMapElementEntity.class)
})
public abstract class FilterParamMapEntity implements DataModel {

    // Parcel type codes; getType, getClass and newInstance must each map the same code to the same
    // class, and the subclasses' getSearchFilterType return these same values.
    public static final int TYPE_LIST_RANGE = 0;
    public static final int TYPE_SINGLE_SELECTOR = 1;
    public static final int TYPE_MULTI_SELECTOR = 2;
    public static final int TYPE_BOOLEAN = 3;
    public static final int TYPE_TEXT = 4;
    public static final int TYPE_INTEGER_RANGE = 5;
    public static final int TYPE_ADVICE = 6;

    @JsonProperty(value = "presentation", required = false)
    public String presentation = null;

    // Ignored as a field so that Jackson binds "label" only through the annotated getter and
    // setter.
    @JsonIgnore
    private String label = null;

    @JsonProperty(value = "param_key", required = false)
    public String key = null;

    // FALSE when the JSON omits the property; the named deserializer turns the raw JSON value into
    // a Boolean.
    @JsonProperty(value = "required", required = false)
    @JsonDeserialize(using = BooleanDeserializer.class)
    public Boolean required = Boolean.FALSE;

    @JsonProperty(value = "default_value", required = false)
    public List<String> defaultValue = null;

    // Multiplier that hashCode uses to fold the field hashes together.
    public static final int HASH_CODE = 31;

    public static ParcelableHelper<FilterParamMapEntity> CREATOR = new ParcelableHelper<FilterParamMapEntity>() {
        @Override
        public FilterParamMapEntity createFromParcel(Parcel source) {
            // Only the type code is read here; the result comes from the matching no-arg
            // constructor, or is null for an unknown code.
            return FilterParamMapEntity.newInstance(source.readInt());
        }

        @Override
        public FilterParamMapEntity[] newArray(int size) {
            return new FilterParamMapEntity[size];
        }

        @Override
        public int getType(Class<? extends FilterParamMapEntity> aClass) {
            // Uses exact class comparison, so a further subclass of any of these classes throws
            // InvalidParameterException instead of inheriting its parent's code.
            if (aClass == ListRangeFilterParamMapElementEntity.class) {
                return TYPE_LIST_RANGE;
            } else if (aClass == SingleSelectionFilterParamMapElementEntity.class) {
                return TYPE_SINGLE_SELECTOR;
            } else if (aClass == MultipleSelectionFilterParamMapElementEntity.class) {
                return TYPE_MULTI_SELECTOR;
            } else if (aClass == BooleanFilterParamMapElementEntity.class) {
                return TYPE_BOOLEAN;
            } else if (aClass == TextFilterParamMapElementEntity.class) {
                return TYPE_TEXT;
            } else if (aClass == AdviceFilterParamMapElementEntity.class) {
                return TYPE_ADVICE;
            } else if (aClass == IntegerRangeFilterParamMapElementEntity.class) {
                return TYPE_INTEGER_RANGE;
            } else {
                throw new InvalidParameterException(aClass.getName());
            }
        }

        @Override
        public Class<? extends FilterParamMapEntity> getClass(int type) {
            // Inverse of getType, except that an unknown code gives null instead of throwing.
            switch (type) {
                case TYPE_LIST_RANGE:
                    return ListRangeFilterParamMapElementEntity.class;
                case TYPE_SINGLE_SELECTOR:
                    return SingleSelectionFilterParamMapElementEntity.class;
                case TYPE_MULTI_SELECTOR:
                    return MultipleSelectionFilterParamMapElementEntity.class;
                case TYPE_TEXT:
                    return TextFilterParamMapElementEntity.class;
                case TYPE_BOOLEAN:
                    return BooleanFilterParamMapElementEntity.class;
                case TYPE_INTEGER_RANGE:
                    return IntegerRangeFilterParamMapElementEntity.class;
                case TYPE_ADVICE:
                    return AdviceFilterParamMapElementEntity.class;
                default:
                    return null;
            }
        }
    };

    protected FilterParamMapEntity() {
    }

    // Reads in the same order writeToParcel writes: label, key, presentation, required, then the
    // default values. Subclasses read their own fields after this returns.
    public FilterParamMapEntity(Parcel source) {
        ParcelReader reader = new ParcelReader(source);
        label = reader.readString();
        key = reader.readString();
        presentation = reader.readString();
        required = reader.readBoolean();
        defaultValue = reader.readStringList();
    }

    public FilterParamMapEntity(FilterParamMapEntity original) {
        this.label = original.label;
        this.key = original.key;
        this.presentation = original.presentation;
        // Unboxing original.required throws NullPointerException if it is null. defaultValue is
        // shared by reference, not copied.
        this.required = original.required.booleanValue();
        this.defaultValue = original.defaultValue;
    }

    @JsonProperty(value = "label")
    public String getLabel() {
        return label;
    }

    @JsonIgnore
    public String getLabelWithRequirementIndicator() {
        // A null required counts as not required. The configured suffix is appended directly after
        // the label, with nothing in between.
        if (required != null && required) {
            return label + ConfigContainer.getConfig().getAdInsertionRequiredParameterSuffix();
        } else {
            return label;
        }
    }

    @JsonIgnore
    public Boolean isBasedOnDatabase() {
        return false;
    }

    @JsonIgnore
    public Boolean isBasedOnLocation() {
        return false;
    }

    public boolean hasPresentation() {
        // TextUtils.isEmpty treats both null and "" as empty.
        return !TextUtils.isEmpty(this.presentation);
    }

    public boolean hasLabel() {
        // Goes through getLabel, so an override of the getter also changes this check.
        return !TextUtils.isEmpty(getLabel());
    }

    public boolean hasKey() {
        return !TextUtils.isEmpty(this.key);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This field order is the parcel format; the Parcel constructor and every subclass's
        // writeToParcel and Parcel-constructor pair depend on it.
        new ParcelWriter(parcel, i).writeString(this.label)
                .writeString(this.key)
                .writeString(this.presentation)
                .writeBoolean(this.required)
                .writeStringList(this.defaultValue);
    }

    @Override
    public boolean equals(Object obj) {
        // Requires the exact same runtime class; a null obj makes getClass throw
        // NullPointerException.
        if (!obj.getClass().equals(getClass())) {
            return false;
        }

        FilterParamMapEntity other = (FilterParamMapEntity) obj;

        if (!Utils.compare(this.presentation, other.presentation)) {
            return false;
        }

        if (!Utils.compare(this.key, other.key)) {
            return false;
        }

        if (!Utils.compare(this.presentation, other.presentation)) {
            return false;
        }

        if (!Utils.compare(this.label, other.label)) {
            return false;
        }

        if (!Utils.compare(this.required, other.required)) {
            return false;
        }

        if (!Utils.compare(this.defaultValue, other.defaultValue)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the presentation, label, key, required and defaultValue hashes with the multiplier
        // 31, where null adds 0; all fields null gives 0. Subclass fields are not included.
        int result = presentation != null ? presentation.hashCode() : 0;
        result = HASH_CODE * result + (label != null ? label.hashCode() : 0);
        result = HASH_CODE * result + (key != null ? key.hashCode() : 0);
        result = HASH_CODE * result + (required != null ? required.hashCode() : 0);
        result = HASH_CODE * result + (defaultValue != null ? defaultValue.hashCode() : 0);
        return result;
    }

    @JsonProperty(value = "label")
    public void setLabel(String label) {
        this.label = label;
    }

    @JsonIgnore
    public static FilterParamMapEntity newInstance(int type) {
        switch (type) {
            case TYPE_LIST_RANGE:
                return new ListRangeFilterParamMapElementEntity();
            case TYPE_SINGLE_SELECTOR:
                return new SingleSelectionFilterParamMapElementEntity();
            case TYPE_MULTI_SELECTOR:
                return new MultipleSelectionFilterParamMapElementEntity();
            case TYPE_TEXT:
                return new TextFilterParamMapElementEntity();
            case TYPE_BOOLEAN:
                return new BooleanFilterParamMapElementEntity();
            case TYPE_INTEGER_RANGE:
                return new IntegerRangeFilterParamMapElementEntity();
            case TYPE_ADVICE:
                return new AdviceFilterParamMapElementEntity();
            default:
                return null;
        }
    }

    @JsonIgnore
    public int getSearchFilterType() {
        return 0;
    }

    @JsonIgnore
    public abstract ParameterValue getInitialValue();

    @JsonIgnore
    public boolean isValid() {
        return false;
    }

    public abstract ParameterValue convertParameterValue(ParameterValue value);

    public abstract FilterParamMapEntity copy();

    @JsonIgnore
    public abstract boolean isValidValue(ParameterValue value);
}
