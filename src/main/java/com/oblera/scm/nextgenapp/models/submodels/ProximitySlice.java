/*
 * Holds one distance bucket read from JSON (a count and a distance) and carries it between Android
 * components as a Parcelable. As a ListGroup it exposes the count and a localized label that
 * switches from meters to kilometers once the distance passes 1000.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.interfaces.ListGroup;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class ProximitySlice implements DataModel, ListGroup {

    @JsonProperty(value = "count")
    public int count;

    @JsonProperty(value = "distance")
    public double distance;

    public ProximitySlice() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeInt(count)
                .writeDouble(distance);
    }

    private ProximitySlice(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        // Reads back in the order writeToParcel wrote, the int first and then the double.
        // Reordering either side scrambles both fields.
        count = parcelReader.readInt();
        distance = parcelReader.readDouble();
    }

    public static Parcelable.Creator<ProximitySlice> CREATOR
            = new Parcelable.Creator<ProximitySlice>() {
        @Override
        public ProximitySlice createFromParcel(Parcel source) {
            return new ProximitySlice(source);
        }

        @Override
        public ProximitySlice[] newArray(int size) {
            return new ProximitySlice[size];
        }
    };

    @JsonIgnore
    @Override
    public int getCount() {
        return count;
    }

    @JsonIgnore
    @Override
    public String getLabel(Context context) {
        // The switch happens only above 1000, not at it. For example, 2500 puts "2.5" into the
        // kilometer string, while exactly 1000 stays in meters as "1000.0", because String.valueOf
        // on a double always prints a decimal part.
        return distance > 1000 ?
                String.format(context.getString(R.string.label_distance_kilometers), String.valueOf(distance/1000)) :
                String.format(context.getString(R.string.label_distance_meters), String.valueOf(distance));
    }
}
