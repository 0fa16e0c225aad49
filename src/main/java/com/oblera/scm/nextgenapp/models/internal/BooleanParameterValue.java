/*
 * Boolean parameter value that becomes a parameter string only when true, using a configurable
 * text that defaults to "true". It carries type code VALUE_TYPE_BOOLEAN for the ParameterValue
 * wrapper and parcel helper, and its equality covers both the flag and that text. Instances parcel
 * as a flag byte followed by the text.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.List;

public class BooleanParameterValue implements ParameterValue<Boolean> {
    private boolean value;
    /**
     * Kept non-empty because the setter ignores null or empty input, which lets equals and
     * hashCode dereference it directly.
     */
    private String stringValueWhenTrue = "true";

    public BooleanParameterValue() {
    }

    public BooleanParameterValue(boolean value) {
        this.value = value;
    }

    public BooleanParameterValue(boolean value, String stringValueWhenTrue) {
        this.value = value;
        setStringValueWhenTrue(stringValueWhenTrue);
    }

    @JsonProperty("value")
    public Boolean getValue() {
        return value;
    }

    @JsonProperty("value")
    public void setValue(Boolean value) {
        this.value = value;
    }

    @JsonProperty("stringValueWhenTrue")
    public void setStringValueWhenTrue(String stringValueWhenTrue) {
        // For example, setStringValueWhenTrue("") keeps the previous text, so a default instance
        // still yields "true".
        if (!TextUtils.isEmpty(stringValueWhenTrue)) {
            this.stringValueWhenTrue = stringValueWhenTrue;
        }
    }

    @JsonProperty("stringValueWhenTrue")
    public String getStringValueWhenTrue() {
        return stringValueWhenTrue;
    }

    @JsonIgnore
    @Override
    public int getType() {
        return VALUE_TYPE_BOOLEAN;
    }

    @Override
    public List<String> toParameter() {
        // When true, the list is built from the configured text, for example "yes". When false,
        // the array passed holds a single null.
        return Utils.value(new String[]{value ? stringValueWhenTrue : null});
    }

    @Override
    public ParameterValue clone() {
        return new BooleanParameterValue(value, stringValueWhenTrue);
    }

    @JsonIgnore
    @Override
    public boolean isEmpty() {
        // A false value counts as empty whatever the configured text is.
        return !value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a single byte, 1 or 0, and is read back as true for any non-zero
        // byte.
        dest.writeByte(this.value ? (byte) 1 : (byte) 0);
        dest.writeString(this.stringValueWhenTrue);
    }

    private BooleanParameterValue(Parcel in) {
        this.value = in.readByte() != 0;
        this.stringValueWhenTrue = in.readString();
    }

    @Override
    public String toTagString() {
        // Tag text ignores the configured text, so a value built with "yes" still tags as "true".
        return value ? "true" : "false";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanParameterValue)) {
            return false;
        }
        BooleanParameterValue otherValue = (BooleanParameterValue) o;
        return this.value == otherValue.value
                && this.stringValueWhenTrue.equals(otherValue.stringValueWhenTrue);
    }

    @Override
    public int hashCode() {
        int result = (value ? 1 : 0);
        result = 31 * result + stringValueWhenTrue.hashCode();
        return result;
    }

    /**
     * Rebuilds instances from the byte-then-string layout written above.
     */
    public static Creator<BooleanParameterValue> CREATOR = new Creator<BooleanParameterValue>() {
        @Override
        public BooleanParameterValue createFromParcel(Parcel source) {
            return new BooleanParameterValue(source);
        }

        @Override
        public BooleanParameterValue[] newArray(int size) {
            return new BooleanParameterValue[size];
        }
    };
}
