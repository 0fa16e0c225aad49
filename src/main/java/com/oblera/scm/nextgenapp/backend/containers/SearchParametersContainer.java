/*
 * Holds the criteria for one ad search: free text, coordinates, region, category, filter
 * parameters, ad ids and an account id. It turns them into a sorted query-string map for requests,
 * a JSON string through SearchParametersStorage, an Android Parcel, and a readable label. Region
 * and category are held as resolved objects, and both readers look them up again by id through the
 * M.getDaoManager trees. The region, category, text, coordinate and filter setters raise
 * mSearchTermsUpdated, and getQueryStringMap clears it. The sort filter is left out of storage
 * JSON, equals and hashCode.
 */
package com.oblera.scm.nextgenapp.backend.containers;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.managers.SearchParameterManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterResponseEntity;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.CountersModel;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.submodels.Coordinate;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.utils.JsonMapper;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import timber.log.Timber;

public class SearchParametersContainer extends ParametersContainer {

    /**
     * Rebuilds instances through the private Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static Parcelable.Creator<SearchParametersContainer> CREATOR = new Parcelable.Creator<SearchParametersContainer>() {
        @Override
        public SearchParametersContainer createFromParcel(Parcel source) {
            return new SearchParametersContainer(source);
        }

        @Override
        public SearchParametersContainer[] newArray(int size) {
            return new SearchParametersContainer[size];
        }
    };

    public static final String SORTING_KEY = "sort";
    public static final String SORTING_PROXIMITY = "proximity";
    /**
     * Stands for a missing account id in the parcel and in getAccountId, so a real id of -1 comes
     * back from a parcel as no account.
     */
    private static final int UNDEFINED = -1;
    private long dbId;
    private Coordinate mLocationCoordinates;
    private RegionPathApiModel mRegion;
    private DbCategoryNode mCategory;
    private Map<String, ParameterValue> mFilterParameters;
    private String mTextSearch;
    private List<String> mAdListingIds;
    // Did we set any new regions or category?
    private boolean mSearchTermsUpdated = false;
    /**
     * Current results page, starting at 0. Jackson skips it and the parcel does not carry it, so a
     * restored container starts again at 0.
     */
    @JsonIgnore
    private int mPageNumber = 0;
    /**
     * Epoch milliseconds; it stays null until it is set or until toStorageJson stamps it, and
     * getCreationTime reports null as 0.
     */
    private Long mCreationTime;
    /**
     * Sent as count_newer_than when non-null; getLastViewedTime reports null as 0.
     */
    private Long mLastViewedTime;
    private CountersModel mCounters;
    /**
     * Changed only by setCategory with a non-null parent; loadDefaultValues leaves it alone.
     */
    private DbCategoryNode mParentCategory;

    /**
     * Boxed so that no account is null, which keeps the account entry out of the query map.
     */
    private Integer accountId;

    public SearchParametersContainer() {
        loadDefaultValues();
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a change to one must be mirrored in the
     * other. The category travels as its id and is looked up again in the category tree; a null id
     * gives a null category. loadDefaultValues is not called here, so fields the parcel lacks,
     * such as the counters, keep their Java defaults.
     */
    private SearchParametersContainer(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        mTextSearch = reader.readString();
        mLocationCoordinates = reader.readParcelable(Coordinate.class);
        mRegion = reader.readParcelable(RegionPathApiModel.class);
        String categoryId = reader.readString();
        mCategory = categoryId != null ? M.getDaoManager().getCategoryTree("category_data")
                              .getNode(categoryId) : null;
        mFilterParameters = reader.readInheritedParcelableMap(ParameterValue.CREATOR);
        mAdListingIds = reader.readStringList();
        int readAccountId = reader.readInt();
        accountId = readAccountId != UNDEFINED ? readAccountId : null;
    }

    /**
     * A null map keeps the empty default map. A non-null map is stored by reference, so changes
     * made through either side are shared.
     */
    public SearchParametersContainer(Map<String, ParameterValue> filterParameters) {
        loadDefaultValues();

        if (filterParameters != null) {
            this.mFilterParameters = filterParameters;
        }
    }

    public long getDbId() {
        return dbId;
    }

    public void setDbId(long dbId) {
        this.dbId = dbId;
    }

    public String getTextSearch() {
        mSearchTermsUpdated = true;
        return mTextSearch;
    }

    public void setTextSearch(String textSearch) {
        mSearchTermsUpdated = true;
        mTextSearch = textSearch;
    }

    public Coordinate getLocationCoordinates() {
        return mLocationCoordinates;
    }

    public void setLocationCoordinates(Coordinate locationCoordinates) {
        mSearchTermsUpdated = true;
        mLocationCoordinates = locationCoordinates;
    }

    public RegionPathApiModel getRegion() {
        return mRegion;
    }

    public void setRegion(RegionPathApiModel regionIdentifier) {
        mRegion = regionIdentifier;
        mSearchTermsUpdated = true;
    }

    public DbCategoryNode getCategory() {
        return mCategory;
    }

    public DbCategoryNode getParentCategory() {
        return mParentCategory;
    }

    /**
     * A null parent leaves the previous parent in place, so this method cannot clear it. The
     * category itself is always replaced, even with null.
     */
    public void setCategory(DbCategoryNode category, DbCategoryNode parentCategory) {
        mCategory = category;
        if (parentCategory != null) {
            mParentCategory = parentCategory;
        }
        mSearchTermsUpdated = true;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public int getAccountId() {
        return accountId != null ? accountId : UNDEFINED;
    }

    public List<String> getAdListingId() {
        return mAdListingIds;
    }

    public void setAdListingId(List<String> adListingId) {
        mAdListingIds = adListingId;
    }

    public Map<String, ParameterValue> getFilterParameters() {
        return mFilterParameters;
    }

    public void setFilterParameters(Map<String, ParameterValue> filterParameter) {
        mFilterParameters = filterParameter;
        mSearchTermsUpdated = true;
    }

    /**
     * Serialises a SearchParametersStorage built from the current fields using the shared Jackson
     * mapper. The first call stamps this container's creation time, so later calls reuse that
     * value. Category and region are stored as ids. Filters are copied and the sort key is removed
     * from the copy only, leaving this container's map untouched. A serialisation failure is
     * logged and returns null.
     */
    public String toStorageJson() {
        SearchParametersStorage sps = new SearchParametersStorage();
        if (mCreationTime == null) {
            mCreationTime = new Date().getTime();
        }
        if (mCategory != null) {
            sps.category = mCategory.getId();
        }

        if (mRegion != null) {
            sps.region = mRegion.getIdentifier();
        }

        sps.locationCoordinates = mLocationCoordinates;
        sps.textSearch = mTextSearch;

        if (mFilterParameters != null) {
            sps.parameters.putAll(mFilterParameters);
            sps.parameters.remove(SearchParametersContainer.SORTING_KEY);
        }

        sps.lastViewedTime = mLastViewedTime;
        sps.creationTime = mCreationTime;

        final ObjectMapper instance = JsonMapper.getInstance();
        try {
            return instance.writeValueAsString(sps);
        } catch (JsonProcessingException e) {
            Timber.d(e);
        }

        return null;
    }

    /**
     * Parses storage JSON and resolves the region and category ids through the DAO trees. A
     * malformed string returns null instead of throwing, because Jackson's parse errors are
     * IOExceptions.
     */
    public static SearchParametersContainer fromStorageJson(String json) {
        try {
            SearchParametersStorage sps = JsonMapper.getInstance()
                                                    .readValue(json,
                                                            SearchParametersStorage.class);
            SearchParametersContainer spc = new SearchParametersContainer();
            if (sps.region != null) {
                spc.setRegion(M.getDaoManager()
                        .getRegionTree()
                        .findRegion(sps.region));
            }

            // An empty category string counts as no category. The parent is passed as null, so no
            // parent gets set.
            if (!TextUtils.isEmpty(sps.category)) {
                spc.setCategory(M.getDaoManager()
                        .getCategoryTree("category_data")
                        .getNode(sps.category), null);
            }

            // An empty list is skipped and the field stays null, so no id entry reaches the query
            // map.
            if (sps.adListingIds != null && sps.adListingIds.size() > 0) {
                spc.setAdListingId(sps.adListingIds);
            }

            spc.setLocationCoordinates(sps.locationCoordinates);
            spc.setFilterParameters(sps.parameters);
            spc.setTextSearch(sps.textSearch);
            spc.setLastViewedTime(sps.lastViewedTime);
            spc.setCreationTime(sps.creationTime);

            return spc;

        } catch (IOException ioe) {
            return null;
        }
    }

    /**
     * Collects the request parameters in a TreeMap, so keys come out sorted. Entries go in this
     * order: region, category, account, ids, text, last-viewed time, then filters. A later put
     * with the same key replaces an earlier one, so a filter overrides a region or category key of
     * the same name. For example, a region identifier with keys [a, b] and values [x, y] adds a
     * with Utils.value(x) and b with Utils.value(y).
     */
    @Override
    public TreeMap<String, List<String>> getQueryStringMap() {
        TreeMap<String, List<String>> queryStringMap = new TreeMap<>();
        if (mRegion != null) {
            // The identifier's keys and values are parallel lists read by index, so they must be
            // the same length.
            for (int i = 0; i < mRegion.getIdentifier().keys.size(); ++i) {
                queryStringMap.put(mRegion.getIdentifier().keys.get(i),
                        Utils.value(mRegion.getIdentifier().values.get(i)));
            }
        }

        // The category path string is parsed into an Identifier of parallel keys and values and
        // added in the same way as the region.
        if (mCategory != null && mCategory.getPath() != null) {
            Identifier categoryPath = new Identifier(mCategory.getPath());
            for (int i = 0; i < categoryPath.keys.size(); ++i) {
                queryStringMap.put(categoryPath.keys.get(i),
                        Utils.value(categoryPath.values.get(i)));
            }
        }

        if(accountId != null) {
            queryStringMap.put("account", Utils.value(accountId.toString()));
        }

        // The id list is put as is, unlike the other entries, which go through Utils.value.
        if (mAdListingIds != null && mAdListingIds.size() > 0) {
            queryStringMap.put("id", mAdListingIds);
        }

        if (!TextUtils.isEmpty(mTextSearch)) {
            queryStringMap.put("q", Utils.value(mTextSearch));
        }

        if (mLastViewedTime != null) {
            queryStringMap.put("count_newer_than", Utils.value(String.valueOf(mLastViewedTime)));
        }

        if (mFilterParameters != null) {

            // If we have a proximity sorting, then we need to add
            // the coordinates to our query string.
            if (mFilterParameters.containsKey(SORTING_KEY) && mFilterParameters.get(SORTING_KEY)
                                                                               .toParameter()
                                                                               .equals(
                                                                                       Utils.value
                                                                                               (
                                                                                                     SORTING_PROXIMITY))) {
                // If coordinates are set, they are added as Double.toString strings, so a latitude
                // of 59.3 becomes "59.3". Otherwise the sort key is removed from this container's
                // own filter map, not just from the query, so proximity sorting is gone for later
                // calls as well.
                if (mLocationCoordinates != null) {
                    double latitude = mLocationCoordinates.latitude;
                    double longitude = mLocationCoordinates.longitude;
                    queryStringMap.put("latitude",
                            Utils.value(Double.toString(
                                          latitude)));
                    queryStringMap.put("longitude",
                            Utils.value(Double.toString(
                                          longitude)));
                } else {
                    mFilterParameters.remove(SORTING_KEY);
                }
            }

            for (Map.Entry<String, ParameterValue> filter : mFilterParameters.entrySet()) {
                if (filter.getValue() != null) {
                    queryStringMap.put(filter.getKey(), filter.getValue().toParameter());
                }
            }
        }

        mSearchTermsUpdated = false;
        return queryStringMap;
    }

    /**
     * Resets the region, category, ids, text, filters, counters and last-viewed time, and raises
     * the update flag. Coordinates, account id, creation time, parent category, page number and
     * dbId are left as they were.
     */
    @Override
    public void loadDefaultValues() {
        mRegion = null;
        mCategory = null;
        mAdListingIds = null;
        mTextSearch = "";
        mFilterParameters = new HashMap<>();
        mSearchTermsUpdated = true;
        mCounters = new CountersModel();
        mLastViewedTime = null;
    }

    /**
     * Uses the configured default filters when asked and when the config has them; otherwise it
     * uses a new empty map. Region, category and text are kept.
     */
    public void resetOnlyFilters(boolean shouldApplyDefaultFilters) {
        Map<String, ParameterValue> defaultFilters = ConfigContainer.getConfig().getDefaultFilters();

        if (shouldApplyDefaultFilters && defaultFilters != null) {
            this.mFilterParameters = defaultFilters;
        } else {
            this.mFilterParameters = new HashMap<>();
        }
        mSearchTermsUpdated = true;
    }

    /**
     * Removes each current filter whose definition is marked as location-based.
     * SearchParameterManager builds those definitions from the response and this container's
     * region, category and filters. A null response leaves the filters as they are, and the update
     * flag is not raised.
     */
    public void resetRegionFilters(FilterResponseEntity filterResponse) {
        if (filterResponse != null) {
            SearchParameterManager searchParameterManager = new SearchParameterManager(
                    filterResponse, this.getRegion(), this.getCategory(),
                    this.getFilterParameters());
            Map<String, ParameterState> state = searchParameterManager.getState();
            for (ParameterState parameterState : state.values()) {
                if (parameterState.getDefinition().isBasedOnLocation()) {
                    mFilterParameters.remove(parameterState.getDefinition().key);
                }
            }
        }
    }

    /**
     * Two containers are equal when category, filters (minus the sort key), coordinates, region,
     * text, ad ids and account id all match. A null field matches only a null field, and a null
     * filter map counts as empty. Times, counters, page, parent category and dbId are ignored. For
     * example, two searches that differ only in sorting by proximity are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof SearchParametersContainer)) {
            return false;
        }

        SearchParametersContainer container = (SearchParametersContainer) o;

        // If the category differs, then we consider the whole request to be different.
        if (mCategory != null ? !mCategory.equals(container.mCategory) : container.mCategory != null) {
            return false;
        }
        Map<String, ParameterValue> otherFilters = new HashMap<>();
        Map<String, ParameterValue> filters = new HashMap<>();
        if (container.mFilterParameters != null) {
            otherFilters.putAll(container.mFilterParameters);
            otherFilters.remove(SORTING_KEY); // The sort parameter will be ignored
        }

        if (mFilterParameters != null) {
            filters.putAll(mFilterParameters);
            filters.remove(SORTING_KEY); // The sort parameter will be ignored
        }

        if (!filters.equals(otherFilters)) {
            return false;
        }
        if (mLocationCoordinates != null ?
            !mLocationCoordinates.equals(container.mLocationCoordinates) :
            container.mLocationCoordinates != null) {
            return false;
        }
        if (mRegion != null ? !mRegion.equals(container.mRegion) : container.mRegion != null) {
            return false;
        }
        if (mTextSearch != null ? !mTextSearch.equals(container.mTextSearch) :
            container.mTextSearch != null) {
            return false;
        }
        if (mAdListingIds != null ? !mAdListingIds.equals(container.mAdListingIds) :
            container.mAdListingIds != null) {
            return false;
        }
        if (accountId != null ? !accountId.equals(container.accountId) :
            container.accountId != null) {
            return false;
        }

        return true;
    }

    /**
     * Hashes the same fields that equals compares, with the sort key stripped from a copy of the
     * filters, so sorting changes neither result.
     */
    @Override
    public int hashCode() {
        int result = mTextSearch != null ? mTextSearch.hashCode() : 0;
        result = 31 * result + (mLocationCoordinates != null ? mLocationCoordinates.hashCode() : 0);
        result = 31 * result + (mRegion != null ? mRegion.hashCode() : 0);
        result = 31 * result + (mCategory != null ? mCategory.hashCode() : 0);
        Map<String, ParameterValue> filters = new HashMap<>();
        if (mFilterParameters != null) {
            filters.putAll(mFilterParameters);
            filters.remove(SORTING_KEY);
        }
        result = 31 * result + filters.hashCode();
        result = 31 * result + (mAdListingIds != null ? mAdListingIds.hashCode() : 0);
        result = 31 * result + (accountId != null ? accountId : 0);
        return result;
    }

    /**
     * Joins the parts with ", ". The parts are the text when it is non-empty, the category label
     * or the all-categories string, the region label or the whole-country string, and then the
     * filter count with a singular or plural word. For example, text "bike", no category, a region
     * labelled X and two filters give "bike, <all categories>, X, 2 <filters>". The count includes
     * a sort entry if there is one. The filter map must not be null here.
     */
    @Override
    public String getLabel(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> items = new ArrayList<>();
        if (!TextUtils.isEmpty(mTextSearch)) {
            items.add(mTextSearch);
        }

        if (mCategory != null) {
            items.add(mCategory.getLabel());
        } else {
            items.add(context.getString(R.string.action_search_all_categories));
        }

        if (mRegion != null) {
            items.add(mRegion.getLabel());
        } else {
            items.add(context.getString(R.string.action_search_whole_country));
        }

        if (!mFilterParameters.isEmpty()) {
            int filtersCount = mFilterParameters.size();
            String filterString = "";
            if (filtersCount == 1) {
                filterString = context.getResources().getString(R.string.filter_label);
            } else {
                filterString = context.getResources().getString(R.string.filters_label);
            }
            items.add(filtersCount + " " + filterString);
        }

        if (!items.isEmpty()) {
            stringBuilder.append(items.get(0));
            for (int index = 1; index < items.size(); index++) {
                stringBuilder.append(", ");
                stringBuilder.append(items.get(index));
            }
        }

        return stringBuilder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor. A null category is written as a null id
     * and a null account as -1. dbId, the times, the counters, the parent category and the page
     * number are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeString(mTextSearch)
                                     .writeParcelable(mLocationCoordinates)
                                     .writeParcelable(mRegion)
                                     .writeString(mCategory != null ? mCategory.getId() : null)
                                     .writeParcelableMap(mFilterParameters)
                                     .writeStringList(mAdListingIds)
                                     .writeInt(accountId != null ? accountId : UNDEFINED);

    }

    public long getCreationTime() {
        return (mCreationTime != null ? mCreationTime : 0);
    }

    public void setCreationTime(Long creation) {
        mCreationTime = creation;
    }

    public long getLastViewedTime() {
        return (mLastViewedTime != null ? mLastViewedTime : 0);
    }

    public void setLastViewedTime(Long lastViewed) {
        mLastViewedTime = lastViewed;
    }

    public CountersModel getCounters() {
        return mCounters;
    }

    public void setCounters(CountersModel counters) {
        mCounters = counters;
    }

    @JsonIgnore
    public int getPageNumber() {
        return mPageNumber;
    }

    @JsonIgnore
    public void setPageNumber(int pageNumber) {
        this.mPageNumber = pageNumber;
    }
}
