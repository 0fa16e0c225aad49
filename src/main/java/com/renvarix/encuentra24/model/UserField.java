/*
 * Describes one form field built from a JSON description, holding its raw value and, for
 * choice-based fields, the list of selected choice values, and validates it into a localized error
 * message. The JSON constructor fixes the type, label, name and allowed choices, and callers then
 * fill the field with setValue or toggle choices with manageChoice. getValue and
 * getSelectedChoices feed each other: a text value can be split into selections, and selections
 * can be joined back into a value. checkItem returns null when the field passes and an error
 * string otherwise. The field can also be passed between Android components as a Parcelable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.GenericUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resources.ResourceStrings;
import util2.StringUtils;

public class UserField implements Parcelable {
    /**
     * Type codes stored in type; the JSON constructor maps type names onto these, and
     * isValueCorrect checks only the email, number and phone codes.
     */
    public static final int TYPE_NUMBER = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_TEXTAREA = 2;
    public static final int TYPE_DROPDOWN = 3;
    public static final int TYPE_CHECKBOX = 4;
    public static final int TYPE_EMAIL = 5;
    public static final int TYPE_URL = 6;
    public static final int TYPE_PHONE = 7;
    public static final int TYPE_HIERARCHY_DROPDOWN = 8;

    private boolean required;
    private int type;
    private String label;
    private String name;
    private String value;
    private ArrayList<AdFieldChoice> choices;
    private ArrayList<String> selectedChoices;

    /**
     * Tests getValue rather than the field itself, so a field with an empty value but some
     * selected choices counts as filled.
     */
    private boolean hasValue() {
        if (!StringUtils.isEmpty(getValue()))
            return true;
        else
            return false;
    }

    /**
     * Returns a localized error when the value does not fit the field's type, or null when it
     * fits. Every type other than email, number and phone is accepted as is, and checkItem calls
     * this only when the field has a value.
     */
    private String isValueCorrect() {
        switch (getType()) {
            case TYPE_EMAIL:
                if (!(StringUtils.isEmail(getValue())))
                    return String.format(ResourceStrings.getText(R.string.TR_ERROR_FIELD_BAD_EMAIL_PLACEHOLDER),
                            getLabel());
                break;
            case TYPE_NUMBER:
                if (!(StringUtils.isNumeric(getValue())))
                    return String.format(ResourceStrings.getText(R.string.TR_ERROR_FIELD_BAD_NUMBER_PLACEHOLDER),
                            getLabel());
                break;
            case TYPE_PHONE:
                if (getValue() != null) {
                    try {
                        // Expected form: "<country code> <number>", the country code starting with "00"
                        String[] phoneSplited = getValue().split(" ");
                        // Only a value with exactly one space is checked: "56 912345678" fails
                        // because its code lacks the leading "00", while a value with no space,
                        // such as "912345678", skips the check and passes.
                        if (phoneSplited.length == 2) {
                            String phoneCode = phoneSplited[0];
                            if ((!phoneCode.startsWith("00")) || (!StringUtils.isNumeric(phoneCode)))
                                return String.format(ResourceStrings.getText(R.string.TR_ERROR_FIELD_BAD_COUNTRY_PHONE), getLabel());
                        }

                    } catch (Exception e) {
                        return String.format(ResourceStrings.getText(R.string.TR_ERROR_FIELD_BAD_NUMBER_PLACEHOLDER),
                                getLabel());
                    }
                }
                break;
        }
        return null;
    }

    /**
     * Null means acceptable. An empty optional field passes, an empty required one gets the
     * required error, and a filled one is checked by isValueCorrect.
     */
    public String checkItem() {
        if ((isRequired()) && (!hasValue())) {
            return String.format(ResourceStrings.getText(R.string.TR_ERROR_FIELD_REQUIRED_PLACEHOLDER), getLabel());
        } else if (hasValue()) {
            return isValueCorrect();
        }
        return null;
    }

    public ArrayList<AdFieldChoice> getChoices() {
        return choices;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    /**
     * Lazily splits a non-empty value on commas, turning "a,b" into ["a", "b"], and caches the
     * list. Once the list exists, later changes to value no longer affect it. Returns null when
     * there is neither a list nor a value.
     */
    public ArrayList<String> getSelectedChoices() {
        if ((selectedChoices == null) && (!StringUtils.isEmpty(value)))
            selectedChoices = new ArrayList<String>(Arrays.asList(value.split(",")));

        if (selectedChoices != null)
            return selectedChoices;
        else
            return null;
    }

    public int getType() {
        return type;
    }

    /**
     * Prefers the stored value. When that is null or empty, it falls back to the selected choices
     * joined by GenericUtils.fromListToCommaString, and to "" when there are no selections.
     */
    public String getValue() {
        if ((value != null) && (!value.isEmpty()))
            return value;
        else {
            if (getSelectedChoices() != null)
                return GenericUtils.fromListToCommaString(selectedChoices);
            else
                return "";
        }
    }

    public boolean isRequired() {
        return required;
    }

    /**
     * Toggles one choice, adding it when absent and removing it when present, so two calls with
     * the same value leave the same set of choices.
     */
    public void manageChoice(String choice) {
        if (this.selectedChoices == null)
            this.selectedChoices = new ArrayList<String>();
        if (this.selectedChoices.contains(choice)) {
            this.selectedChoices.remove(choice);
        } else {
            this.selectedChoices.add(choice);
        }
    }

    public void setChoices(ArrayList<AdFieldChoice> choices) {
        this.choices = choices;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public void setSelectedChoicesValues(ArrayList<String> selectedChoices) {

        if (this.selectedChoices == null)
            this.selectedChoices = new ArrayList<String>();
        this.selectedChoices = selectedChoices;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the exact order the Parcel constructor reads them; adding or reordering
     * a field means changing both in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.label);
        dest.writeString(this.name);
        dest.writeTypedList(this.choices);
        dest.writeString(this.value);
        dest.writeStringList(this.selectedChoices);
    }

    public UserField() {
    }

    /**
     * Label and name are read leniently with optString, while each choice is read with
     * getJSONObject and getString, so a malformed choice entry throws JSONException.
     */
    public UserField(JSONObject userFieldObject) throws JSONException {
        this.required = userFieldObject.optBoolean("required");
        this.label = userFieldObject.optString("label");
        this.name = userFieldObject.optString("name");
        // These two phone field names override whatever "type" the JSON declares.
        if ("uf_phone".equals(this.name) || "uf_phone2".equals(this.name)) {
            this.type = TYPE_PHONE;
        } else {
            String typeString = userFieldObject.optString("type");
            switch (typeString) {
                case "text":
                    this.type = TYPE_TEXT;
                    break;
                case "url":
                    this.type = TYPE_URL;
                    break;
                case "number":
                    this.type = TYPE_NUMBER;
                    break;
                case "dropdown":
                    this.type = TYPE_DROPDOWN;
                    break;
                case "email":
                    this.type = TYPE_EMAIL;
                    break;
                case "checkboxes":
                case "checkbox":
                    this.type = TYPE_CHECKBOX;
                    break;
                case "textarea":
                    this.type = TYPE_TEXTAREA;
                    break;
                // Any other type name, including a missing "type" that optString reads as "",
                // rejects the whole field with JSONException.
                default:
                    throw new JSONException("Unsupported type field");
            }
        }
        // Without a "choices" key the choices list stays null. With one, entries whose value or
        // label is empty are dropped.
        if (userFieldObject.has("choices")) {
            this.choices = new ArrayList<>();
            JSONArray choicesArray = userFieldObject.getJSONArray("choices");
            for (int i = 0; i < choicesArray.length(); i++) {
                JSONObject choice = choicesArray.getJSONObject(i);
                String value = choice.getString("val");
                String label = choice.getString("label");
                if (!StringUtils.isEmpty(value) && !StringUtils.isEmpty(label))
                    this.choices.add(new AdFieldChoice(value, label));
            }
        }
    }

    private UserField(Parcel in) {
        this.type = in.readInt();
        this.required = in.readByte() != 0;
        this.label = in.readString();
        this.name = in.readString();
        this.choices = in.createTypedArrayList(AdFieldChoice.CREATOR);
        this.value = in.readString();
        this.selectedChoices = in.createStringArrayList();
    }

    public static final Parcelable.Creator<UserField> CREATOR = new Parcelable.Creator<UserField>() {
        @Override
        public UserField createFromParcel(Parcel source) {
            return new UserField(source);
        }

        @Override
        public UserField[] newArray(int size) {
            return new UserField[size];
        }
    };
}
