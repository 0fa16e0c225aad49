/*
 * An immutable int range with a step, built from JSON, from two ints, or from a Parcel, and
 * printed as "from - to", for example "10 - 50".
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A numeric range of a search or statistics field: from, to and the slider step.
 */
public class Data implements Parcelable, Serializable {

    private final int from;
    private final int to;
    private final int step;

    public Data(JSONObject json) {
        // A missing "from" or "to" key reads as 0.
        from = json.optInt("from");
        to = json.optInt("to");
        // A missing step becomes 1, the same value the two-int constructor uses.
        step = json.optInt("step", 1);
    }

    public Data(int from, int to) {
        this.from = from;
        this.to = to;
        this.step = 1;
    }

    protected Data(Parcel in) {
        // Must read in exactly the order writeToParcel writes: from, to, step.
        from = in.readInt();
        to = in.readInt();
        step = in.readInt();
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    public int getStep() {
        return step;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(from);
        dest.writeInt(to);
        dest.writeInt(step);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds parcelled instances through this field; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<Data> CREATOR = new Creator<Data>() {
        @Override
        public Data createFromParcel(Parcel in) {
            return new Data(in);
        }

        @Override
        public Data[] newArray(int size) {
            return new Data[size];
        }
    };

    @Override
    public String toString() {
        return from + " - " + to;
    }
}
