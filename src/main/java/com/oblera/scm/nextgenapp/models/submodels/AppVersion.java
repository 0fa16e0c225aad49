/*
 * Holds a dotted version string and orders two versions by comparing their numeric parts from left
 * to right. compareTo does the work, and equals and each isGreaterThan or isLesserThan style
 * helper only test the sign of its result. The string is kept out of JSON and is the single value
 * carried through Android parcels.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AppVersion implements DataModel {

    @JsonIgnore
    String mVersionNumber;

    @JsonIgnore
    public String getVersionNumber(){
        return mVersionNumber;
    }

    public AppVersion(){
    }

    public AppVersion(String versionNumber){
        mVersionNumber = versionNumber;
    }

    /**
     * Compares this version with another version
     * @param compareTo version to compare to
     * @return negative int if this version is less than compared version, 0 if versions are the
     * same and positive int if this version is greater than compared version
     */
    public int compareTo(AppVersion compareTo){

        // A null argument or a null version string on either side counts as "0", so "1.0" compared
        // with null returns 1, and two versions without strings compare equal.
        String compare = (compareTo == null || compareTo.getVersionNumber() == null) ? "0" : compareTo.getVersionNumber();
        String current = (getVersionNumber() == null) ? "0" : getVersionNumber();

        String[] versionTokensCompare = compare.split("\\.");
        String[] versionTokensCurrent = current.split("\\.");

        // The loop covers as many positions as the longer version has, and a missing part on the
        // shorter side counts as 0. So "1.2" and "1.2.0" compare equal, and "1.10" beats "1.9"
        // because parts compare as integers, not as text.
        int versionLength = Math.max(versionTokensCompare.length, versionTokensCurrent.length);

        for(int i = 0; i < versionLength; i++) {

            int versionPartCurrent = (i < versionTokensCurrent.length) ? getCleanInteger(versionTokensCurrent[i]) : 0;
            int versionPartCompare = (i < versionTokensCompare.length) ? getCleanInteger(versionTokensCompare[i]) : 0;

            // The first differing part decides, and the method returns exactly -1 or 1 rather than
            // a difference.
            if(versionPartCurrent < versionPartCompare) {
                return -1;
            } else if(versionPartCurrent > versionPartCompare) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Returns the integer formed by the digits contained in the version part (i.e. 0RC1 --> 1; RC --> 0)
     * @param part version part string
     * @return cleared integer
     */
    private int getCleanInteger(String part) {
        // Every digit is kept and everything else is dropped, so digits on both sides of letters
        // join: "2b3" gives 23 and "RC" gives 0. A digit run beyond int range makes parseInt throw
        // NumberFormatException.
        String cleanPart = part.replaceAll("[^0-9]+", "");
        if(cleanPart.length() == 0)
            return 0;
        else
            return Integer.parseInt(cleanPart);
    }

    /**
     * Equality follows compareTo, so "1" equals "1.0.0" even though the strings differ.
     */
    public boolean equals(AppVersion compareTo){

        return (this.compareTo(compareTo) == 0);

    }

    public boolean isGreaterThan(AppVersion compareTo){

        return (this.compareTo(compareTo) > 0);

    }

    public boolean isGreaterOrEqualThan(AppVersion compareTo){

        return (this.compareTo(compareTo) >= 0);

    }

    public boolean isLesserThan(AppVersion compareTo){

        return (this.compareTo(compareTo) < 0);

    }

    public boolean isLesserOrEqualThan(AppVersion compareTo){

        return (this.compareTo(compareTo) <= 0);

    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only the version string is written, and the parcel constructor reads it back as the
        // single value.
        new ParcelWriter(parcel, flags)
                .writeString(mVersionNumber);
    }

    private AppVersion(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        mVersionNumber = reader.readString();
    }

    public static Parcelable.Creator<AppVersion> CREATOR
            = new Parcelable.Creator<AppVersion>() {
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
