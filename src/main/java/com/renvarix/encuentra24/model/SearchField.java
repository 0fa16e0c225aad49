/*
 * Describes one search field parsed from JSON: its widget type, a subtype, and whichever choice
 * data the JSON supplies. That data is a currency map, a range Data, a flat list of values, or
 * linked subdata grouped by key. The class also keeps valuesToShowOnFilter, the filters shown for
 * this field, and the add methods skip any entry that SearchFilter.equals finds already present.
 * setLinkedValuesToShowOnFilter merges in filters from other fields, and
 * clearModelValuesToShowOnFilter drops them again. Both first keep only entries whose field equals
 * this one. Equality uses the field name only, and Parcel writing and reading share one order.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchField implements Parcelable, Cloneable {

    /**
     * TYPE_CATEGORY is never assigned by the JSON constructor; it comes only from setType or from
     * a parcel.
     */
    public static final int TYPE_DROPDOWN = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_SLIDER = 2;
    public static final int TYPE_CHECKBOX = 3;
    public static final int TYPE_CHECKBOXES = 4;
    public static final int TYPE_CATEGORY = 10;
    /**
     * SUBTYPE_REGION replaces SUBTYPE_NORMAL when the field is named region, and SUBTYPE_VOID
     * covers a missing or unknown subtype.
     */
    public static final int SUBTYPE_CURRENCY = 1;
    private static final int SUBTYPE_NORMAL = 2;
    private static final int SUBTYPE_REGION = 3;
    private static final int SUBTYPE_VOID = 0;
    private int type;
    private int subtype;
    private String label;
    private String field;
    private String value;
    private HashMap<String, Data> currencies;
    /**
     * Initialized here, so every constructor starts from an empty list, while
     * setValuesToShowOnFilter swaps in the caller's own list object.
     */
    private ArrayList<SearchFilter> valuesToShowOnFilter = new ArrayList<>();
    private List<PossibleValues> possibleValues;
    private List<SubdataValues> subdataValues;
    private Data data;
    private Node treeDropdown;
    private String[] withCatValues;
    private boolean required;
    private String linked;
    private String linkedValue;

    /**
     * Appends each filter not already present, and contains uses SearchFilter.equals, so a filter
     * without a slug counts as present when one with the same name is there.
     */
    private void addValuesToShowOnFilter(ArrayList<SearchFilter> values) {
        for (SearchFilter searchFilter : values) {
            if (!this.valuesToShowOnFilter.contains(searchFilter)) {
                this.valuesToShowOnFilter.add(searchFilter);
            }
        }
    }

    public void addValueToShowOnFilter(SearchFilter valueToShowOnFilter) {
        if (!this.valuesToShowOnFilter.contains(valueToShowOnFilter)) {
            this.valuesToShowOnFilter.add(valueToShowOnFilter);
        }
    }

    /**
     * Builds a new list of the filters whose field equals this field and swaps it in. Example: a
     * field a holding entries for a and b keeps only the a entry.
     */
    public void clearModelValuesToShowOnFilter() {
        ArrayList<SearchFilter> filters = new ArrayList<>();
        for (SearchFilter searchFilter : this.valuesToShowOnFilter) {
            if (searchFilter.getField().equals(this.field)) {
                filters.add(searchFilter);
            }
        }
        this.setValuesToShowOnFilter(filters);
    }

    public void clearValuesToShowOnFilter() {
        this.valuesToShowOnFilter.clear();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof SearchField)) return false;
        SearchField a = (SearchField) obj;
        return this.field.equals(a.field);
    }

    public HashMap<String, Data> getCurrencies() {
        return currencies;
    }

    public Data getData() {
        return data;
    }

    public String getField() {
        return field;
    }

    public String getLabel() {
        return label;
    }

    public String getLinked() {
        return linked;
    }

    public String getLinkedValue() {
        return linkedValue;
    }

    public List<PossibleValues> getModels(String key) {
        // Linear search by key that returns the first matching group's values, or null when no
        // group matches.
        for (SubdataValues values : this.subdataValues) {
            if (key.equals(values.getKey())) {
                return values.getValues();
            }
        }
        return null;
    }

    public List<PossibleValues> getPossibleValues() {
        return possibleValues;
    }

    public List<SubdataValues> getSubdataValues() {
        return subdataValues;
    }

    public int getSubtype() {
        return subtype;
    }

    public Node getTreeDropdown() {
        return treeDropdown;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public ArrayList<SearchFilter> getValuesToShowOnFilter() {
        // Returns the live list, so the caller's changes show up here.
        return this.valuesToShowOnFilter;
    }

    public String[] getWithCatValues() {
        return withCatValues;
    }

    @Override
    public int hashCode() {
        // 37 + field hash, consistent with equals on field.
        return 37 + this.field.hashCode();
    }

    public boolean removeValuesToShowOnFilter(SearchFilter s) {
        return this.valuesToShowOnFilter.remove(s);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLinked(String linked) {
        this.linked = linked;
    }

    public void setLinkedValue(String linkedValue) {
        this.linkedValue = linkedValue;
    }

    /**
     * First keeps only this field's own filters, then adds the given filters while skipping
     * duplicates; the given list itself is not kept.
     */
    public void setLinkedValuesToShowOnFilter(ArrayList<SearchFilter> filters) {
        ArrayList<SearchFilter> s = new ArrayList<>();
        for (SearchFilter searchFilter : this.valuesToShowOnFilter) {
            if (searchFilter.getField().equals(this.field)) {
                s.add(searchFilter);
            }
        }
        this.setValuesToShowOnFilter(s);
        this.addValuesToShowOnFilter(filters);
    }

    public void setTreeDropdown(Node treeDropdown) {
        this.treeDropdown = treeDropdown;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValuesToShowOnFilter(ArrayList<SearchFilter> valuesToShowOnFilter) {
        this.valuesToShowOnFilter = valuesToShowOnFilter;
    }

    public void setWithCatValues(String[] withCatValues) {
        this.withCatValues = withCatValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. currencies and treeDropdown go as
        // Serializable, and the filter list goes through writeList, which writes each SearchFilter
        // as a Serializable.
        dest.writeInt(this.type);
        dest.writeInt(this.subtype);
        dest.writeString(this.label);
        dest.writeString(this.field);
        dest.writeString(this.value);
        dest.writeSerializable(this.currencies);
        dest.writeList(this.valuesToShowOnFilter);
        dest.writeTypedList(this.possibleValues);
        dest.writeTypedList(this.subdataValues);
        dest.writeParcelable(this.data, flags);
        dest.writeSerializable(this.treeDropdown);
        dest.writeStringArray(this.withCatValues);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.linked);
        dest.writeString(this.linkedValue);
    }

    public SearchField(JSONObject obj) throws JSONException {
        this.required = obj.optBoolean("required");
        this.label = obj.optString("label");
        this.field = obj.optString("field");
        // Unlike RepostField there is no date type here, and any other string throws JSONException
        // before the subtype or data is read.
        switch (obj.optString("type")) {
            case "dropdown":
                this.type = TYPE_DROPDOWN;
                break;
            case "text":
                this.type = TYPE_TEXT;
                break;
            case "slider":
                this.type = TYPE_SLIDER;
                break;
            case "checkbox":
                this.type = TYPE_CHECKBOX;
                break;
            case "checkboxes":
                this.type = TYPE_CHECKBOXES;
                break;
            default:
                throw new JSONException("Unsupported type field:" + obj.optString("type"));
        }

        switch (obj.optString("subtype")) {
            case "currency":
                this.subtype = SUBTYPE_CURRENCY;
                break;
            case "normal":
                this.subtype = SUBTYPE_NORMAL;
                // field is already read, so a region field with subtype normal becomes
                // SUBTYPE_REGION. It then fails the SUBTYPE_NORMAL test below, and reaches the
                // data branch only as a dropdown or checkboxes.
                if (field.equals("region")) {
                    this.subtype = SUBTYPE_REGION;
                }
                break;
            default:
                this.subtype = SUBTYPE_VOID;
        }
        // Each key of the data object maps to a Data built from its nested object; without a data
        // object the constructor returns with currencies null.
        if (this.subtype == SUBTYPE_CURRENCY) {
            JSONObject cObj = obj.optJSONObject("data");
            if (cObj == null) {
                return;
            }
            this.currencies = new HashMap<>();

            Iterator<String> it = cObj.keys();
            while (it.hasNext()) {
                String key = it.next();

                JSONObject sObj = cObj.optJSONObject(key);
                Data d = new Data(sObj);
                this.currencies.put(key, d);
            }
        } else if ((this.type == TYPE_DROPDOWN && this.field.equals("f_currency")) || this.subtype == SUBTYPE_NORMAL || this.type == TYPE_DROPDOWN || this.type == TYPE_CHECKBOXES) {
            Object oVal = obj.opt("data");
            if (oVal instanceof JSONObject) {
                JSONObject dObj = (JSONObject) oVal;
                // A range object is kept only when it has all of from, to and step, otherwise data
                // stays null.
                if (dObj.has("from") && dObj.has("to") && dObj.has("step")) {
                    this.data = new Data(dObj);
                }
            } else if (oVal instanceof JSONArray) {
                JSONArray dArr = (JSONArray) oVal;
                this.possibleValues = new ArrayList<>();
                if (dArr.length() != 0) {
                    for (int i = 0; i < dArr.length(); i++) {
                        JSONObject jObj = dArr.getJSONObject(i);
                        // Entries with an empty val or label are skipped, and getString throws
                        // JSONException if either key is missing.
                        if (!(jObj.getString("val").isEmpty() || jObj.getString("label").isEmpty()))
                            this.possibleValues.add(new PossibleValues(jObj.getString("val"), jObj.getString("label")));
                    }
                    // "CLP" entries are moved to the front
                    Collections.sort(possibleValues, (a, b) -> {
                        if ("CLP".equals(a.getKey())) {
                            return -1;
                        }
                        if ("CLP".equals(b.getKey())) {
                            return 1;
                        }
                        // All other pairs compare equal, and since Collections.sort is stable they
                        // keep their incoming order.
                        return 0;
                    });
                } else {
                    // Only an empty data array leads here. It reads a linked field name plus one
                    // SubdataValues for each entry with a non-empty val.
                    if (obj.opt("subdata") != null) {
                        JSONObject sObj = obj.optJSONObject("subdata");
                        // A subdata that is not an object ends construction with linked and
                        // subdataValues still null.
                        if (sObj == null) {
                            return;
                        }
                        this.linked = sObj.optString("linked");
                        this.subdataValues = new ArrayList<>();
                        JSONArray auxArr = sObj.optJSONArray("data");
                        if (auxArr != null) {
                            for (int i = 0; i < auxArr.length(); i++) {
                                JSONObject jObj = auxArr.getJSONObject(i);
                                if (!jObj.getString("val").isEmpty())
                                    this.subdataValues.add(new SubdataValues(jObj));
                            }
                        }
                    }
                }
            }
        }
    }

    public SearchField() {
        this.valuesToShowOnFilter = new ArrayList<>();
    }

    /**
     * Reads in writeToParcel order, and a fresh list is made before readList fills it.
     */
    private SearchField(Parcel in) {
        this.type = in.readInt();
        this.subtype = in.readInt();
        this.label = in.readString();
        this.field = in.readString();
        this.value = in.readString();
        this.currencies = (HashMap<String, Data>) in.readSerializable();
        this.valuesToShowOnFilter = new ArrayList<>();
        in.readList(this.valuesToShowOnFilter, SearchFilter.class.getClassLoader());
        this.possibleValues = in.createTypedArrayList(PossibleValues.CREATOR);
        this.subdataValues = in.createTypedArrayList(SubdataValues.CREATOR);
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.treeDropdown = (Node) in.readSerializable();
        this.withCatValues = in.createStringArray();
        this.required = in.readByte() != 0;
        this.linked = in.readString();
        this.linkedValue = in.readString();
    }

    public static final Parcelable.Creator<SearchField> CREATOR = new Parcelable.Creator<SearchField>() {
        @Override
        public SearchField createFromParcel(Parcel source) {
            return new SearchField(source);
        }

        @Override
        public SearchField[] newArray(int size) {
            return new SearchField[size];
        }
    };
}
