/*
 * Represents a geographic point read from JSON as latitude and longitude, with a radius where 0
 * marks an exact position. It copies, compares and hashes on all three fields and is carried
 * through Android parcels.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.deserializers.DoubleDeserializer;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class Coordinate implements DataModel {
    /**
     * The latitude of the point.
     */
    @JsonProperty(value = "lat", required = true)
    @JsonDeserialize(using = DoubleDeserializer.class)
    public double latitude;

    /**
     * The longitude of the point.
     */
    @JsonProperty(value = "long", required = true)
    @JsonDeserialize(using = DoubleDeserializer.class)
    public double longitude;

    /**
     * The radius of the point; 0 means the point is precise.
     */
    @JsonProperty(value = "radius", required = false)
    public int radius = 0;

    public Coordinate() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Longitude is written before latitude, and the parcel constructor reads in that same
        // order. Swapping the order on one side alone would exchange the two values without any
        // error.
        new ParcelWriter(parcel, flags)
                .writeDouble(longitude)
                .writeDouble(latitude)
                .writeInt(radius);
    }

    public Coordinate(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // A point built from coordinates alone is always precise.
        radius = 0;
    }

    private Coordinate(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        longitude = reader.readDouble();
        latitude = reader.readDouble();
        radius = reader.readInt();
    }

    public static Parcelable.Creator<Coordinate> CREATOR
            = new Parcelable.Creator<Coordinate>() {
        public Coordinate createFromParcel(Parcel in) {
            return new Coordinate(in);
        }

        public Coordinate[] newArray(int size) {
            return new Coordinate[size];
        }
    };

    /**
     * Copies the three primitive fields, so the new point shares no state with the source.
     */
    public Coordinate(Coordinate coordinate) {
        this.latitude = coordinate.latitude;
        this.longitude = coordinate.longitude;
        this.radius = coordinate.radius;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || Coordinate.class != o.getClass()) return false;

        Coordinate that = (Coordinate) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This keeps equals in line with the bit-based hashing in hashCode.
        return Double.compare(that.latitude, this.latitude) == 0 &&
                Double.compare(that.longitude, this.longitude) == 0 &&
                this.radius == that.radius;
    }

    @Override
    public int hashCode() {
        long temp;
        // Each double's 64 bits are folded into an int by XOR of the high and low halves, then
        // combined with radius using the multiplier 31.
        temp = Double.doubleToLongBits(this.longitude);
        int result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(this.latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + this.radius;
        return result;
    }

    @JsonIgnore
    public boolean isPrecise() {
        return radius == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
