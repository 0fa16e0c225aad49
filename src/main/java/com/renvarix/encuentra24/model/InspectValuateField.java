/*
 * Builds a form field from a JSON object, taking the field name from a separate key argument, and
 * keeps its label, a numeric type, a required flag, the current answer and the offered options. A
 * string or boolean answer is stored as a single string, and an array answer as a list of strings,
 * so readers check value and values separately. Identity rests on the field name alone: equals and
 * hashCode ignore every other member. Setters let callers change any part after parsing, and the
 * Parcel methods move all fields in one fixed order.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InspectValuateField implements Parcelable {

    /**
     * These codes are numbered differently from FilterField's constants, so a type value from one
     * class is not interchangeable with the other's.
     */
    private static final int TYPE_DROPDOWN = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_SLIDER = 2;
    private static final int TYPE_CHECKBOX = 3;
    private static final int TYPE_CHECKBOXES = 4;
    private static final int TYPE_DATE = 5;

    private String label;
    private String field;
    private int type;
    private String value;
    private ArrayList<String> values;
    private ArrayList<PossibleValues> possibleValues;
    private boolean required;

    /**
     * Two fields are equal when their field names match, whatever their labels, values or options;
     * hashCode follows the same rule, so field must be set before either is used.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof InspectValuateField)) {
            return false;
        }
        InspectValuateField other = (InspectValuateField) obj;

        return this.field.equals(other.field);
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
        // Hashes only field so equal fields share a hash; e.g. two instances with key "color" but
        // different values count as one entry in a HashSet.
        return 37 + field.hashCode();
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

    /**
     * The key argument, not any JSON member, becomes field, so the name comes from the caller.
     */
    public InspectValuateField(JSONObject f, String key) throws JSONException {
        field = key;
        label = f.optString("label");
        // Unlike FilterField, "checkbox" and "checkboxes" get separate codes here; an unknown or
        // missing type throws JSONException.
        switch (f.optString("type")) {
            case "text":
                type = TYPE_TEXT;
                break;
            case "dropdown":
                type = TYPE_DROPDOWN;
                break;
            case "slider":
                type = TYPE_SLIDER;
                break;
            case "checkboxes":
                type = TYPE_CHECKBOXES;
                break;
            case "checkbox":
                type = TYPE_CHECKBOX;
                break;
            case "date":
                type = TYPE_DATE;
                break;
            default:
                throw new JSONException("Unsupported type field:" + f.optString("type"));
        }
        // A missing "required" reads as false.
        required = f.optBoolean("required");

        // At most one of value and values is filled: a string is kept as is, an array becomes
        // values, and a boolean becomes "true" or "false"; a number, object or JSON null leaves
        // both null.
        Object valueObject = f.opt("value");
        if (valueObject instanceof String) {
            this.value = (String) valueObject;
        } else if (valueObject instanceof JSONArray) {
            // An empty array still produces an empty, non-null list, which tells an empty answer
            // apart from a missing one.
            values = new ArrayList<>();
            JSONArray jsonArrayValue = (JSONArray) valueObject;
            if (jsonArrayValue.length() != 0) {
                for (int i = 0; i < jsonArrayValue.length(); i++) {
                    values.add(jsonArrayValue.getString(i));
                }
            }
        } else if (valueObject instanceof Boolean) {
            this.value = String.valueOf(valueObject);
        }

        // Options are read only when they are a JSON object; each key becomes the option key and
        // its text the value, in key iteration order; an options array or a missing key leaves
        // possibleValues null.
        if (f.has("options")) {
            Object optionsObject = f.opt("options");
            if (optionsObject instanceof JSONObject) {
                JSONObject optionsJson = (JSONObject) optionsObject;
                Iterator<String> i = optionsJson.keys();
                possibleValues = new ArrayList<>();
                while (i.hasNext()) {
                    String keyPossibleValue = i.next();
                    String valuePossibleValue = optionsJson.optString(keyPossibleValue);
                    possibleValues.add(new PossibleValues(keyPossibleValue, valuePossibleValue));
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these in the same order; required travels as a byte, 1 for
        // true and 0 for false.
        dest.writeString(this.field);
        dest.writeString(this.label);
        dest.writeInt(this.type);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.value);
        dest.writeStringList(this.values);
        dest.writeTypedList(this.possibleValues);
    }

    private InspectValuateField(Parcel in) {
        this.field = in.readString();
        this.label = in.readString();
        this.type = in.readInt();
        this.required = in.readByte() != 0;
        this.value = in.readString();
        // createStringArrayList and createTypedArrayList return null when a null list was written,
        // so a field without values or options keeps null after unparcelling.
        this.values = in.createStringArrayList();
        this.possibleValues = in.createTypedArrayList(PossibleValues.CREATOR);
    }

    public static final Parcelable.Creator<InspectValuateField> CREATOR = new Parcelable.Creator<InspectValuateField>() {
        @Override
        public InspectValuateField createFromParcel(Parcel source) {
            return new InspectValuateField(source);
        }

        @Override
        public InspectValuateField[] newArray(int size) {
            return new InspectValuateField[size];
        }
    };
}
