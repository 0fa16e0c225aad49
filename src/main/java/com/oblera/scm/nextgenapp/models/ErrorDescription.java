/*
 * Describes an API error as a code plus a list of causes, each tied to a field name, and keeps a
 * lookup from field name to cause. Jackson fills the list through setCauses, which also builds the
 * map. The parcel constructor goes through the same setter, so the map is derived from the list
 * instead of being stored. setNetworkCode lets callers set the code from an HTTP status instead of
 * from JSON.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCode;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.HashMap;
import java.util.List;

public class ErrorDescription implements DataModel {

    /**
     * Derived from causes and keyed by each cause's field.
     */
    @JsonIgnore
    public HashMap<String, ErrorCause> causesMap;

    @JsonIgnore
    public List<ErrorCause> causes;

    @JsonProperty("causes")
    public void setCauses(List<ErrorCause> causeModels) {
        this.causes = causeModels;
        // Only a non-null list builds a new map; a null one leaves causesMap as it was.
        if (null != causeModels) {
            causesMap = new HashMap<>();

            for (ErrorCause cause : causes) {
                // If two causes share a field, the later one replaces the earlier in the map,
                // though both stay in the list.
                causesMap.put(cause.field, cause);
            }
        }
    }

    @JsonProperty("causes")
    public List<ErrorCause> getCauses() {
        return causes;
    }

    @JsonProperty("code")
    public ErrorCode code;

    public ErrorDescription() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is code then causes, and the parcel constructor reads them in that order.
        new ParcelWriter(dest, flags)
                .writeEnum(code)
                .writeParcelableList(causes);
    }

    @JsonIgnore
    public void setNetworkCode(int code) {
        // Only 404 has its own mapping; 500 or 401, for example, both become UNKNOWN_ERROR.
        switch (code) {
            case 404:
                this.code = ErrorCode.NOT_FOUND;
                break;
            default:
                this.code = ErrorCode.UNKNOWN_ERROR;
        }
    }

    /**
     * Only code and causes are read here. causesMap is rebuilt from causes through setCauses.
     */
    private ErrorDescription(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        code = reader.readEnum(ErrorCode.class);
        setCauses(reader.readParcelableList(ErrorCause.CREATOR));
    }

    public static Parcelable.Creator<ErrorDescription> CREATOR
            = new Parcelable.Creator<ErrorDescription>() {

        @Override
        public ErrorDescription createFromParcel(Parcel source) {
            return new ErrorDescription(source);
        }

        @Override
        public ErrorDescription[] newArray(int size) {
            return new ErrorDescription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ErrorCause getErrorCause(String field) {
        // Returns null both when no map was built and when no cause has that field.
        if (causesMap != null)
            return causesMap.get(field);
        return null;
    }
}
