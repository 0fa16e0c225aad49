/*
 * Holds how many days an ad has left and whether the user should be prompted to renew it. Jackson
 * reads it from JSON and Android passes it as a Parcel. Both values are optional and go through
 * custom deserializers. The Parcel carries the remaining days first, then the renew flag.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.deserializers.BooleanDeserializer;
import com.oblera.scm.nextgenapp.models.deserializers.IntDeserializer;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AdLifeTime implements DataModel {


    public static Parcelable.Creator<AdLifeTime> CREATOR = new Parcelable.Creator<AdLifeTime>() {
        @Override
        public AdLifeTime createFromParcel(Parcel in) {
            return new AdLifeTime(in);
        }

        @Override
        public AdLifeTime[] newArray(int size) {
            return new AdLifeTime[size];
        }
    };

    /**
     * Boxed so that a missing key leaves null instead of zero; present values are parsed by
     * IntDeserializer.
     */
    @JsonProperty(value = "remaining_days", required = false)
    @JsonDeserialize(using = IntDeserializer.class)
    public Integer remainingDays;

    @JsonProperty(value = "renew_prompt", required = false)
    @JsonDeserialize(using = BooleanDeserializer.class)
    public Boolean renewPrompt;

    public AdLifeTime() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeInt(remainingDays)
            .writeBoolean(renewPrompt);
    }

    /**
     * Only the CREATOR calls this; it reads days and then the flag, matching writeToParcel.
     */
    private AdLifeTime(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        remainingDays = reader.readInt();
        renewPrompt = reader.readBoolean();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
