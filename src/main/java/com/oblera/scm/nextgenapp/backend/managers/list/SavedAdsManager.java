/*
 * Keeps the user's saved ad ids in the account preferences and loads those ads page by page from
 * the list-ads endpoint, asking for them by id. The constructor loads the ids, and each add,
 * remove or removeAll goes through run(), which acts only when signed in, writes the ids back,
 * then refreshes or marks the list done before notifying listeners. currentPage links the request
 * window in getIdsForCurrentPage to the same window in cullModels, and extractNextPage advances
 * it. Results keep the saved order, with a deleted placeholder for any id the response lacks.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.SearchResultApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ListGroup;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SavedAdsManager extends AbstractRemoteListManager<AdDetailsApiModel, SearchResultApiModel> {

    private static final String TAG = "SavedAdsManager";
    private static final ApiEndpoint ENDPOINT = ApiEndpoint.LIST_ADS;
    private static final String PARAM_ID = "id";
    private static final String PARAM_LIM = "lim";
    private static final String PARAM_HAS_GALLERY = "has_gallery";
    private static final String GALLERY_TRUE = "1";
    /**
     * Zero-based page into idList, reset to 0 whenever a first page is requested.
     */
    private int currentPage = 0;
    /**
     * Read once from the config when the manager is built.
     */
    private int mPageSize = ConfigContainer.getConfig().getSavedAdsPageSize();
    /**
     * Clean ids, newest first because add inserts at the front; persisted by saveList.
     */
    private List<String> idList;

    private AccountManager mAccountManager;

    public SavedAdsManager(TrafficManager trafficManager, AccountManager accountManager) {
        super(trafficManager);
        mAccountManager = accountManager;
        idList = new ArrayList<>();
        loadList();
    }

    public OnListChangedListener getListChangeListener() {
        return mListListener;
    }

    /**
     * A duplicate id changes nothing, but it still goes through run(), so the ids are saved and
     * listeners are told of success.
     */
    public void add(final AdDetailsApiModel adDetailModel, final boolean refresh, final OperationListener listener) {
        run(new Runnable() {
            @Override
            public void run() {
                //ADd ID Clean
                if (!getIdList().contains(adDetailModel.ad.getCleanId())) {
                    getIdList().add(0, adDetailModel.ad.getCleanId());
                    getList().add(0, adDetailModel);
                }
            }
        }, refresh, listener);
    }

    /**
     * Takes a full ad id and cleans it before the lookup, the same way isSaved compares.
     */
    public void remove(final String adID, final boolean refresh, final OperationListener listener) {
        run(new Runnable() {
            @Override
            public void run() {
                try {
                    // The ad is removed by the index taken from the unchanged id list, and only
                    // then the id itself; an id whose page is not loaded yet has no ad to remove.
                    // An unknown id makes indexOf return -1 and remove throw; the catch only logs,
                    // and both lists stay as they were.
                    final String adCleanId = Utils.getAdCleanId(adID);
                    List<String> ids = getIdList();
                    int index = ids.indexOf(adCleanId);
                    if (index < getList().size()) {
                        getList().remove(index);
                    }
                    ids.remove(adCleanId);
                } catch (Exception e) {
                    CrashlyticsReportTool.log(e.getMessage() + " ## " + "adID: " + adID + " ## " + getIdList().toArray().toString() + " ## " + e.getStackTrace() + " ## ");
                }
            }
        }, refresh, listener);
    }

    /**
     * Empties both the loaded ads and the id list, and run() then persists the empty list.
     */
    public void removeAll(final boolean refresh, final OperationListener listener) {
        run(new Runnable() {
            @Override
            public void run() {
                List<String> ids = getIdList();
                if (ids != null) {
                    getList().clear();
                    ids.clear();
                }
            }
        }, refresh, listener);
    }

    /**
     * When not signed in, the runnable is skipped, the state becomes STATE_ERROR and onError
     * fires. Otherwise success is reported even if the runnable changed nothing. onSuccess fires
     * after the refresh or STATE_DONE, and the list listener then gets onListUpdated.
     */
    private void run(Runnable runnable, boolean refresh, OperationListener listener) {
        // Set before the sign-in check, so a signed-out call still moves through loading to error.
        setState(STATE_LOADING);
        boolean success = false;

        if (mAccountManager.isSignedIn()) {
            List<String> ids = getIdList();
            if (ids == null) {
                loadList();
            }
            runnable.run();
            // Just save if the operation was performed correctly (i.e. we already have a loaded id list)
            if (ids != null) {
                saveList();
            }
            success = true;
        }
        if (success) {
            if (refresh) {
                refresh();
            } else {
                setState(STATE_DONE);
            }
            if (listener != null) {
                listener.onSuccess();
            }
            if (mListListener != null) {
                mListListener.onListUpdated();
            }
        } else {
            setState(STATE_ERROR);
            if (listener != null) {
                listener.onError();
            }
        }
    }

    public List<AdDetailsApiModel> getAdList() {
        return getList();
    }

    /**
     * Compares the clean form of the given id with the saved ids.
     */
    public boolean isSaved(String fullAdId) {
        return getIdList() != null && getIdList().contains(Utils.getAdCleanId(fullAdId));
    }

    /**
     * Refills the same list object instead of replacing it, so lists already obtained from
     * getIdList stay current.
     */
    private void loadList() {
        getIdList().clear();
        List<String> ids = mAccountManager.getPreferences().loadSavedAds();
        if (ids != null) {//no tiene sentido limpiar y agregar siendo lo mismo
            getIdList().addAll(ids);
        }
    }

    private void saveList() {
        mAccountManager.getPreferences().saveSavedAds(getIdList());
    }

    /**
     * With no saved ids, the listener gets null at once and no request is sent. The id parameter
     * carries the raw list of this page's ids, and lim is the total number of saved ids, not the
     * page size: with 45 ids and a page size of 20, the first request sends ids 0 to 19 with lim
     * 45.
     */
    @Override
    protected void requestNextPage(TrafficManager trafficManager, String nextPage,
                                   OnNetworkResponseListener<SearchResultApiModel> responseListener) {
        if (idList.isEmpty()) {
            responseListener.onResponse(null);
            return;
        }

        // A null token marks a fresh start, so paging restarts from the first window.
        if (nextPage == null) {
            currentPage = 0;
        }

        TreeMap parameters = new TreeMap<>();
        parameters.put(PARAM_ID, getIdsForCurrentPage());
        parameters.put(PARAM_LIM, Utils.value(new String[]{idList != null ? String.valueOf(idList.size()) : null}));

        if (ConfigContainer.getConfig().isGalleryEnabled()) {
            parameters.put(PARAM_HAS_GALLERY, Utils.value(new String[]{GALLERY_TRUE}));
        }

        trafficManager.doRequest(new APIRequest.Builder()
                .requestId(TAG)
                .endpoint(ENDPOINT)
                .parameters(parameters)
                .cancelSameRequests(false)
                .listener(responseListener)
                .build());
    }

    /**
     * Covers the window from currentPage * mPageSize up to (currentPage + 1) * mPageSize, cut off
     * at the id count; page 2 with size 20 and 45 ids gives indexes 40 to 44.
     */
    private List<String> getIdsForCurrentPage() {
        List<String> currentIds = new ArrayList<>();

        for (int i = (currentPage * mPageSize); ((i < (currentPage + 1) * mPageSize) && (i < idList.size())); i++) {
            currentIds.add(idList.get(i));
        }

        return currentIds;
    }

    @Override
    protected List<AdDetailsApiModel> extractItems(SearchResultApiModel searchResult) {
        // cullModels also reads currentPage, so its window matches the request only while
        // currentPage does not change between the request and this call; extractNextPage advances
        // it.
        return cullModels(searchResult);
    }

    @Override
    protected void cancelRequest(TrafficManager trafficManager) {
        trafficManager.cancelRequest(ENDPOINT, TAG);
    }

    @Override
    protected String extractNextPage(SearchResultApiModel searchResult) {
        // Advances currentPage and returns it as the next token until the new window would start
        // past the id count: with 45 ids and size 20 the tokens are "1", then "2", then null
        // because 60 > 45.
        currentPage++;
        if (currentPage * mPageSize > idList.size()) {
            return null;
        } else {
            return String.valueOf(currentPage);
        }
    }

    @Override
    protected boolean shouldTriggerPrefetchAtIndex(int index) {
        return mList.size() < index + ConfigContainer.getConfig().getRegularListPrefetchThreshold();
    }

    @Override
    public int getTotalCount() {
        // Counts every saved id, including ids whose page is not loaded yet.
        return idList.size();
    }

    @Override
    public List<ListGroup> getListGroups() {
        // Returns null rather than an empty list.
        return null;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        // Replaces the list object and persists it at once; ads already loaded are left as they
        // are.
        this.idList = idList;
        saveList();
    }

    /**
     * Walks the current id window in saved order and takes, for each id, the first response ad
     * with that clean id, so the result has one entry per id whatever order or extra ads the
     * response holds. An id with no match gets a new AdDetailsApiModel whose Ad is flagged deleted
     * and carries the id as publicId.
     */
    private List<AdDetailsApiModel> cullModels(SearchResultApiModel searchResult) {
        List<AdDetailsApiModel> ads = new ArrayList<>(idList.size());

        for (int i = (currentPage * mPageSize); ((i < (currentPage + 1) * mPageSize) && (i < idList.size())); i++) {
            String id = idList.get(i);
            AdDetailsApiModel adToAdd = null;

            for (AdDetailsApiModel adDetailModel : searchResult.ads) {
                if (adDetailModel.ad.getCleanId().equals(id)) {
                    adToAdd = adDetailModel;
                    break;
                }
            }

            if (adToAdd == null) {
                adToAdd = new AdDetailsApiModel();
                adToAdd.ad = new Ad();
                adToAdd.ad.deleted = true;
                adToAdd.ad.publicId = id;
            }

            ads.add(adToAdd);
        }

        return ads;
    }

    /**
     * Linear search by clean id; a miss returns -1 without any crash logging.
     */
    public int indexOf(final String id) {
        for (int i = 0; i < mList.size(); ++i) {
            AdDetailsApiModel item = mList.get(i);
            if (item.getAd().getCleanId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Receives the outcome of add, remove and removeAll; onError fires only when no user is signed
     * in.
     */
    public interface OperationListener {
        void onSuccess();

        void onError();
    }

}
