/*
 * Turns one filter field description from a JSON object into a model that can be parcelled or
 * serialized. The constructor first maps the "type" string to a numeric code, then reads a subtype
 * from "subtype", and a field named "f_currency" is forced to the money subtype. The subtype
 * decides which option data is read: a map of currency Data, a single Data, or a list of key/label
 * PossibleValues. The value starts null and is only set through setValue. writeToParcel and the
 * Parcel constructor handle the fields in the same order, and CREATOR relies on that.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterField implements Parcelable, Serializable {

    /**
     * Type codes come from the JSON "type" string in the constructor; 4 and 8 have no constant
     * here, and only TYPE_HIDDEN can be read by other classes.
     */
    private static final int TYPE_NUMBER = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_TEXTAREA = 2;
    private static final int TYPE_DROPDOWN = 3;
    private static final int TYPE_CHECKBOX = 5;
    private static final int TYPE_URL = 6;
    private static final int TYPE_SLIDER = 7;
    public static final int TYPE_HIDDEN = 9;
    private static final int TYPE_CATEGORY = 10;
    private static final int TYPE_REGION = 11;
    private static final int TYPE_EMAIL = 12;

    /**
     * Subtype codes select which shape of "data" the constructor reads; SUBTYPE_MONEY is never
     * read from JSON and only comes from the field name.
     */
    private static final int SUBTYPE_VOID = 0;
    private static final int SUBTYPE_CURRENCY = 1;
    private static final int SUBTYPE_NORMAL = 2;
    private static final int SUBTYPE_MONEY = 3;

    private final String label;
    private final String field;
    private int type;
    private int subtype;
    private String value;
    private HashMap<String, Data> currencies;
    private Data data;
    private List<PossibleValues> possibleValues;
    private Node treeDropdown;

    public String getLabel() {
        return this.label;
    }

    public List<PossibleValues> getPossibleValues() {
        return possibleValues;
    }

    public Node getTreeDropdown() {
        return treeDropdown;
    }

    public int getType() {
        return this.type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Throws JSONException for an unsupported type, or when a checkbox entry is not an object or
     * lacks "val" or "label", so a caller never gets a half-built field.
     */
    public FilterField(JSONObject f) throws JSONException {

        // optString returns "" for missing keys, so label and field are never null after JSON
        // parsing; the "f_currency" checks below rely on field being non-null.
        this.label = f.optString("label");
        this.field = f.optString("field");

        // TYPE
        switch (f.optString("type")) {
            case "text":
                type = TYPE_TEXT;
                break;
            case "textarea":
                type = TYPE_TEXTAREA;
                break;
            case "number":
                type = TYPE_NUMBER;
                break;
            case "dropdown":
                type = TYPE_DROPDOWN;
                break;
            case "slider":
                type = TYPE_SLIDER;
                break;
            // Both spellings map to one code, so the two can't be told apart afterwards.
            case "checkboxes":
            case "checkbox":
                type = TYPE_CHECKBOX;
                break;
            case "url":
                type = TYPE_URL;
                break;
            case "hidden":
                type = TYPE_HIDDEN;
                break;
            case "categorylist":
                type = TYPE_CATEGORY;
                break;
            case "region":
                type = TYPE_REGION;
                break;
            case "email":
                type = TYPE_EMAIL;
                break;
            // A missing "type" key reads as "" and also lands here, so every field must declare
            // one of the listed types.
            default:
                throw new JSONException("Unsupported type field:" + f.optString("type"));
        }


        // SUBTYPE
        switch (f.optString("subtype")) {
            case "currency":
                subtype = SUBTYPE_CURRENCY;
                break;
            case "normal":
                subtype = SUBTYPE_NORMAL;
                break;
            // A missing or unknown subtype becomes SUBTYPE_VOID rather than failing.
            default:
                subtype = SUBTYPE_VOID;
        }

        // Runs after the subtype switch, so it overrides any declared subtype; e.g. field
        // "f_currency" with subtype "currency" ends as SUBTYPE_MONEY and gets PossibleValues, not
        // a currency map.
        if (field.equals("f_currency")) {
            subtype = SUBTYPE_MONEY;
        }

        // DATA
        switch (subtype) {
            case SUBTYPE_CURRENCY:
                // Each key of the "data" object maps to a Data built from the nested object under
                // it; a missing or non-object "data" leaves currencies null.
                JSONObject obj = f.optJSONObject("data");
                if (obj != null) {
                    currencies = new HashMap<>();
                    Iterator<String> i = obj.keys();
                    while (i.hasNext()) {
                        String next = i.next();
                        Data d = new Data(obj.optJSONObject(next));
                        currencies.put(next, d);
                    }
                }
                break;
            case SUBTYPE_NORMAL:
                // The whole "data" object becomes a single Data; currencies and possibleValues
                // stay null.
                obj = f.optJSONObject("data");
                if (obj != null) {
                    data = new Data(obj);
                }
                break;
            case SUBTYPE_MONEY:
            case SUBTYPE_VOID: {
                // Only an "f_currency" field reaches SUBTYPE_MONEY, so it takes this branch;
                // because of the override above, a VOID field never has that name.
                if (field.equals("f_currency")) {
                    JSONObject objectJSON = f.optJSONObject("data");
                    if (objectJSON != null) {
                        possibleValues = new ArrayList<>();
                        Iterator<String> i = objectJSON.keys();
                        while (i.hasNext()) {
                            String key = i.next();
                            // Each currency key becomes a PossibleValues with its text as the
                            // value; e.g. {"USD":"Dollar"} yields key "USD" and value "Dollar", in
                            // the JSONObject's key iteration order.
                            possibleValues.add(new PossibleValues(key, objectJSON.getString(key)));
                        }
                    }
                } else if (type == TYPE_CHECKBOX) {
                    // Checkbox options come as an array of objects, each read by "val" for the key
                    // and "label" for the text; other VOID fields get no option data.
                    JSONArray jsonArray = f.optJSONArray("data");
                    if (jsonArray != null) {
                        possibleValues = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String key = jsonObject.getString("val");
                            possibleValues.add(new PossibleValues(key, jsonObject.getString("label")));
                        }
                    }
                }
                break;
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in exactly this order, so adding, removing or reordering a
        // field here needs the same change there.
        dest.writeInt(this.type);
        dest.writeInt(this.subtype);
        dest.writeString(this.label);
        dest.writeString(this.field);
        dest.writeString(this.value);
        // The currency map and the tree go through Java serialization, so the Data values in the
        // map and the Node must be Serializable; data is written as a Parcelable instead.
        dest.writeSerializable(this.currencies);
        dest.writeParcelable(this.data, flags);
        dest.writeTypedList(this.possibleValues);
        dest.writeSerializable(this.treeDropdown);
    }

    private FilterField(Parcel in) {
        this.type = in.readInt();
        this.subtype = in.readInt();
        this.label = in.readString();
        this.field = in.readString();
        this.value = in.readString();
        this.currencies = (HashMap<String, Data>) in.readSerializable();
        this.data = in.readParcelable(Data.class.getClassLoader());
        // createTypedArrayList gives null back when a null list was written, so a field without
        // options stays null after unparcelling.
        this.possibleValues = in.createTypedArrayList(PossibleValues.CREATOR);
        this.treeDropdown = (Node) in.readSerializable();
    }

    public static final Parcelable.Creator<FilterField> CREATOR = new Parcelable.Creator<FilterField>() {
        @Override
        public FilterField createFromParcel(Parcel source) {
            return new FilterField(source);
        }

        @Override
        public FilterField[] newArray(int size) {
            return new FilterField[size];
        }
    };
}
