/*
 * Describes a reason for deletion: a label, an optional code, a flag saying whether a free message
 * is allowed, and an optional list of nested reasons, which together form a tree. The tree is read
 * from JSON and round-trips through Android parcels, with nested reasons written through the same
 * class. Two reasons compare by value over all four fields.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.deserializers.BooleanDeserializer;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

public class DeleteReason implements DataModel {

    @JsonProperty(value = "label", required = true)
    public String label;

    @JsonProperty(value = "code", required = false)
    public String code;

    /**
     * Nested reasons below this one.
     */
    @JsonProperty(value = "delete_reasons", required = false)
    public List<DeleteReason> deleteReasons;

    /**
     * The value is parsed with BooleanDeserializer, and the primitive stays false when the key is
     * absent.
     */
    @JsonProperty(value = "allow_message", required = false)
    @JsonDeserialize(using = BooleanDeserializer.class)
    public boolean allowMessage;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must mirror the parcel constructor's reads. Nested reasons go through
        // writeParcelableList and come back through this class's CREATOR, so any depth is handled
        // by recursion.
        new ParcelWriter(parcel, flags)
                .writeBoolean(allowMessage)
                .writeString(code)
                .writeParcelableList(deleteReasons)
                .writeString(label);
    }

    public DeleteReason() {
    }

    private DeleteReason(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        allowMessage = reader.readBoolean();
        code = reader.readString();
        deleteReasons = reader.readParcelableList(CREATOR);
        label = reader.readString();
    }

    public static Parcelable.Creator<DeleteReason> CREATOR
            = new Parcelable.Creator<DeleteReason>() {
        public DeleteReason createFromParcel(Parcel in) {
            return new DeleteReason(in);
        }

        public DeleteReason[] newArray(int size) {
            return new DeleteReason[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteReason)) return false;

        DeleteReason that = (DeleteReason) o;

        if (allowMessage != that.allowMessage) return false;
        // Each reference field counts as equal when both sides are null or equal by equals. The
        // nested list comparison recurses into each child reason.
        if (code != null ? !code.equals(that.code) : that.code != null)
            return false;
        if (deleteReasons != null ? !deleteReasons.equals(that.deleteReasons) : that.deleteReasons != null)
            return false;
        if (label != null ? !label.equals(that.label) : that.label != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal reasons hash alike.
        int result = (allowMessage ? 1 : 0);
        result = 31 * result + (code != null ? code.hashCode() : 0);
        result = 31 * result + (deleteReasons != null ? deleteReasons.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        return result;
    }
}
