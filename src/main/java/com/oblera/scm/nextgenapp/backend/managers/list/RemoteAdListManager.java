/*
 * Loads ad search results page by page from the list-ads endpoint and reshapes each page before it
 * joins the list. requestNextPage builds the query from the current SearchParametersContainer plus
 * offset, limit and gallery parameters. extractItems then updates counters, page number and
 * proximity slices, posts a RemoteAdsResponseMessage with listing tags, may preload a banner, puts
 * a random pole ad at the front of mList and may prepend a gallery entry.
 * addFalseAdsForNativeBanner then duplicates some entries, steered by flags in
 * AdvertisementSingleton that persist between calls. Replacing the search parameters clears
 * everything loaded.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.oblera.scm.nextgenapp.AdvertisementSingleton;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.RemoteAdsResponseMessage;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.entity.ListingItemTagEntity;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.SearchResultApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ListGroup;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.submodels.ProximitySlice;
import com.oblera.scm.nextgenapp.utils.CategoryHelper;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.crashreport.CrashlyticsReportTool;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;

public class RemoteAdListManager extends AbstractRemoteListManager<AdDetailsApiModel, SearchResultApiModel> {

    private static final String TAG = "RemoteAdListManager";

    private static final ApiEndpoint ENDPOINT = ApiEndpoint.LIST_ADS;
    private static final String PARAM_O = "o";
    private static final String PARAM_LIM = "lim";
    private static final String PARAM_HAS_GALLERY = "has_gallery";
    private static final String GALLERY_TRUE = "1";
    private static int indexPosition1 = 1;
    private static int indexPosition4 = 4;
    private static int indexPosition5 = 5;
    private static int indexPosition11 = 11;
    private static int indexPosition14 = 14;
    private static int indexPosition17 = 17;
    private static int indexPosition19 = 19;
    private static int indexPosition23 = 23;
    private static int indexPosition29 = 29;
    private static int indexPosition35 = 35;
    /**
     * Pole ads of the latest page; this is the response's own list object, which clear() empties.
     */
    public List<AdDetailsApiModel> poleAds;
    private Context context = null;
    /**
     * Offset token of the last request; null marks a first page, which extractItems uses to reset
     * page numbering to 1.
     */
    private String mNextPage = null;
    private SearchParametersContainer mSearchParameters;
    /**
     * Proximity slices gathered across pages while results are sorted by proximity.
     */
    private List<ProximitySlice> mProximitySlices;
    /**
     * Rebuilt from scratch on each getJsonListingItemsTags call.
     */
    private List<String> itemEntityList;
    /**
     * Sent as the lim parameter of every page request.
     */
    private int mPageSize;

    /**
     * Starts in STATE_HALTED with the configured default filters and no proximity slices.
     */
    public RemoteAdListManager(Context context, TrafficManager trafficManager, int pageSize) {
        super(trafficManager);
        this.context = context;
        mSearchParameters = new SearchParametersContainer(ConfigContainer.getConfig().getDefaultFilters());
        mProximitySlices = new ArrayList<>(0);
        mPageSize = pageSize;
        setState(STATE_HALTED);
    }

    /**
     * Uses the regular list page size from the config.
     */
    public RemoteAdListManager(Context context, TrafficManager trafficManager) {
        this(context, trafficManager, ConfigContainer.getConfig().getRegularListPageSize());
        this.context = context;
    }

    /**
     * Without search parameters it only logs, and the listener is never called. The o parameter
     * carries the next-page token, lim the page size, and has_gallery=1 is added only when the
     * config enables the gallery. The request id TAG is what cancelRequest matches, and earlier
     * requests with the same id are not cancelled.
     */
    @Override
    public void requestNextPage(TrafficManager trafficManager, String nextPage,
                                OnNetworkResponseListener<SearchResultApiModel> responseListener) {
        if (mSearchParameters == null) {
            Log.e(TAG, "The search parameters are not set");
            return;
        }
        // Stored so extractItems can tell a first page from a follow-up page.
        mNextPage = nextPage;
        TreeMap parameters = mSearchParameters.getQueryStringMap();

        if (mNextPage != null) {
            parameters.put(PARAM_O, Utils.value(new String[]{nextPage}));
        }

        parameters.put(PARAM_LIM, Utils.value(new String[]{String.valueOf(mPageSize)}));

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

    @Override
    protected List<AdDetailsApiModel> extractItems(SearchResultApiModel searchResult) {
        // Slices are appended across pages only while the sort filter equals proximity; any other
        // sort, or no sort filter, drops the gathered ones. A response without slices leaves them
        // as they are.
        if (searchResult != null && searchResult.proximitySlices != null) {
            if (getSearchParameters().getFilterParameters().containsKey("sort")) {
                final ParameterValue sortParameter = getSearchParameters().getFilterParameters().get("sort");
                if (sortParameter.getValue().equals("proximity")) {
                    mProximitySlices.addAll(searchResult.proximitySlices);
                } else {
                    mProximitySlices.clear();
                }
            } else {
                mProximitySlices.clear();
            }
        }

        // -1 marks a counter the response did not include.
        int newCounter = -1;
        int allCounter = -1;
        if (searchResult.counters != null) {
            if (searchResult.counters.containsKey(SearchResultApiModel.NEW_COUNTER)) {
                newCounter = searchResult.counters.get(SearchResultApiModel.NEW_COUNTER);
            }
            if (searchResult.counters.containsKey(SearchResultApiModel.ALL_COUNTER)) {
                allCounter = searchResult.counters.get(SearchResultApiModel.ALL_COUNTER);
            }
        }
        mSearchParameters.getCounters().setValues(allCounter, newCounter);

        ConfigContainer.getConfig().getAdvertisementController().setListingBanner(searchResult.advertisement);
        Log.d("Advertisement: ", searchResult.advertisement ? "ON" : "OFF");
        // The banner is preloaded with the category and region of the manager returned by
        // M.getMainAdListManager, not with this manager's own parameters.
        if (searchResult.advertisement) {

            final RemoteAdListManager listManager = M.getMainAdListManager(context);

            ConfigContainer.getConfig().getAdvertisementController().preloadBanner(context,
                    listManager.getSearchParameters().getCategory(),
                    listManager.getSearchParameters().getRegion());
        }

        // Example: allCounter 0 gives page 0, a first request with mNextPage null gives page 1,
        // and a follow-up response moves page 2 to 3.
        if (allCounter == 0) {
            mSearchParameters.setPageNumber(0);
        } else if (mNextPage == null) {
            mSearchParameters.setPageNumber(1);
        } else {
            mSearchParameters.setPageNumber(mSearchParameters.getPageNumber() + 1);
        }

        // The count is getCount() plus this page's ads, taken before the pole ad, gallery entry
        // and duplicates below are added; the tags are built from the same unaltered page.
        M.getMessageBus().post(new RemoteAdsResponseMessage(getCount() + searchResult.ads.size(),
                getSearchParameters(), getJsonListingItemsTags(searchResult.ads)));

        poleAds = searchResult.poleads;

        // One pole ad is picked at random per page and goes straight to index 0 of mList, not into
        // the returned page, so each page carrying pole ads puts another one at the front.
        if (poleAds != null && !poleAds.isEmpty()) {
            Random rn = new Random();
            int polePosition = rn.nextInt(poleAds.size());
            AdDetailsApiModel poleAd = poleAds.get(polePosition);
            poleAd.setPoleAd(true);
            mList.add(0, poleAd);
        }

        // Runs only while mList is still empty, and a pole ad was just inserted into mList, so a
        // page that carries pole ads gets no gallery entry. The first gallery item takes the whole
        // gallery and is placed at the front of this page, where addFalseAdsForNativeBanner looks
        // for it.
        if (ConfigContainer.getConfig().isGalleryEnabled()) {
            if (searchResult.gallery != null && !searchResult.gallery.isEmpty() && searchResult.gallery.size() > 0 && mList.size() == 0) {
                AdDetailsApiModel ad = searchResult.gallery.get(0);
                ad.setGallery(searchResult.gallery);
                ad.setGallery(true);
                searchResult.ads.add(0, ad);
            }
        }
        return addFalseAdsForNativeBanner(searchResult.ads);
    }

    /**
     * Treats two AdvertisementSingleton flags as a three-step sequence across pages. The first
     * non-empty page duplicates entries only if it starts with a gallery entry, the next one
     * duplicates index 1, and later pages come back untouched; nothing in this class clears the
     * flags. Each duplicate is the same object inserted again at its own index, so it fills two
     * adjacent slots.
     */
    private List<AdDetailsApiModel> addFalseAdsForNativeBanner(List<AdDetailsApiModel> ads) {
        // An empty page leaves the flags unchanged, so the current step waits for a non-empty
        // page.
        if (ads.size() == 0)
            return ads;

        for (int i = 0; i < ads.size(); i++) {
            Log.e("PUBLICIDAD REMOTE ", String.format("%s - %s\n", i, ads.get(i).labelMap));
        }

        if (AdvertisementSingleton.getInstance().isFirstBannerAdded() && AdvertisementSingleton.getInstance().isLastBannerAdded()) {
            return ads;
        } else if (!AdvertisementSingleton.getInstance().isFirstBannerAdded()) {
            if (ads.get(0).isGallery()) {
                AdvertisementSingleton.getInstance().setGallery(true);
                // Each size check sees the already grown list. With 11 ads, the insert at 5 makes
                // 12, so the copy at 11 (originally index 10) is also inserted. With 24 ads all
                // four inserts happen and the page ends at 28.
                if (ads.size() >= 6) {
                    ads.add(indexPosition5, ads.get(indexPosition5));
                }
                if (ads.size() >= 12) {
                    ads.add(indexPosition11, ads.get(indexPosition11));
                }
                if (ads.size() >= 18) {
                    ads.add(indexPosition17, ads.get(indexPosition17));
                }
                if (ads.size() >= 24) {
                    ads.add(indexPosition23, ads.get(indexPosition23));
                }
            } else {
                AdvertisementSingleton.getInstance().setGallery(false);
            }
            // Set even when no gallery led the page, so the next non-empty page goes to the index
            // 1 step.
            AdvertisementSingleton.getInstance().setFirstBanner(true);
        } else {
            if (!AdvertisementSingleton.getInstance().isLastBannerAdded()) {
                // With a single ad nothing is duplicated, yet the flag is still set.
                if (ads.size() >= 2)
                    ads.add(indexPosition1, ads.get(indexPosition1));
                AdvertisementSingleton.getInstance().setLastBanner(true);
            }
        }

        return ads;
    }

    @Override
    public void clear() {
        // Empties the response's pole ad list before delegating to the base clear.
        if (poleAds != null) {
            poleAds.clear();
        }
        super.clear();

    }

    @Override
    protected void cancelRequest(TrafficManager trafficManager) {
        // Matches the request id TAG given in requestNextPage.
        trafficManager.cancelRequest(ENDPOINT, TAG);
    }

    @Override
    protected String extractNextPage(SearchResultApiModel searchResult) {
        return searchResult.nextPage;
    }

    @Override
    protected boolean shouldTriggerPrefetchAtIndex(int index) {
        // True when the loaded items fall short of index plus the configured prefetch threshold;
        // with threshold 10, index 25 and 30 items loaded, 30 < 35, so a prefetch is due.
        return mList.size() < index + ConfigContainer.getConfig().getRegularListPrefetchThreshold();
    }

    @Override
    public List<? extends ListGroup> getListGroups() {
        // This list has no groups, and a new empty list is returned on each call.
        return new ArrayList<>(0);
    }

    @Override
    public int getTotalCount() {
        // Taken from the search counters, not from the number of loaded items.
        return mSearchParameters.getCounters().getTotalAds();
    }

    /**
     * @return {@link SearchParametersContainer} object representing the parameters that this Remote List gets it data from
     */
    public SearchParametersContainer getSearchParameters() {
        return mSearchParameters;
    }

    /**
     * Set the parameters for this Remote List to retrieve its data from
     *
     * @param parameters
     */
    public void setSearchParameters(SearchParametersContainer parameters) {
        mSearchParameters = parameters;
        // Clearing drops the items and pole ads loaded under the previous parameters.
        clear();
    }

    /**
     * Linear search by clean id; a miss is sent to crash logging as an IndexOutOfBoundsException
     * and returns -1.
     */
    public int indexOf(final String id) {
        for (int i = 0; i < mList.size(); ++i) {
            AdDetailsApiModel item = mList.get(i);
            if (item.getAd().getCleanId().equals(id)) {
                return i;
            }
        }
        CrashlyticsReportTool.logException(new IndexOutOfBoundsException("indexOf"));
        return -1;
    }

    /**
     * When the page is longer than the regular page size, only its last regular-page-size ads are
     * tagged; with a regular size of 20 and 25 ads, tagging starts at index 5 and covers 20 ads.
     */
    public String getJsonListingItemsTags(List<AdDetailsApiModel> searchResult) {
        itemEntityList = new ArrayList<>();
        int firstTime = 0;
        if (searchResult.size() > ConfigContainer.getConfig().getRegularListPageSize()) {
            firstTime = searchResult.size() - ConfigContainer.getConfig().getRegularListPageSize();
        }
        return getItems(firstTime, searchResult);
    }

    /**
     * Gallery entries are skipped, and every other ad must carry seller account, category and
     * region data. Each tag entity is serialized to a JSON string, and the list of those strings
     * is serialized again, so the result is a JSON array of JSON-encoded strings.
     */
    private String getItems(int position, List<AdDetailsApiModel> ads) {
        Gson json = new Gson();

        for (int i = position; i < ads.size(); i++) {

            if (!ads.get(i).isGallery()) {
                ListingItemTagEntity item =
                        new ListingItemTagEntity(getAdId(ads.get(i).ad.publicId),
                                ads.get(i).ad.sellerInfo.adAccount.userId,
                                CategoryHelper.Companion.getCategoryCode(ads.get(i).ad.category.code),
                                CategoryHelper.Companion.getCategoryName(ads.get(i).ad.category.code),
                                ads.get(i).ad.category.code,
                                ads.get(i).ad.category.label,
                                ads.get(i).ad.getRegion().getRegionNode().code,
                                ads.get(i).ad.getRegion().getRegionNode().label);
                itemEntityList.add(json.toJson(item));
            }
        }
        return json.toJson(itemEntityList);

    }

    /**
     * Returns the text after the last slash: "x/y/42" gives "42", and an id without slashes comes
     * back whole.
     */
    private String getAdId(String publicId) {
        String[] split = publicId.split("/");
        return split[split.length - 1];
    }
}
