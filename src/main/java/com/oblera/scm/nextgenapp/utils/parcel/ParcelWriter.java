/*
 * Writes nullable values, arrays, lists and maps into an Android Parcel in the layout that
 * ParcelReader reads back. Each public method writes a presence byte of 1 or 0 through the private
 * write helper, then writes the payload only when the input is non-null. Collections add an int
 * size before their entries. Every method returns this, so calls can be chained, and the chain's
 * order is the order the reader must follow.
 */
package com.oblera.scm.nextgenapp.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class ParcelWriter {
    private Parcel parcel;
    /**
     * Passed unchanged to every Parcel.writeParcelable call; it is never written into the parcel
     * itself.
     */
    private int flags;

    public ParcelWriter(Parcel out, int flags) {
        if (out == null)
            throw new NullPointerException("Parcel cannot be null");
        parcel = out;
        this.flags = flags;
    }

    /**
     * Encodes a boolean as one byte, 1 for true and 0 for false. It serves as the presence marker
     * and also as the payload of writeBoolean.
     */
    private void write(boolean value) {
        parcel.writeByte((byte) (value ? 1 : 0));
    }


    public <T extends Parcelable> ParcelWriter writeParcelableMap(Map<String, T> map) {
        boolean notNull = map != null;
        write(notNull);
        if (notNull) {
            parcel.writeInt(map.size());
            for (Map.Entry<String, T> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                // Values get no presence byte of their own, so the reader calls
                // Parcel.readParcelable for each entry directly.
                parcel.writeParcelable(entry.getValue(), flags);
            }
        }

        return this;
    }

    public <T> ParcelWriter writeIntMap(Map<String, Integer> map) {
        boolean notNull = map != null;
        write(notNull);
        if (notNull) {
            parcel.writeInt(map.size());
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                // The Integer is unboxed here, so every value in the map must be non-null.
                parcel.writeInt(entry.getValue());
            }
        }

        return this;
    }

    public <T> ParcelWriter writeStringMap(Map<String, String> map) {
        boolean notNull = map != null;
        write(notNull);
        if (notNull) {
            parcel.writeInt(map.size());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }

        return this;
    }

    public <T extends Parcelable> ParcelWriter writeParcelableArray(T[] array) {
        boolean notNull = array != null;
        write(notNull);
        if (notNull) {
            parcel.writeInt(array.length);
            // Each element goes through writeParcelable and so gets its own presence byte, which
            // allows null elements and keeps the reader's per-element readParcelable aligned. For
            // example, {a, null} is written as 1, 2, 1, a, 0.
            for (int i = 0; i < array.length; i++)
                writeParcelable(array[i]);
        }

        return this;
    }

    public <T extends Parcelable> ParcelWriter writeParcelableList(List<T> list) {
        boolean notNull = list != null;
        write(notNull);
        if (notNull)
            parcel.writeTypedList(list);

        return this;
    }

    public ParcelWriter writeStringList(List<String> list) {
        boolean notNull = list != null;
        write(notNull);
        if (notNull)
            parcel.writeStringList(list);

        return this;
    }

    public ParcelWriter writeBoolean(Boolean value) {
        boolean notNull = value != null;
        write(notNull);
        if (notNull)
            write(value);

        return this;
    }

    public ParcelWriter writeString(String value) {
        boolean notNull = value != null;
        write(notNull);
        if (notNull)
            parcel.writeString(value);

        return this;
    }

    public <T extends Parcelable> ParcelWriter writeParcelable(T value) {
        boolean notNull = value != null;
        write(notNull);
        if (notNull)
            parcel.writeParcelable(value, flags);

        return this;
    }

    public ParcelWriter writeInt(Integer value) {
        boolean notNull = value != null;
        write(notNull);
        if (notNull)
            parcel.writeInt(value);

        return this;
    }

    public ParcelWriter writeDouble(Double value) {
        boolean notNull = value != null;
        write(notNull);
        if (notNull)
            parcel.writeDouble(value);

        return this;
    }

    public <T extends Enum<T>> ParcelWriter writeEnum(Enum<T> value) {
        boolean notNull = value != null;
        write(notNull);
        if (notNull)
            parcel.writeString(value.toString());
        return this;
    }

    public <V extends Parcelable> ParcelWriter writeParcelableMapMap(
            Map<String, Map<String, V>> map) {
        boolean notNull = map != null;
        write(notNull);
        if (notNull) {
            parcel.writeInt(map.size());
            for (Map.Entry<String, Map<String, V>> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                // Each inner map gets its own presence byte and size, so null inner maps survive
                // the round trip.
                writeParcelableMap(entry.getValue());
            }
        }
        return this;
    }

    public ParcelWriter writeLong(Long value) {
        boolean notNull = value != null;
        write(notNull);
        if (notNull)
            parcel.writeLong(value);

        return this;
    }

    public <T extends Parcelable> ParcelWriter writeInheritedParcelableMap(
            Map<String, T> map, ParcelableHelper<T> helper) {
        boolean notNull = map != null;
        write(notNull);
        if (notNull) {
            parcel.writeInt(map.size());
            for (Map.Entry<String, T> entry : map.entrySet()) {
                T value =entry.getValue();
                parcel.writeString(entry.getKey());
                // getClass() is called on each value, so values must be non-null. The int the
                // helper returns for the value's runtime class is written before the parcelable
                // data.
                parcel.writeInt(helper.getType((Class<? extends T>) value.getClass()));
                parcel.writeParcelable(value, flags);
            }
        }

        return this;
    }

    public ParcelWriter writeIntList(List<Integer> list) {
        boolean notNull = list != null;
        write(notNull);
        if (notNull) {
            parcel.writeInt(list.size());
            // Elements are unboxed into the loop variable, so the list must not contain null.
            for(int num: list)
                parcel.writeInt(num);
        }

        return this;

    }
}
