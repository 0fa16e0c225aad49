/*
 * Describes one input field of a repost form, parsed from a JSON object whose key is passed in
 * separately as the field name. The constructor maps the type string to an int code. It keeps the
 * preset value either as one string or as a list of strings. It also collects an options object
 * into key and label pairs. Equality and hashing use only the field name, and instances travel as
 * Parcelables with writeToParcel and the private Parcel constructor sharing one field order.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepostField implements Parcelable {

    /**
     * As filled by the JSON constructor, at most one of value and values is set: a string or
     * boolean goes to value, an array goes to values, and the other stays null.
     */
    private String field;
    private String label;
    private int type;
    private boolean required;
    private String value;
    private ArrayList<String> values;
    private ArrayList<PossibleValues> possibleValues;

    /**
     * These codes match the literals the constructor assigns; SLIDER and CHECKBOX are private, so
     * code outside this class cannot name those two.
     */
    public static final int TYPE_DROPDOWN = 0;
    public static final int TYPE_TEXT = 1;
    private static final int TYPE_SLIDER = 2;
    private static final int TYPE_CHECKBOX = 3;
    public static final int TYPE_CHECKBOXES = 4;
    public static final int TYPE_DATE = 5;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof RepostField)) return false;
        RepostField a = (RepostField) obj;
        // Only the field name counts, so two fields with different labels or values are equal when
        // their names match.
        return this.field.equals(a.field);
    }

    public String getField() {
        return field;
    }

    public String getLabel() {
        return label;
    }

    public ArrayList<PossibleValues> getPossibleValues() {
        return possibleValues;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // 37 + field hash, which keeps hashCode consistent with equals on field.
        hash = 37 * hash + this.field.hashCode();
        return hash;
    }

    public boolean isRequired() {
        return required;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPossibleValues(ArrayList<PossibleValues> possibleValues) {
        this.possibleValues = possibleValues;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.field);
        dest.writeString(this.label);
        dest.writeInt(this.type);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeStringList(this.values);
        dest.writeTypedList(this.possibleValues);
    }

    /**
     * Any type string other than the six listed throws JSONException, so an unknown field type
     * fails construction of the whole field.
     */
    public RepostField(JSONObject obj, String f) throws JSONException {
        this.field = f;
        this.label = obj.optString("label");
        int t = 0;
        String tipo = obj.optString("type");
        switch (tipo) {
            case "dropdown":
                t = 0;
                break;
            case "text":
                t = 1;
                break;
            case "slider":
                t = 2;
                break;
            case "checkbox":
                t = 3;
                break;
            case "checkboxes":
                t = 4;
                break;
            case "date":
                t = 5;
                break;
            default:
                throw new JSONException("Unsupported type field:" + tipo);
        }
        this.type = t;
        this.required = obj.optBoolean("required");

        // A number, null or missing value leaves both value and values null.
        Object oVal = obj.opt("value");
        if (oVal instanceof String) {
            this.value = (String) oVal;
        } else {
            if (oVal instanceof JSONArray) {
                this.values = new ArrayList<>();
                JSONArray a = (JSONArray) oVal;
                if (a.length() != 0) {
                    for (int i = 0; i < a.length(); i++) {
                        values.add(a.getString(i));
                    }
                }
            } else if (oVal instanceof Boolean) {
                // A boolean becomes the text true or false.
                this.value = String.valueOf(oVal);
            }
        }
        // options is used only when it is a JSON object, and any other form leaves possibleValues
        // null; pairs follow the order opts.keys() yields, with the key first and its text as the
        // label.
        if (obj.has("options")) {
            Object oOpt = obj.opt("options");

            if (oOpt instanceof JSONObject) {
                JSONObject opts = (JSONObject) oOpt;
                Iterator<String> it = opts.keys();
                this.possibleValues = new ArrayList<>();
                while (it.hasNext()) {
                    String k = it.next();
                    String v = opts.optString(k);
                    this.possibleValues.add(new PossibleValues(k, v));
                }
            }

        }
    }

    /**
     * createStringArrayList and createTypedArrayList return null when null was written, so absent
     * lists stay null after a round trip.
     */
    private RepostField(Parcel in) {
        this.field = in.readString();
        this.label = in.readString();
        this.type = in.readInt();
        this.required = in.readByte() != 0;
        this.value = in.readString();
        this.values = in.createStringArrayList();
        this.possibleValues = in.createTypedArrayList(PossibleValues.CREATOR);
    }

    public static final Parcelable.Creator<RepostField> CREATOR = new Parcelable.Creator<RepostField>() {
        @Override
        public RepostField createFromParcel(Parcel source) {
            return new RepostField(source);
        }

        @Override
        public RepostField[] newArray(int size) {
            return new RepostField[size];
        }
    };
}
