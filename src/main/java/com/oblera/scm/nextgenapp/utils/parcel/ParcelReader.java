/*
 * Reads values back from an Android Parcel in the layout that ParcelWriter produces. Most methods
 * first read one presence byte and return null when it is 0; otherwise they read the payload. Map
 * and list readers then read an int count followed by that many entries. A Parcel carries no field
 * names, so callers must call these readers in exactly the order, and with the same types, as the
 * matching writer calls, or every later read is misaligned. Each instance wraps only the parcel
 * given to it.
 */
package com.oblera.scm.nextgenapp.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ParcelReader {
    /**
     * Shared read cursor: every method advances it, so the order of calls decides what each one
     * sees.
     */
    private final Parcel parcel;

    public ParcelReader(Parcel in) {
        if (in == null)
            throw new NullPointerException("Parcel cannot be null");
        this.parcel = in;
    }

    /**
     * Entry values are read with Parcel.readParcelable directly, with no presence byte per entry,
     * which matches writeParcelableMap. The result is a HashMap, so the order in which entries
     * were written is not kept.
     */
    public <T extends Parcelable> Map<String, T> readParcelableMap(Class<T> itemClass) {
        Map<String, T> map = null;

        if (parcel.readByte() != 0) {
            map = new HashMap<String, T>();
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                String key = parcel.readString();
                T value = parcel.readParcelable(itemClass.getClassLoader());
                map.put(key, value);
            }
        }

        return map;
    }

    /**
     * Uses the same layout as readParcelableMap, so it can read data written by
     * writeParcelableMap. The LinkedHashMap keeps entries in the order they were read, which is
     * the writer's iteration order.
     */
    public <T extends Parcelable> LinkedHashMap<String, T> readParcelableLinkedMap(Class<T> itemClass) {
        LinkedHashMap<String, T> map = null;

        if (parcel.readByte() != 0) {
            map = new LinkedHashMap<String, T>();
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                String key = parcel.readString();
                T value = parcel.readParcelable(itemClass.getClassLoader());
                map.put(key, value);
            }
        }

        return map;
    }

    public Map<String, String> readStringMap() {
        Map<String, String> map = null;

        if (parcel.readByte() != 0) {
            map = new HashMap<String, String>();
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                String key = parcel.readString();
                String value = parcel.readString();
                map.put(key, value);
            }
        }

        return map;
    }

    public Map<String, Integer> readIntMap() {
        Map<String, Integer> map = null;

        if (parcel.readByte() != 0) {
            map = new HashMap<String, Integer>();
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                String key = parcel.readString();
                // Each entry is a string key followed by a raw int, autoboxed on insert.
                int value = parcel.readInt();
                map.put(key, value);
            }
        }

        return map;
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T[] readParcelableArray(Class<T> itemClass) {
        T[] array = null;

        if (parcel.readByte() != 0) {
            int count = parcel.readInt();
            // A negative count makes Array.newInstance throw NegativeArraySizeException.
            array = (T[]) Array.newInstance(itemClass, count);
            for (int i = 0; i < count; i++) {
                // Unlike the map readers, each element goes through this class's readParcelable
                // and uses up its own presence byte. Null elements written by writeParcelableArray
                // therefore come back as null.
                array[i] = readParcelable(itemClass);
            }
        }

        return array;
    }


    public <T extends Parcelable> List<T> readParcelableList(Parcelable.Creator<T> creator) {
        if (parcel.readByte() == 0)
            return null;

        // After the presence byte, the rest is left to Parcel's typed-list format, which pairs
        // with Parcel.writeTypedList on the writing side.
        return parcel.createTypedArrayList(creator);
    }

    public List<String> readStringList() {
        if (parcel.readByte() == 0)
            return null;

        return parcel.createStringArrayList();
    }

    public String readString() {
        if (parcel.readByte() == 0)
            return null;

        return parcel.readString();
    }

    public <T extends Parcelable> T readParcelable(Class<T> itemClass) {
        if (parcel.readByte() == 0)
            return null;

        return parcel.readParcelable(itemClass.getClassLoader());
    }

    public Boolean readBoolean() {
        if (parcel.readByte() == 0)
            return null;

        // A Boolean takes two bytes: the presence byte, then 1 or 0 for the value. For example,
        // true is read from bytes 1,1 and null from a single 0.
        return parcel.readByte() != 0;
    }

    public Integer readInt() {
        if (parcel.readByte() == 0)
            return null;

        return parcel.readInt();
    }

    public Double readDouble() {
        if (parcel.readByte() == 0)
            return null;

        return parcel.readDouble();
    }

    public <T extends Enum<T>> T readEnum(Class<T> itemClass) {
        if (parcel.readByte() == 0)
            return null;

        String key = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when no constant of itemClass has this
        // name.
        return Enum.valueOf(itemClass, key);
    }

    public <T extends Parcelable> Map<String, Map<String, T>> readParcelableMapMap(Class<T> itemClass) {
        Map<String, Map<String, T>> map = null;

        if(parcel.readByte() != 0) {
            map = new HashMap<String, Map<String, T>>();
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                String key = parcel.readString();
                // Each inner map carries its own presence byte and count, so a null inner map is
                // stored as a null value under its key.
                Map<String, T> value = readParcelableMap(itemClass);
                map.put(key, value);
            }
        }

        return map;
    }

    public Long readLong() {
        if (parcel.readByte() == 0)
            return null;

        return parcel.readLong();
    }

    public <T extends Parcelable> Map<String, T> readInheritedParcelableMap(
            ParcelableHelper<T> helper) {
        Map<String, T> map = null;

        if (parcel.readByte() != 0) {
            map = new HashMap<String, T>();
            int count = parcel.readInt();
            for (int i = 0; i < count; i++) {
                String key = parcel.readString();
                // Skip the type id written by the writer
                parcel.readInt();
                // The helper builds the value starting right after the type int, and that int is
                // not used on this side.
                T value = helper.createFromParcel(parcel);
                map.put(key, value);
            }
        }

        return map;
    }

    public List<Integer> readIntList() {
        if (parcel.readByte() == 0)
            return null;

        int count = parcel.readInt();
        // The count also sets the initial capacity, so a negative count makes the ArrayList
        // constructor throw IllegalArgumentException.
        List<Integer> list = new ArrayList<Integer>(count);
        for (int i = 0; i < count; i++) {
            list.add(parcel.readInt());
        }

        return list;
    }
}
