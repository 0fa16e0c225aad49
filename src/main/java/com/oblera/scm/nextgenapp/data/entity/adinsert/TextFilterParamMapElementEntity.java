/*
 * Models a free-text filter entry that holds an optional format string on top of the parent's
 * fields. It converts multi, boolean and single values to a single value, accepts every value as
 * valid, and counts the entry as valid when it has a label, a key and a presentation. When
 * parceled, the parent's fields are written first and format last, and the parcel constructor
 * reads them back in that same order.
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

public class TextFilterParamMapElementEntity extends FilterParamMapEntity {

    /**
     * These are the known values of format; the field is filled from JSON as a plain string and is
     * not checked against these constants here.
     */
    public static final String FORMAT_INTEGER = "integer";
    public static final String FORMAT_DIGITS = "digits";
    public static final String FORMAT_TEXT = "text";

    /**
     * The property is optional, so format stays null when it is absent, as the no-argument
     * constructor sets it.
     */
    @JsonProperty(value = "format", required = false)
    public String format;

    public TextFilterParamMapElementEntity() {
        format = null;
    }

    /**
     * Format must be read after the parent's fields so that it lines up with writeToParcel.
     */
    public TextFilterParamMapElementEntity(Parcel parcel) {
        super(parcel);
        format = new ParcelReader(parcel).readString();
    }

    public TextFilterParamMapElementEntity(TextFilterParamMapElementEntity entity) {
        super(entity);
        this.format = entity.format;
    }

    /**
     * Dual values (type 0) have no case here, so they convert to null. There is no value list to
     * check against, so for a multi value the first element is taken as is; for example, ["12",
     * "34"] gives "12".
     */
    @Override
    public ParameterValue convertParameterValue(final ParameterValue originalValue) {
        if (null == originalValue) {
            return null;
        }
        ParameterValue newValue = null;
        switch (originalValue.getType()) {
            case 2: // multi value
                List<String> values = ((MultiParameterValue) originalValue).getValue();
                if (!Utils.isEmpty(values)) {
                    newValue = new SingleParameterValue(values.get(0));
                }
                break;
            case 1: // boolean value
                String trueValue = ((BooleanParameterValue) originalValue).getStringValueWhenTrue();
                // Uses the value's string for the true state; an unset switch gives no value.
                if (Boolean.TRUE.equals(((BooleanParameterValue) originalValue).getValue())) {
                    newValue = new SingleParameterValue(trueValue);
                }
                break;
            case 3: // single value
                newValue = originalValue;
                break;
        }
        return newValue;
    }

    /**
     * Returns the first default value, or null when there is none; unlike list-based filters,
     * there is no list to fall back on.
     */
    @Override
    @JsonIgnore
    public ParameterValue getInitialValue() {
        if (!Utils.isEmpty(this.defaultValue)) {
            return new SingleParameterValue(this.defaultValue.get(0));
        }
        return null;
    }

    /**
     * Every value, null included, passes, since free text has no fixed set of allowed entries.
     */
    @Override
    public boolean isValidValue(ParameterValue value) {
        return true;
    }

    /**
     * Format is not required for the entry to be valid.
     */
    @Override
    @JsonIgnore
    public boolean isValid() {
        return hasLabel() && hasKey() && hasPresentation();
    }

    @Override
    public FilterParamMapEntity copy() {
        return new TextFilterParamMapElementEntity(this);
    }

    /**
     * The order of writes must match the order of reads in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        new ParcelWriter(dest, flags).writeString(format);
    }

    @Override
    @JsonIgnore
    public int getSearchFilterType() {
        // text filter
        return TYPE_TEXT;
    }

    /**
     * Parcelable infrastructure
     */
    public static Parcelable.Creator<TextFilterParamMapElementEntity> CREATOR = new Parcelable.Creator<TextFilterParamMapElementEntity>() {

        @Override
        public TextFilterParamMapElementEntity[] newArray(final int size) {
            return new TextFilterParamMapElementEntity[size];
        }

        @Override
        public TextFilterParamMapElementEntity createFromParcel(final Parcel source) {
            return new TextFilterParamMapElementEntity(source);
        }
    };
}
