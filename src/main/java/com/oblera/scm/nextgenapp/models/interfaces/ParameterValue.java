/*
 * Common contract for four kinds of parameter value (dual, boolean, multi and single), each tied
 * to a numeric type code. Jackson writes an implementation wrapped in an object keyed by its type
 * name, and the shared CREATOR maps between classes and codes for parcel handling. Implementations
 * report their code through getType, turn themselves into parameter strings and tag text, and can
 * be copied and tested for emptiness.
 */
package com.oblera.scm.nextgenapp.models.interfaces;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.internal.BooleanParameterValue;
import com.oblera.scm.nextgenapp.models.internal.DualParameterValue;
import com.oblera.scm.nextgenapp.models.internal.MultiParameterValue;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelableHelper;

import java.security.InvalidParameterException;
import java.util.List;

/**
 * With WRAPPER_OBJECT, a boolean value serializes as {"boolean_parameter_value":{...}}, and that
 * outer key picks the class when reading back.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT)
@JsonSubTypes({
        @JsonSubTypes.Type(name = "dual_parameter_value", value = DualParameterValue.class),
        @JsonSubTypes.Type(name = "boolean_parameter_value", value = BooleanParameterValue.class),
        @JsonSubTypes.Type(name = "multi_parameter_value", value = MultiParameterValue.class),
        @JsonSubTypes.Type(name = "single_parameter_value", value = SingleParameterValue.class)
})

public interface ParameterValue<T> extends DataModel {
    // These codes are what getType returns and what the CREATOR switches on, so renumbering one
    // breaks parcels written under the old number.
    int VALUE_TYPE_DUAL = 0;
    int VALUE_TYPE_BOOLEAN = 1;
    int VALUE_TYPE_MULTIPLE = 2;
    int VALUE_TYPE_SINGLE = 3;

    int getType();

    List<String> toParameter();

    T getValue();

    void setValue(T value);

    String toTagString();

    ParameterValue clone();

    boolean isEmpty();

    // Shared parcel helper for the polymorphic values, which AdInsertionSession passes when it
    // writes and reads its parameter map.
    ParcelableHelper<ParameterValue> CREATOR = new ParcelableHelper<ParameterValue>() {

        private ParameterValue newInstance(int i) {
            switch (i) {
                case VALUE_TYPE_DUAL:
                    return new DualParameterValue();
                case VALUE_TYPE_BOOLEAN:
                    return new BooleanParameterValue();
                case VALUE_TYPE_MULTIPLE:
                    return new MultiParameterValue();
                case VALUE_TYPE_SINGLE:
                    return new SingleParameterValue();
            }
            return null;
        }

        @Override
        public ParameterValue createFromParcel(Parcel in) {
            // Reads only the leading type code and returns a fresh default instance of the
            // matching class, or null for an unknown code.
            return newInstance(in.readInt());
        }

        @Override
        public ParameterValue[] newArray(int size) {
            return new ParameterValue[size];
        }

        @Override
        public int getType(Class<? extends ParameterValue> clazz) {
            if (clazz == DualParameterValue.class) {
                return VALUE_TYPE_DUAL;
            } else if (clazz == BooleanParameterValue.class) {
                return VALUE_TYPE_BOOLEAN;
            } else if (clazz == MultiParameterValue.class) {
                return VALUE_TYPE_MULTIPLE;
            } else if (clazz == SingleParameterValue.class) {
                return VALUE_TYPE_SINGLE;
            } else {
                // Because the checks compare classes by identity, any class outside the four
                // listed, subclasses included, throws InvalidParameterException.
                throw new InvalidParameterException(clazz.getName());
            }
        }

        @Override
        public Class<? extends ParameterValue> getClass(int type) {
            switch (type) {
                case VALUE_TYPE_DUAL:
                    return DualParameterValue.class;
                case VALUE_TYPE_BOOLEAN:
                    return BooleanParameterValue.class;
                case VALUE_TYPE_MULTIPLE:
                    return MultiParameterValue.class;
                case VALUE_TYPE_SINGLE:
                    return SingleParameterValue.class;
                default:
                    // An unknown code returns null here instead of throwing, unlike getType.
                    return null;
            }
        }
    };
}
