/*
 * Models one filter or statistic field that is parsed from a JSON payload and shown either as a
 * dropdown or as a slider. The JSON constructor works out the type and then reads the current
 * selection, option lists and slider bounds into separate fields, depending on the JSON shape.
 * checkItem uses the type and the current value to produce a required-field error message. The
 * whole state is carried across components through the Parcel constructor and writeToParcel.
 * Equality and hashing depend only on the field key.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resources.ResourceStrings;
import util2.StringUtils;

public class StatField implements Parcelable {

    /**
     * Type codes stored in type; hasValue compares against the literal 0, which is TYPE_DROPDOWN.
     */
    public static final int TYPE_DROPDOWN = 0;
    public static final int TYPE_SLIDER = 1;


    private String field;
    private String label;
    private int type;
    /**
     * Slider bounds taken from the payload's "data" object; it is set only when that object has
     * "from", "to" and "step".
     */
    private Data data;
    /**
     * Filled only when "options" is a JSON object, with one entry per key and text pair.
     */
    private ArrayList<PossibleValues> possibleValues;
    /**
     * Filled when "value" is a JSON array; it is then the multi-selection, and value stays null.
     */
    private ArrayList<String> values;
    private boolean required;
    /**
     * Filled only when "options" is a JSON array; it is mutually exclusive with possibleValues for
     * a given payload.
     */
    private ArrayList<AdFieldChoice> choices;
    /**
     * Single selection as text; booleans and other scalar values are converted with
     * String.valueOf.
     */
    private String value = null;
    /**
     * Selected slider range, parsed from a "value" object that has both "from" and "to".
     */
    private Data sliderValue;

    public boolean hasChoices() {
        return choices != null && !choices.isEmpty();
    }

    /**
     * Only dropdowns are checked for a non-empty value; a slider always counts as filled, so
     * checkItem never reports a missing slider.
     */
    private boolean hasValue() {
        if (getType() == 0) {
            return !StringUtils.isEmpty(getValue());
        }
        return true;
    }

    /**
     * Returns a localized message that formats the label into the required-field placeholder, or
     * null when there is no error. For example, a required dropdown whose value is empty yields
     * the message, and a non-required field always yields null.
     */
    public String checkItem() {
        if (isRequired()) {
            if (!hasValue()) {
                return String.format(ResourceStrings.getString(R.string.TR_ERROR_FIELD_REQUIRED_PLACEHOLDER), getLabel());
            }
        }
        return null;
    }

    public StatField(String field, String label, int type, boolean required) {
        this.field = field;
        this.label = label;
        this.type = type;
        this.required = required;
    }

    /**
     * A type other than "dropdown" or "slider", including a missing type, throws a JSONException,
     * so callers must handle the rejection of the whole field.
     */
    public StatField(JSONObject payload, String field) throws JSONException {
        this.field = field;
        label = payload.optString("label");
        int parsedType = TYPE_DROPDOWN;

        switch (payload.optString("type")) {
            case "dropdown":
                parsedType = TYPE_DROPDOWN;
                break;
            case "slider":
                parsedType = TYPE_SLIDER;
                break;
            default:
                throw new JSONException("Unsupported type field:" + payload.optString("type"));
        }
        type = parsedType;

        required = payload.optBoolean("required");

        // The shape of "value" decides where the selection goes: a string or boolean goes to
        // value, an array goes to values, a from/to object on a slider goes to sliderValue, and
        // any other non-null value on a dropdown is stringified, so a number 5 becomes "5".
        final Object jsonValue = payload.opt("value");
        if (jsonValue instanceof String) {
            value = (String) jsonValue;
        } else if (jsonValue instanceof JSONArray) {
            values = new ArrayList<>();
            JSONArray valuesArray = (JSONArray) jsonValue;
            // An empty array still leaves values as a non-null empty list, so a present-but-empty
            // selection stays separate from a missing one.
            if (valuesArray.length() != 0) {
                for (int i = 0; i < valuesArray.length(); i++) {
                    values.add(valuesArray.getString(i));
                }
            }
        } else if (jsonValue instanceof Boolean) {
            value = String.valueOf(jsonValue);
        } else if (jsonValue instanceof JSONObject && type == TYPE_SLIDER) {
            JSONObject sliderValueJson = (JSONObject) jsonValue;
            if (sliderValueJson.has("from") && sliderValueJson.has("to")) {
                sliderValue = new Data(sliderValueJson);
            }
        } else if (type == TYPE_DROPDOWN && !payload.isNull("value")) {
            value = String.valueOf(jsonValue);
        }

        if (payload.has("options")) {
            Object objOpcion = payload.opt("options");
            if (objOpcion instanceof JSONObject) {
                JSONObject options = (JSONObject) objOpcion;
                Iterator<String> keys = options.keys();
                possibleValues = new ArrayList<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // This local value hides the field of the same name, so option text never
                    // overwrites the current selection.
                    String value = options.optString(key);
                    // An entry is kept unless both its key and its text are empty; for example,
                    // key "" with text "Any" is kept.
                    if (!key.equals("") || !value.equals("")) {
                        possibleValues.add(new PossibleValues(key, value));
                    }
                }
            } else if (objOpcion instanceof JSONArray) {
                choices = new ArrayList<>();

                JSONArray options = (JSONArray) objOpcion;
                for (int i = 0; i < options.length(); i++) {
                    // getJSONObject and getString throw on a non-object element or a missing "val"
                    // or "label", and that aborts the constructor.
                    JSONObject optionJson = options.getJSONObject(i);
                    String val = optionJson.getString("val");
                    String label = optionJson.getString("label");
                    String logo = optionJson.optString("logo");

                    // Choices with an empty value or label are skipped
                    if (!StringUtils.isEmpty(val) && !StringUtils.isEmpty(label))
                        choices.add(new AdFieldChoice(val, label, logo));
                }
            }
        }

        // Slider bounds are read only after the type is known; a dropdown ignores "data" entirely.
        if (type == TYPE_SLIDER) {
            final Object jsonData = payload.opt("data");
            if (jsonData instanceof JSONObject) {
                JSONObject sliderData = (JSONObject) jsonData;
                if (sliderData.has("from") && sliderData.has("to") && sliderData.has("step")) {
                    data = new Data(sliderData);
                }
            }
        }
    }

    public String getField() {
        return field;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public Data getData() {
        return data;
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

    public void setType(int type) {
        this.type = type;
    }


    public void setRequired(boolean required) {
        this.required = required;
    }

    public ArrayList<AdFieldChoice> getChoices() {
        return choices;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Data getSliderValue() {
        return sliderValue;
    }

    public void setSliderValue(Data sliderValue) {
        this.sliderValue = sliderValue;
    }

    public void setChoices(ArrayList<AdFieldChoice> choices) {
        this.choices = choices;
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
        dest.writeParcelable(this.data, flags);
        dest.writeParcelable(this.sliderValue, flags);
        dest.writeStringList(this.values);
        dest.writeTypedList(this.possibleValues);
        dest.writeTypedList(this.choices);
    }

    private StatField(Parcel in) {
        this.field = in.readString();
        this.label = in.readString();
        this.type = in.readInt();
        this.required = in.readByte() != 0;
        this.value = in.readString();
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.sliderValue = in.readParcelable(Data.class.getClassLoader());
        this.values = in.createStringArrayList();
        this.possibleValues = in.createTypedArrayList(PossibleValues.CREATOR);
        this.choices = in.createTypedArrayList(AdFieldChoice.CREATOR);
    }

    public static final Parcelable.Creator<StatField> CREATOR = new Parcelable.Creator<StatField>() {
        @Override
        public StatField createFromParcel(Parcel source) {
            return new StatField(source);
        }

        @Override
        public StatField[] newArray(int size) {
            return new StatField[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof StatField)) return false;
        StatField statField = (StatField) obj;
        return this.field.equals(statField.field);
    }

    @Override
    public int hashCode() {
        int hash = 1;
        hash = 37 * hash + this.field.hashCode();
        return hash;
    }

    public ArrayList<PossibleValues> getPossibleValues() {
        return possibleValues;
    }

    public void setPossibleValues(ArrayList<PossibleValues> possibleValues) {
        this.possibleValues = possibleValues;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }
}
