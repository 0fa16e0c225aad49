/*
 * Pairs a code with a list of key strings from JSON, parceled as one string followed by a string
 * list. The copy constructor gives the copy its own ArrayList, so adding or removing keys on one
 * object leaves the other unchanged.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public class ValuesDatabase implements DataModel {

    public ValuesDatabase() {}

    @JsonProperty(value = "code")
    public String code;

    @JsonProperty(value = "keys")
    public List<String> keys;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeString(code)
                .writeStringList(keys);
    }

    private ValuesDatabase(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        code = parcelReader.readString();
        // Read order must match writeToParcel: the code first, then the keys.
        keys = parcelReader.readStringList();
    }

    public static Parcelable.Creator<ValuesDatabase> CREATOR
            = new Parcelable.Creator<ValuesDatabase>() {
        @Override
        public ValuesDatabase createFromParcel(Parcel source) {
            return new ValuesDatabase(source);
        }

        @Override
        public ValuesDatabase[] newArray(int size) {
            return new ValuesDatabase[size];
        }
    };

    /**
     * A null db throws here. A null keys list on the source leaves this copy's keys null rather
     * than empty.
     */
    public ValuesDatabase(ValuesDatabase db) {
        code = db.code;
        if (db.keys != null)
            keys = new ArrayList<String>(db.keys);
    }
}
