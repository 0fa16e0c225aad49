/*
 * Fetches the counters of each saved search from the list-ads endpoint, one saved search per
 * request, using the saved search's position in the list as the page token. requestNextPage picks
 * the position, either from the token or as the first search whose counters are not updated, and
 * builds the query from that search's stored query string. extractItems writes the returned new
 * and all counters back onto the same search through the shared mCurrentSearchIndex, so it relies
 * on the index set by the latest requestNextPage. extractNextPage then points at the next search
 * still lacking updated counters and returns null once none is left.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.database.SavedSearchesList;
import com.oblera.scm.nextgenapp.models.ListItem;
import com.oblera.scm.nextgenapp.models.SearchResultApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ListGroup;
import com.oblera.scm.nextgenapp.models.internal.CountersModel;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.List;
import java.util.TreeMap;

public class SavedSearchesManager extends AbstractRemoteListManager<CountersModel, SearchResultApiModel> {

    private static final String TAG = "SavedSearchesManager";
    private static final String GALLERY_TRUE = "1";
    private static final String LIM_FALSE = "0";
    private static final String PARAM_HAS_GALLERY = "has_gallery";
    private static final String PARAM_LIM = "lim";
    private static final ApiEndpoint ENDPOINT = ApiEndpoint.LIST_ADS;
    private SavedSearchesList mSavedSearchesList;
    /**
     * Position of the saved search that the last request was built for; requestNextPage sets it
     * and extractItems reads it to know which search receives the counters.
     */
    private int mCurrentSearchIndex;

    public SavedSearchesManager(TrafficManager manager, SavedSearchesList savedSearchesList){
        super(manager);
        mSavedSearchesList = savedSearchesList;
    }

    @Override
    protected void requestNextPage(final TrafficManager manager, String nextPage, final OnNetworkResponseListener<SearchResultApiModel> nrl) {

        // The next page token is the index of the saved search to fetch; without one,
        // the first search whose counters are not updated yet is used.

        if(nextPage != null)
            mCurrentSearchIndex = Integer.parseInt(nextPage);
        else
            mCurrentSearchIndex = getNextIndex();

        // -1 comes from getNextIndex when every search already has updated counters; no request is
        // sent in that case.
        if ( mCurrentSearchIndex != -1) {

            TreeMap<String, List<String>> parameters = mSavedSearchesList.get(mCurrentSearchIndex).getQueryStringMap();
            // lim is forced to "0" and has_gallery is added onto the map returned by the saved
            // search, replacing any values it already held under those keys.
            parameters.put(PARAM_LIM, Utils.value(LIM_FALSE));
            if (ConfigContainer.getConfig().isGalleryEnabled())
                parameters.put(PARAM_HAS_GALLERY, Utils.value(GALLERY_TRUE));

            APIRequest request = new APIRequest.Builder()
                    .requestId(TAG)
                    .endpoint(ENDPOINT)
                    .parameters(parameters)
                    .cancelSameRequests(false)
                    .listener(nrl)
                    .build();

            manager.doRequest(request);

        } else {
            // The listener receives a null error here, so error handlers must accept null.
            nrl.onErrorResponse(null);
        }

    }

    @Override
    protected List<CountersModel> extractItems(SearchResultApiModel hexaModel) {

        // A missing new counter defaults to 0, while a missing all counter stays -1, so the two
        // absent cases are not reported the same way.
        int countNew = 0;
        if (hexaModel.counters.containsKey(SearchResultApiModel.NEW_COUNTER)) {
            countNew = hexaModel.counters.get(SearchResultApiModel.NEW_COUNTER);
        }

        int countAll = -1;
        if (hexaModel.counters.containsKey(SearchResultApiModel.ALL_COUNTER)) {
            countAll = hexaModel.counters.get(SearchResultApiModel.ALL_COUNTER);
        }
        CountersModel savedSearchesModel = new CountersModel();
        savedSearchesModel.setValues(countAll, countNew);
        // The counters are stored on the saved search as well as returned, which is what getIndex
        // later reads back for that position.
        mSavedSearchesList.get(mCurrentSearchIndex).setCounters(savedSearchesModel);

        return Utils.value(savedSearchesModel);
    }

    @Override
    protected void cancelRequest(TrafficManager manager) {
        manager.cancelRequest(ENDPOINT, TAG);
    }

    @Override
    protected String extractNextPage(SearchResultApiModel hexaModel) {
        // Example: if searches 0 and 1 are updated and search 2 is not, the token returned is "2".
        int index = getNextIndex();
        if(-1 != index)
            return String.valueOf(index);
        else
            return null;
    }

    @Override
    public ListItem<CountersModel> getIndex(int position, boolean download) {
        // A fetch is started only while loading, when the caller asks for downloads, and when the
        // counters at this position are not updated yet.
        if (mState == STATE_LOADING && download && shouldTriggerPrefetchAtIndex(position))
            fetchNextPage();

        ListItem<CountersModel> listItem = null;
        // Returns null when there is no saved-search list or no entry at the position; the item
        // wraps the search's stored counters, not a fresh copy from the network.
        if( mSavedSearchesList != null && mSavedSearchesList.get(position) != null ) {
            listItem = new ListItem<>();
            listItem.setModel(mSavedSearchesList.get(position).getCounters());
        }
        return listItem;
    }

    @Override
    public List<? extends ListGroup> getListGroups() {
        return null;
    }

    @Override
    public int getTotalCount() {
        return mSavedSearchesList.size();
    }

    @Override
    protected boolean shouldTriggerPrefetchAtIndex(int position) {
        if(mSavedSearchesList != null && mSavedSearchesList.get(position) != null)
                return !mSavedSearchesList.get(position).getCounters().isUpdated();
        else
                return false;
    }

    /**
     * Linear scan that returns the lowest position whose counters are not updated, or -1 when the
     * list is absent or fully updated.
     */
    protected int getNextIndex() {
        if(mSavedSearchesList != null) {
            for (int i = 0; i < mSavedSearchesList.size(); i++) {
                if (!mSavedSearchesList.get(i).getCounters().isUpdated())
                    return i;
            }
        }
        return -1;
    }
}
