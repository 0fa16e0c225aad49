/*
 * Loads ad details for a list of ad ids set by the caller, sending all ids in one list-ads request
 * with lim equal to the number of ids. There is only ever one page: extractNextPage returns null
 * and no position triggers a prefetch. cullModels turns the response into a list that matches the
 * id list entry for entry, in the same order. indexOf searches the loaded models (mList from the
 * parent class), not the id list.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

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

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import timber.log.Timber;

/**
 * A StaticRemoteListManager keeps a static list of ids (Strings).
 * <p>
 * Whenever the manager is requested to download it's contents, it
 * requests all ads of the list in a single request.
 * <p>
 * Ads of the list that are missing from the API response are
 * replaced by models marked as deleted.
 */
public class StaticRemoteListManager extends AbstractRemoteListManager<AdDetailsApiModel, SearchResultApiModel> {

    private static final String PARAM_LIM = "lim";
    private static final String PARAM_ID  = "id";
    private static final String PARAM_HAS_GALLERY = "has_gallery";
    private static final String TAG       = "StaticRemoteListManager";
    private static final ApiEndpoint ENDPOINT = ApiEndpoint.LIST_ADS;
    private static final String GALLERY_TRUE  = "1";

    /**
     * setIdList replaces this reference and getIdList hands out the same list, so changes the
     * caller makes to it affect the next request and getTotalCount.
     */
    private List<String> mIdList = new ArrayList<>();

    public StaticRemoteListManager(TrafficManager manager) {
        super(manager);
    }

    @Override
    protected void requestNextPage(TrafficManager manager, String nextPage,
                                   final OnNetworkResponseListener<SearchResultApiModel> nrl) {
        // With no ids, no network call is made and the listener gets a null response instead of an
        // error.
        if (this.mIdList.isEmpty()) {
            nrl.onResponse(null);
            return;
        }

        TreeMap<String, List<String>> parameters = new TreeMap<>();
        parameters.put(PARAM_ID, mIdList);
        // lim matches the id count so the response can hold every requested ad, e.g. three ids
        // give lim "3".
        parameters.put(PARAM_LIM, Utils.value(mIdList != null? String.valueOf(mIdList.size()) : null));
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
    }

    @Override
    protected List<AdDetailsApiModel> extractItems(SearchResultApiModel searchResultApiModel) {
        return cullModels(searchResultApiModel);
    }

    @Override
    protected boolean shouldTriggerPrefetchAtIndex(int index) {
        return false;
    }

    @Override
    protected void cancelRequest(TrafficManager manager) {
        manager.cancelRequest(ENDPOINT, TAG);
    }

    @Override
    public int getTotalCount() {
        return mIdList.size();
    }

    @Override
    public List<ListGroup> getListGroups() {
        return null;
    }

    public List<String> getIdList() {
        return mIdList;
    }

    public void setIdList(List<String> idList) {
        this.mIdList = idList;
    }

    private List<AdDetailsApiModel> cullModels(SearchResultApiModel searchResultApiModel) {

        // Each id is matched against the response by clean id, giving one model per id in id-list
        // order; e.g. ids [a, b] with only b returned yield [deleted placeholder for a, b].
        List<AdDetailsApiModel> subList = new ArrayList<>(mIdList.size());

        for (String id: mIdList) {
            boolean found = false;

            AdDetailsApiModel model = null;
            for (AdDetailsApiModel m: searchResultApiModel.ads) {
                if (m.ad.getCleanId().equals(id)) {
                    found = true;
                    model = m;
                    break;
                }
            }

            if (!found || model == null) {
                // The placeholder keeps the requested id as its public id and is flagged deleted,
                // so the list size never shrinks.
                model = new AdDetailsApiModel();
                model.ad = new Ad();
                model.ad.deleted = true;
                model.ad.publicId = id;
            }
            subList.add(model);
        }

        return subList;
    }

    /**
     * Returns the position of the first loaded model whose clean id equals the given id, or -1; an
     * empty list is only logged as a warning before returning -1.
     */
    public int indexOf(String id) {
        if (mList.size() == 0)
            Timber.tag(TAG).w("mList.size() == 0");

        for (int i=0; i<mList.size(); i++)
            if (mList.get(i).getAd().getCleanId().equals(id))
                return i;

        return -1;
    }

    @Override
    protected String extractNextPage(SearchResultApiModel hexaModel) {
        return null;
    }
}
