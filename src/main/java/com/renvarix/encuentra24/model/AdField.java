/*
 * Describes one ad form field together with what the user entered for it. A field is built from a
 * server JSON object, with its type string mapped to a TYPE_ constant plus its choices and units,
 * or built directly from a type. It is then filled through setters that store into AdFieldValue
 * objects created on first write. checkItem validates the entry and returns a localized error
 * message or null, and the label getters produce the form's display texts. All state travels
 * between components as a Parcelable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util2.StringUtils;

import resources.ResourceStrings;

public class AdField implements Parcelable {
    public static final int TYPE_NUMBER = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_TEXTAREA = 2;
    public static final int TYPE_DROPDOWN = 3;
    public static final int TYPE_CHECKBOX = 4;
    public static final int TYPE_EMAIL = 5;
    public static final int TYPE_URL = 6;
    public static final int TYPE_PHONE = 7;
    public static final int TYPE_HIERARCHY_DROPDOWN = 8;
    public static final int TYPE_CUSTOM_PASSWORD = 9;

    private final String name;
    private final boolean required;
    /**
     * checkItem treats a missing value as an error only when both this and required are true.
     */
    private boolean showRequired;
    private String label;
    private String help;
    private int type;
    private ArrayList<AdFieldChoice> choices;
    private ArrayList<AdFieldUnit> units;
    /**
     * Free text for a hierarchy dropdown; it stands in for the selected value when that value is
     * "other" (hasValue) or when the text is present (getValueToShow).
     */
    private AdFieldValue customDropDownValue;
    /**
     * Created on first write; it holds the text value, the selected checkbox values and the chosen
     * unit together.
     */
    private AdFieldValue fieldValue;

    public AdField(int type, boolean required, String name) {
        this.type = type;
        this.required = required;
        this.name = name;
    }

    public AdField(JSONObject jsonObject) throws JSONException {
        this.required = jsonObject.optBoolean("required");
        // Falls back to required, so JSON without the key keeps the two in step.
        this.showRequired = jsonObject.optBoolean("show_required", required);
        this.label = jsonObject.optString("label");
        this.name = jsonObject.optString("name");
        this.help = jsonObject.optString("help");
        String jsonType = jsonObject.optString("type");
        // Only these seven type strings are accepted, and any other throws JSONException,
        // rejecting the whole field. TYPE_PHONE, TYPE_HIERARCHY_DROPDOWN and TYPE_CUSTOM_PASSWORD
        // never come straight from this switch.
        switch (jsonType) {
            case "number":
                this.type = TYPE_NUMBER;
                break;
            case "text":
                this.type = TYPE_TEXT;
                break;
            case "textarea":
                this.type = TYPE_TEXTAREA;
                break;
            case "dropdown":
                this.type = TYPE_DROPDOWN;
                break;
            case "checkboxes":
                this.type = TYPE_CHECKBOX;
                break;
            case "email":
                this.type = TYPE_EMAIL;
                break;
            case "url":
                this.type = TYPE_URL;
                break;
            default:
                throw new JSONException("Unsupported type field");
        }
        if (this.name != null) {
            // The name refines the type. For example, "f_phone_home" declared as "text" becomes
            // TYPE_PHONE, and "f_email" declared as "dropdown" becomes TYPE_HIERARCHY_DROPDOWN;
            // other types keep their mapping.
            if (this.name.startsWith("f_phone") || this.name.equals("f_email")) {
                if (type == TYPE_TEXT) {
                    this.type = TYPE_PHONE;
                } else if (type == TYPE_DROPDOWN) {
                    this.type = TYPE_HIERARCHY_DROPDOWN;
                }
            }
        }


        if (jsonObject.has("choices")) {
            this.choices = new ArrayList<>();
            JSONArray jsonChoices = jsonObject.getJSONArray("choices");
            for (int j = 0; j < jsonChoices.length(); j++) {
                JSONObject jsonChoice = jsonChoices.getJSONObject(j);
                // getString throws when "val" or "label" is absent, which fails the whole field,
                // while entries with an empty val or label are only skipped.
                String value = jsonChoice.getString("val");
                String label = jsonChoice.getString("label");
                String logo = jsonChoice.optString("logo");
                if (!StringUtils.isEmpty(value) && !StringUtils.isEmpty(label)) {
                    choices.add(new AdFieldChoice(value, label, logo));
                }
            }
        }
        if (jsonObject.has("units")) {
            this.units = new ArrayList<>();
            JSONArray jsonUnits = jsonObject.getJSONArray("units");
            for (int j = 0; j < jsonUnits.length(); j++) {
                JSONObject jsonUnit = jsonUnits.getJSONObject(j);
                String unitName = jsonUnit.optString("unit");
                // optDouble yields NaN for a missing or non-numeric factor, and the unit is still
                // added.
                Double factor = jsonUnit.optDouble("factor");
                units.add(new AdFieldUnit(unitName, factor));
            }
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so the two must change together.
     */
    private AdField(Parcel in) {
        type = in.readInt();
        required = in.readByte() != 0;
        showRequired = in.readByte() != 0;
        label = in.readString();
        name = in.readString();
        help = in.readString();
        choices = in.createTypedArrayList(AdFieldChoice.CREATOR);
        units = in.createTypedArrayList(AdFieldUnit.CREATOR);
        fieldValue = in.readParcelable(AdFieldValue.class.getClassLoader());
        customDropDownValue = in.readParcelable(AdFieldValue.class.getClassLoader());
    }

    /**
     * Returns a localized message naming the field, or null when the value passes or its type has
     * no format rule.
     */
    private String isValueCorrect() {

        switch (getType()) {
            case AdField.TYPE_EMAIL:
                if (!StringUtils.isValidEmail(getValue())) {
                    return String.format(ResourceStrings.getFormat(R.string.TR_ERROR_FIELD_BAD_EMAIL_PLACEHOLDER), getLabel());
                }
                break;
            case AdField.TYPE_PHONE:
                if (getValue() == null)
                    break;
                try {
                    // Only a value split into exactly two parts is checked. "00507 61234567"
                    // passes, "+507 61234567" fails the country-code check, and a value with no
                    // space passes unchecked.
                    String[] split = getValue().split(" ");
                    if (split.length == 2) {
                        String code = split[0];
                        if (!code.startsWith("00") || !StringUtils.isNumeric(code)) {
                            return String.format(ResourceStrings.getFormat(R.string.TR_ERROR_FIELD_BAD_COUNTRY_PHONE), getLabel());
                        }
                    }
                } catch (Exception e) {
                    return String.format(ResourceStrings.getFormat(R.string.TR_ERROR_FIELD_BAD_NUMBER_PLACEHOLDER), getLabel());
                }
                break;
            case AdField.TYPE_NUMBER:
                if (!StringUtils.isNumeric(getValue())) {
                    return String.format(ResourceStrings.getFormat(R.string.TR_ERROR_FIELD_BAD_NUMBER_PLACEHOLDER), getLabel());
                }
                break;
        }
        return null;
    }

    public String checkItem() {

        // A required field counts as missing only when showRequired is also set. An empty optional
        // field returns null without format checks.
        if (isRequired() && isShowRequired() && !hasValue()) {
            return String.format(ResourceStrings.getFormat(R.string.TR_ERROR_FIELD_REQUIRED_PLACEHOLDER), getLabel());
        }
        if (hasValue()) {
            return isValueCorrect();
        }
        return null;
    }

    public AdFieldChoice findChoiceByVal(String value) {
        AdFieldChoice fieldChoice = null;
        if (!hasChoices() || StringUtils.isEmpty(value)) {
            return fieldChoice;
        }

        for (AdFieldChoice c : getChoices()) {
            // Spaces are ignored on both sides, so "1 000" matches a choice whose value is "1000",
            // and the first match wins.
            if (value.replace(" ", "").equals(c.getValue().replace(" ", ""))) {
                return c;
            }
        }
        return fieldChoice;
    }


    public ArrayList<AdFieldChoice> getChoices() {
        return choices;
    }

    public String getCustomValue() {
        if (customDropDownValue != null) {
            return customDropDownValue.getValue();
        }
        return null;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelWithMandatory() {
        // The " *" mark follows required, not showRequired.
        return label + (isRequired() ? " *" : "");
    }

    /**
     * Dropdowns give the field label plus the matching choice label, or the marked label when
     * nothing matches. Text-like types give the raw value, or the plain label when unset.
     * Checkboxes and unknown types give the marked label.
     */
    public String getLabelWithValue() {

        switch (getType()) {
            case TYPE_DROPDOWN:
            case TYPE_HIERARCHY_DROPDOWN:
                AdFieldChoice choice = findChoiceByVal(getValue());
                if (choice != null) {
                    return getLabel() + " " + choice.getLabel();
                }
                return getLabelWithMandatory();

            case TYPE_NUMBER:
            case TYPE_EMAIL:
            case TYPE_TEXT:
            case TYPE_TEXTAREA:
            case TYPE_URL:
                if (getValue() != null) {
                    return getValue();
                }
                return getLabel();

            // return the label with mandatory field mark
            case TYPE_CHECKBOX:
            default:
                return getLabelWithMandatory();
        }
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getSelectedChoices() {
        if (fieldValue != null) {
            return fieldValue.getValues();
        }
        return null;
    }

    public String getSelectedUnitName() {
        if (fieldValue != null) {
            return fieldValue.getUnitValue();
        }
        return null;
    }

    public int getType() {
        return type;
    }

    public ArrayList<AdFieldUnit> getUnits() {
        return units;
    }

    public String getValue() {
        if (fieldValue != null) {
            return fieldValue.getValue();

        }
        return null;
    }

    public String getValueToShow() {
        if (fieldValue == null) {
            return null;
        }
        // A plain dropdown maps its value to a choice label by exact match, unlike
        // findChoiceByVal, and falls back to the raw value.
        if (getType() == AdField.TYPE_DROPDOWN && getValue() != null && choices != null) {
            for (AdFieldChoice choice : choices) {
                if (getValue().equals(choice.getValue())) {
                    return choice.getLabel();
                }
            }
        }
        // A hierarchy dropdown prefers non-empty custom text over the selected value.
        if (getType() == AdField.TYPE_HIERARCHY_DROPDOWN) {
            if (customDropDownValue != null && !StringUtils.isEmpty(customDropDownValue.getValue())) {
                return customDropDownValue.getValue();
            }
            return fieldValue.getValue();
        }
        return fieldValue.getValue();
    }

    public boolean hasChoices() {
        return choices != null && !choices.isEmpty();
    }

    public boolean hasUnits() {
        // Needs more than one unit, because a single unit offers nothing to pick.
        return units != null && units.size() > 1;
    }

    public boolean hasValue() {
        //check if a checkbox is selected
        if (isCheckboxType()) {
            return !(getSelectedChoices() == null || getSelectedChoices().isEmpty());
        } else {
            // For a hierarchy dropdown, "other" means the custom text is the real entry, so only a
            // non-empty custom value counts.
            if (getType() == AdField.TYPE_HIERARCHY_DROPDOWN && "other".equals(getValue())) {
                return !StringUtils.isEmpty(getCustomValue());
            }
            return !StringUtils.isEmpty(getValue());
        }
    }

    public boolean isCheckboxType() {
        return getType() == AdField.TYPE_CHECKBOX;
    }

    public boolean isDropdownHierarchyType() {
        return getType() == AdField.TYPE_HIERARCHY_DROPDOWN;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isShowRequired() {
        return showRequired;
    }

    public void manageChoice(String choiceValue) {
        if (fieldValue == null) {
            fieldValue = new AdFieldValue();
        }
        fieldValue.manageValueItem(choiceValue);
    }

    public void resetChoices() {
        if (choices != null) {
            // Clears the list object in place, so a list earlier passed to setChoices is emptied
            // for its holder too.
            choices.clear();
        }
        if (fieldValue != null) {
            fieldValue.resetValues();
        }
        if (customDropDownValue != null) {
            customDropDownValue.resetValues();
        }
    }

    public void setChoices(ArrayList<AdFieldChoice> choices) {
        this.choices = choices;
    }

    public void setCustomValue(String customDropDownValue) {
        if (this.customDropDownValue == null) {
            this.customDropDownValue = new AdFieldValue();
        }
        this.customDropDownValue.setValue(customDropDownValue);
    }

    public void setSelectedChoicesValues(ArrayList<String> checkboxValues) {
        if (this.fieldValue == null) {
            this.fieldValue = new AdFieldValue();
        }
        this.fieldValue.setValues(checkboxValues);
    }

    public void setSelectedUnit(String unitValue) {
        if (this.fieldValue == null) {
            this.fieldValue = new AdFieldValue();
        }
        this.fieldValue.setUnitValue(unitValue);
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        if (this.fieldValue == null) {
            this.fieldValue = new AdFieldValue();
        }
        // we don't want to store a value if it is a dropdown and doesn't have choices
        if (getType() == AdField.TYPE_DROPDOWN && !hasChoices()) {
            this.fieldValue.resetValues();
        } else {
            this.fieldValue.setValue(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor.
        dest.writeInt(type);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeByte((byte) (showRequired ? 1 : 0));
        dest.writeString(label);
        dest.writeString(name);
        dest.writeString(help);
        dest.writeTypedList(choices);
        dest.writeTypedList(units);
        dest.writeParcelable(fieldValue, flags);
        dest.writeParcelable(customDropDownValue, flags);
    }

    public static final Creator<AdField> CREATOR = new Creator<AdField>() {
        @Override
        public AdField createFromParcel(Parcel in) {
            return new AdField(in);
        }

        @Override
        public AdField[] newArray(int size) {
            return new AdField[size];
        }
    };
}
