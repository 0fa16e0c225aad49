/*
 * Holds a two-part parameter value, such as a range, as a pair of strings and converts it to and
 * from one dash-joined text form. The string constructor splits its input on the dash, and
 * toParameter joins the parts back with it. The Parcel constructor reads the two strings in the
 * order writeToParcel writes them. Equality and hashing treat a null part the same as an empty
 * one, so "10-" parsed by the string constructor matches a pair of "10" and "".
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.oblera.scm.nextgenapp.models.deserializers.PairDeserializer;
import com.oblera.scm.nextgenapp.models.deserializers.PairSerializer;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.List;

public class DualParameterValue implements ParameterValue<Pair<String,String>>{

    @JsonSerialize(using = PairSerializer.class)
    @JsonDeserialize(using = PairDeserializer.class)
    Pair<String, String> value;

    /**
     * Separator used to split the string constructor's input and to join the parts in toParameter
     * and toTagString; String.split reads it as a regular expression, where a lone dash matches
     * literally.
     */
    public static final String SPLIT_STRING = "-";

    public DualParameterValue(Pair<String,String> pairValue) {
        this.value = pairValue;
    }

    public DualParameterValue(String value1, String value2) {
        this.value = new Pair<String,String>(value1, value2);
    }

    public DualParameterValue(int value1, int value2) {
        this.value = new Pair<String,String>(String.valueOf(value1), String.valueOf(value2));
    }

    public DualParameterValue() { }

    public DualParameterValue(DualParameterValue paramValue) {

        // Builds a new Pair from the source's parts rather than sharing the source's Pair
        // instance; the source must hold a non-null pair, since its parts are read directly.
        value = new Pair<String, String>(paramValue.getValue().first, paramValue.getValue().second);

    }

    public DualParameterValue(String minMax) {

        String first = null, second = null;

        if (minMax != null) {

            // String.split drops trailing empty strings, so "10-20" gives ["10","20"], "10-" gives
            // ["10"], "-20" gives ["","20"] (first "" and second "20"), "-" gives an empty array
            // leaving both parts null, and "1-2-3" gives three parts, which also leaves both null.
            String[] minMaxSplit = minMax.split(SPLIT_STRING);

            if (minMaxSplit.length == 1) {
                if (minMax.startsWith(SPLIT_STRING)) {
                    second = minMaxSplit[0];
                } else {
                    first = minMaxSplit[0];
                }
            } else if (minMaxSplit.length == 2) {
                first = minMaxSplit[0];
                second = minMaxSplit[1];
            }
        }

        // A pair is always built, even for null input, so value is non-null after this
        // constructor.
        value = new Pair<String, String>(first, second);
    }

    @JsonIgnore
    @Override
    public Pair<String, String> getValue() {
        return this.value;
    }

    @JsonIgnore
    @Override
    public void setValue(Pair<String, String> value) {
        this.value = value;
    }

    @Override
    public List<String> toParameter() {
        StringBuilder builderItem = new StringBuilder();
        List<String> result = null;
        // A null pair renders as just "-", the same text a pair of two null or empty parts
        // produces.
        if (this.value == null) {
            builderItem.append(SPLIT_STRING);
            result = Utils.value(builderItem.toString());
        } else {
            // Null parts become empty strings, so a pair of "10" and null gives "10-", which the
            // string constructor parses back to "10" and null.
            builderItem.append(value.first != null ? value.first : "")
                    .append(SPLIT_STRING)
                    .append(value.second != null ? value.second : "");

            result = Utils.value(builderItem.toString());
        }
        return result;
    }

    @Override
    public ParameterValue clone() {
        // Copies the pair into a new Pair so the clone and the original do not share one Pair
        // instance.
        return new DualParameterValue(this.value != null ? new Pair<String, String>(this.value.first, this.value.second) : null);
    }

    @Override
    public String toTagString() {
        return value.first + SPLIT_STRING + value.second;
    }

    @JsonIgnore
    @Override
    public int getType() {
        // Type code 0 marks this value kind; MultiParameterValue returns 2 and
        // SingleParameterValue 3.
        return 0;
    }

    @JsonIgnore
    @Override
    public boolean isEmpty() {
        // Empty only when the pair is null or both parts are null or empty; one filled part, as in
        // "10-", counts as non-empty.
        return (this.value == null) || (TextUtils.isEmpty(this.value.first) && TextUtils.isEmpty(this.value.second));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null pair is written as two empty strings, so after a parcel round trip it comes back
        // as ("", "") rather than null, which isEmpty still reports as empty.
        dest.writeString(this.value != null ? this.value.first : "");
        dest.writeString(this.value != null ? this.value.second : "");
    }

    public static Parcelable.Creator<DualParameterValue> CREATOR = new Parcelable.Creator<DualParameterValue>() {

        @Override
        public DualParameterValue createFromParcel(Parcel source) {
            return new DualParameterValue(source);
        }

        @Override
        public DualParameterValue[] newArray(int size) {
            return new DualParameterValue[size];
        }
    };

    private DualParameterValue(Parcel in) {
        String firstValue = in.readString();
        // Reads the parts in the same order writeToParcel wrote them.
        String lastValue = in.readString();

        this.value = new Pair<String, String>(firstValue, lastValue);
    }

    @Override
    public boolean equals(Object o) {

        boolean result = false;

        if (o instanceof DualParameterValue) {

            DualParameterValue paramValueSelected = (DualParameterValue)o;
            Pair<String,String> selectedValue = paramValueSelected.value;

            // Null parts on both sides are compared as empty strings, so (null, "5") equals ("",
            // "5").
            String selectedValueFirst = (selectedValue.first != null) ? selectedValue.first : "";
            String selectedValueSecond = (selectedValue.second != null) ? selectedValue.second : "";

            String thisValueFirst = (value.first != null) ? value.first : "";
            String thisValueSecond = (value.second != null) ? value.second : "";

            result = (thisValueFirst.equals(selectedValueFirst) && thisValueSecond.equals(selectedValueSecond)) ;
        }

        return result;
    }

    @Override
    public int hashCode() {
        if (value == null) {
            return 0;
        }
        String thisValueFirst = (value.first != null) ? value.first : "";
        String thisValueSecond = (value.second != null) ? value.second : "";
        // Applies the same empty-for-null substitution as equals, so equal objects hash alike;
        // (null, "5") and ("", "5") both give 31 * 0 + "5".hashCode().
        return 31 * thisValueFirst.hashCode() + thisValueSecond.hashCode();
    }
}
