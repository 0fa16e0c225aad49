/*
 * Holds a user's answer to one ad form field and can be passed between Android components through
 * a Parcel. The answer can be a single text value, an optional unit value, and a list of picked
 * choices for multi-select fields.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AdFieldValue implements Parcelable {

    private String value;
    /**
     * Stays null until the first manageValueItem or setValues call, so getValues can return null.
     */
    private ArrayList<String> selectedChoices;
    private String unitValue;

    public AdFieldValue() {
    }

    public String getUnitValue() {
        return unitValue;
    }

    public String getValue() {
        return value;
    }

    public ArrayList<String> getValues() {
        return selectedChoices;
    }

    /**
     * Toggles one choice: starting from ["a"], passing "a" gives [], and then passing "b" gives
     * ["b"]. The list is created on first use.
     */
    public void manageValueItem(String choice) {
        if (selectedChoices == null) selectedChoices = new ArrayList<>();
        if (selectedChoices.contains(choice)) selectedChoices.remove(choice);
        else selectedChoices.add(choice);
    }

    public void resetValues() {
        // Clears the existing list in place rather than replacing it. A list handed in through
        // setValues is therefore emptied for its other holders too.
        if (selectedChoices != null) selectedChoices.clear();
        value = null;
        unitValue = null;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(ArrayList<String> selectedChoices) {
        this.selectedChoices = selectedChoices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes value, unitValue, then the choices; the Parcel constructor below must read them
        // back in this same order.
        dest.writeString(this.value);
        dest.writeString(this.unitValue);
        dest.writeStringList(this.selectedChoices);
    }

    AdFieldValue(Parcel in) {
        this.value = in.readString();
        this.unitValue = in.readString();
        this.selectedChoices = in.createStringArrayList();
    }

    public static final Parcelable.Creator<AdFieldValue> CREATOR = new Parcelable.Creator<AdFieldValue>() {
        @Override
        public AdFieldValue createFromParcel(Parcel source) {
            return new AdFieldValue(source);
        }

        @Override
        public AdFieldValue[] newArray(int size) {
            return new AdFieldValue[size];
        }
    };
}
