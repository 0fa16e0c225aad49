/*
 * Holds the state of one search: category slug, fieldset, map and favorite flags, form fields and
 * names, a map from attribute to value, the chosen search filters and the sort. Values are set per
 * attribute, such as keyword, user coordinates or category, and getFilterValuesString flattens
 * them into a list of column.value entries joined by |. The isCars, isJobs, isNewProperties and
 * isRealEstate checks scan the search filters for either of two slugs per section. A Filter can be
 * copied, cloned, parceled or serialized, and these routes differ in how much they share with the
 * original.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import java9.util.function.Predicate;

import util2.StringUtils;

/**
 * Represents a filter object.
 *
 */
public class Filter implements Parcelable, Serializable, Cloneable {
    private String categorySlug;
    private String fieldset;
    private boolean hasMap;
    private boolean favoriteMode;
    private ArrayList<FilterField> filterFields;
    /**
     * Maps attribute names such as keyword, dlat, dlng and category to string values, and is the
     * source for getFilterValuesString.
     */
    private HashMap<String, String> filterValue;
    private ArrayList<String> filterNames;
    private ArrayList<SearchFilter> searchFiltersList;
    private Sort mSorting;

    private String getFieldset() {
        return fieldset;
    }

    private ArrayList<FilterField> getFilterFields() {
        return filterFields;
    }

    private ArrayList<String> getFilterNames() {
        return filterNames;
    }

    private void putFilterValue(String attribute, String value) {
        filterValue.put(attribute, value);
    }

    private void removeFilterValue(String attribute) {
        filterValue.remove(attribute);
    }

    /**
     * super.clone copies field references only, so the clone shares filterValue, the lists and the
     * Sort with this filter. The copy constructor creates new containers instead.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getCategorySlug() {
        return categorySlug;
    }

    public String getFilterValue(String attribute) {
        return filterValue.containsKey(attribute) ? filterValue.get(attribute) : null;
    }

    public HashMap<String, String> getFilterValues() {
        return filterValue != null ? filterValue : null;
    }

    /**
     * Entries come out in HashMap iteration order, so the order of the pieces in the result is not
     * defined.
     */
    public String getFilterValuesString() {
        StringBuilder str = new StringBuilder();

        if (filterValue != null) {
            for (String column : filterValue.keySet()) {
                String value = filterValue.get(column);
                // skip the currency when neither price nor rent is filtered, the region and empty values
                if ("f_currency".equals(column) && (
                        !filterValue.containsKey("f_price") && !filterValue.containsKey("f_rent"))
                        || "region".equals(column) || StringUtils.isEmpty(value)) {
                    continue;
                }
                // The separator goes only between entries. For example, values {keyword: car,
                // f_currency: USD, region: 5} give keyword.car: the currency is dropped because
                // neither f_price nor f_rent is set, and region is always dropped.
                if (str.length() > 0) {
                    str.append("|");
                }
                str.append(column);
                str.append(".");
                str.append(value);
            }
        }

        return str.toString();
    }

    public String getSearch() {
        return getFilterValue("keyword");
    }

    public ArrayList<SearchFilter> getSearchFiltersList() {
        return searchFiltersList;
    }

    public Sort getSorting() {
        return mSorting;
    }

    /**
     * Requires searchFiltersList to be set. Each search filter is flattened through
     * SearchFilterFirstMapper, and the check is true when any resulting value equals autos or
     * cars-auto-trucks.
     */
    public boolean isCars() {
        return StreamSupport.stream(searchFiltersList)
                .flatMap(new SearchFilterFirstMapper())
                .anyMatch(Predicate.isEqual("autos")
                        .or(Predicate.isEqual("cars-auto-trucks")));
    }

    public boolean isFavoriteMode() {
        return favoriteMode;
    }

    public boolean isHasMap() {
        return hasMap;
    }

    public boolean isJobs() {
        return StreamSupport.stream(searchFiltersList)
                .flatMap(new SearchFilterDMapper())
                .anyMatch(Predicate.isEqual("empleos")
                        .or(Predicate.isEqual("jobs-work-employ")));
    }

    public boolean isNewProperties() {
        return StreamSupport.stream(searchFiltersList)
                .flatMap(new SearchFilterAMapper())
                .anyMatch(Predicate.isEqual("bienes-raices-proyectos-nuevos")
                        .or(Predicate.isEqual("real-estate-preconstruction-new-property")));
    }

    public boolean isRealEstate() {
        boolean isRealEstate = StreamSupport.stream(searchFiltersList)
                .flatMap(new SearchFilterBMapper())
                .anyMatch(Predicate.isEqual("bienes-raices").or(Predicate.isEqual("real-estate")));
        // Also true for any search isNewProperties accepts, so this covers both slug sets.
        return isRealEstate || isNewProperties();
    }

    /**
     * The slug and the parent slug of one search filter, which isCars, isJobs, isNewProperties and
     * isRealEstate match against their section's slugs.
     */
    static Stream<String> streamCars(SearchFilter searchFilter) {
        return Stream.of(searchFilter.getSlug(), searchFilter.getParentSlug());
    }

    static Stream<String> streamJobs(SearchFilter searchFilter) {
        return Stream.of(searchFilter.getSlug(), searchFilter.getParentSlug());
    }

    static Stream<String> streamNewProperties(SearchFilter searchFilter) {
        return Stream.of(searchFilter.getSlug(), searchFilter.getParentSlug());
    }

    static Stream<String> streamRealEstate(SearchFilter searchFilter) {
        return Stream.of(searchFilter.getSlug(), searchFilter.getParentSlug());
    }

    public void removeUserCoordinates() {
        removeFilterValue("dlat");
        removeFilterValue("dlng");
    }

    /**
     * Moves a category value out of the value map into categorySlug, so it no longer appears in
     * getFilterValue or getFilterValuesString. Without a category entry nothing changes.
     */
    public void saveValues() {
        if (filterValue.containsKey("category")) {
            categorySlug = filterValue.get("category");
            filterValue.remove("category");
        }
    }

    public void setCategorySlug(String categorySlug) {
        this.categorySlug = categorySlug;
    }

    public void setFavoriteMode(boolean favoriteMode) {
        this.favoriteMode = favoriteMode;
    }

    public void setFieldset(String fieldset) {
        this.fieldset = fieldset;
    }

    public void setFilterFields(ArrayList<FilterField> filterFields) {
        this.filterFields = filterFields;
    }

    public void setFilterNames(ArrayList<String> filterNames) {
        this.filterNames = filterNames;
    }

    public void setFilterValue(HashMap<String, String> filterValue) {
        this.filterValue = filterValue;
    }

    public void setHasMap(boolean hasMap) {
        this.hasMap = hasMap;
    }

    public void setSearch(String search) {
        putFilterValue("keyword", search);
    }

    public void setSearchFiltersList(ArrayList<SearchFilter> searchFiltersList) {
        this.searchFiltersList = searchFiltersList;
    }

    public void setSorting(Sort sorting) {
        this.mSorting = sorting;
    }

    /**
     * Stores both coordinates as String.valueOf text under dlat and dlng, the two keys
     * removeUserCoordinates deletes. While set, they also appear in getFilterValuesString.
     */
    public void setUserCoordinates(double lat, double lng) {
        putFilterValue("dlat", String.valueOf(lat));
        putFilterValue("dlng", String.valueOf(lng));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (categorySlug, fieldset, hasMap, favoriteMode, filterFields, filterValue,
     * filterNames, searchFiltersList, sort) must stay identical to the Parcel constructor. Each
     * boolean is written as one byte, and the map is written as a Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categorySlug);
        dest.writeString(this.fieldset);
        dest.writeByte((byte) (this.hasMap ? 1 : 0));
        dest.writeByte((byte) (this.favoriteMode ? 1 : 0));
        dest.writeTypedList(this.filterFields);
        dest.writeSerializable(this.filterValue);
        dest.writeStringList(this.filterNames);
        dest.writeList(this.searchFiltersList);
        dest.writeParcelable(mSorting, flags);
    }

    /**
     * Starts with an empty value map, while every list field and the sort stay null until set.
     */
    public Filter() {
        this.filterValue = new HashMap<String, String>();
    }

    /**
     * Copies into new containers, so adding or removing entries on the copy leaves the source
     * alone. The FilterField, SearchFilter and Sort objects themselves are shared, and null source
     * lists become empty lists.
     */
    public Filter(Filter filter) {
        this.categorySlug = filter.getCategorySlug();
        this.fieldset = filter.getFieldset();
        this.hasMap = filter.isHasMap();
        this.favoriteMode = filter.isFavoriteMode();
        filterFields = new ArrayList<>();
        this.mSorting = filter.getSorting();

        if (filter.getFilterFields() != null) {
            filterFields.addAll(filter.getFilterFields());
        }

        this.filterValue = new HashMap<>();

        if (filter.getFilterValues() != null) {
            filterValue.putAll(filter.getFilterValues());
        }

        this.filterNames = new ArrayList<String>();

        if (filter.getFilterNames() != null) {
            filterNames.addAll(filter.getFilterNames());
        }

        this.searchFiltersList = new ArrayList<SearchFilter>();

        if (filter.getSearchFiltersList() != null) {
            searchFiltersList.addAll(filter.getSearchFiltersList());
        }

    }

    private Filter(final Parcel in) {
        this.categorySlug = in.readString();
        this.fieldset = in.readString();
        this.hasMap = in.readByte() != 0;
        this.favoriteMode = in.readByte() != 0;
        this.filterFields = in.createTypedArrayList(FilterField.CREATOR);
        // readSerializable returns Object, so the map is cast back unchecked; a map written as
        // null comes back as null.
        this.filterValue = (HashMap<String, String>) in.readSerializable();
        this.filterNames = in.createStringArrayList();
        this.searchFiltersList = new ArrayList<>();

        // The list is created first because readList fills an existing list; SearchFilter's class
        // loader lets it rebuild the elements.
        in.readList(searchFiltersList, SearchFilter.class.getClassLoader());
        this.mSorting = in.readParcelable(Sort.class.getClassLoader());
    }

    public static final Parcelable.Creator<Filter> CREATOR = new Parcelable.Creator<Filter>() {
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
