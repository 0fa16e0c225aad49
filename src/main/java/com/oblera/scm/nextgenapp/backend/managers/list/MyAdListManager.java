/*
 * Loads the signed-in account's own ads from the user ads endpoint page by page. When the config
 * enables pagination, pages are addressed by offset: requestNextPage records the offset it sends,
 * extractItems reads the active-ad total from the reply's counters, and extractNextPage adds the
 * page size to the offset until that total is reached. Without pagination no next page is ever
 * produced, so the first reply completes the list.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ListGroup;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;

import java.util.List;
import java.util.Map;

public class MyAdListManager extends AbstractRemoteListManager<PrivateAd, MyAdsApiModel> {

    private static final String TAG = MyAdListManager.class.getSimpleName();

    private static final ApiEndpoint ENDPOINT = ApiEndpoint.GET_USER_ADS;

    private String mLim = null;
    /**
     * Set only when pagination is enabled; otherwise it stays null and mLim stays null too.
     */
    private Integer mPageSize;
    private int mCurrentOffset = 0;
    /**
     * Active-ad total from the latest reply, compared against offset plus page size to decide
     * whether another page exists.
     */
    private int mTotalAds;

    private AccountManager mAccountManager;
    private List<PrivateAd> adList;

    public MyAdListManager(TrafficManager trafficManager, AccountManager accountManager) {
        super(trafficManager);
        mAccountManager = accountManager;

        if (ConfigContainer.getConfig().isMyAdsPaginated()) {
            mPageSize = ConfigContainer.getConfig().getMyAdsPageSize();
            mLim = String.valueOf(mPageSize);
        }
    }

    @Override
    protected boolean shouldTriggerPrefetchAtIndex(int index) {
        // With a threshold of 5 and 20 ads loaded, index 16 gives 20 < 21 and triggers a fetch;
        // without pagination it never does.
        return ConfigContainer.getConfig().isMyAdsPaginated() &&
                mList.size() < index + ConfigContainer.getConfig().getMyAdsPrefetchThreshold();
    }

    @Override
    protected void requestNextPage(
            TrafficManager trafficManager,
            String nextPageParameter,
            OnNetworkResponseListener<MyAdsApiModel> listener
    ) {
        // offset of the page being requested; the next page starts at this offset plus the page size
        mCurrentOffset = processNextPage(nextPageParameter);
        List<String> status = ConfigContainer.getConfig().getMyAdsStatus();

        // A signed-out user gets an immediate error through the listener, which moves the list to
        // the error state without any network call.
        if (mAccountManager.isSignedIn()) {
            trafficManager.doRequest(new APIRequest.Builder()
                    .requestId(TAG)
                    .endpoint(ENDPOINT)
                    .parameter("account_id", mAccountManager.getAccountId())
                    .parameter("lim", mLim)
                    .parameter("o", nextPageParameter)
                    .parameter("status", status)
                    .cancelSameRequests(false)
                    .listener(listener)
                    .build()
            );
        } else {
            listener.onErrorResponse(new VolleyError("Not logged in"));
        }
    }

    private int processNextPage(String nextPageParam) {
        // Null, empty or non-numeric input yields offset 0, the first page; "40" yields 40.
        if (!TextUtils.isEmpty(nextPageParam)) {
            try {
                return Integer.valueOf(nextPageParam);
            } catch (NumberFormatException e) {
                Log.e(TAG, "Unexpected number format when processing the next page param", e);
            }
        }
        return 0;
    }

    @Override
    public List<? extends ListGroup> getListGroups() {
        // No grouping for these ads; callers receive null.
        return null;
    }

    @Override
    protected List<PrivateAd> extractItems(MyAdsApiModel adsApiModel) {
        adList = adsApiModel.ads;
        if (ConfigContainer.getConfig().isMyAdsPaginated()) {
            Map<String, Integer> totalAdsObject = adsApiModel.counters;
            // Without an active counter, the size of this page stands in as the total, so a next
            // page is offered only while offset plus page size stays below that count.
            if (totalAdsObject != null && totalAdsObject.containsKey("active")) {
                mTotalAds = adsApiModel.counters.get("active").intValue();
            } else {
                mTotalAds = adList != null ? adList.size() : 0;
            }
        }
        return adList;
    }

    @Override
    protected void cancelRequest(TrafficManager trafficManager) {
        trafficManager.cancelRequest(ENDPOINT, TAG);
    }

    @Override
    protected String extractNextPage(MyAdsApiModel myAdsApiModel) {
        // Pagination is checked first, so the null mPageSize of the unpaginated case is never
        // unboxed. With page size 20 and 45 active ads: offset 0 gives "20", offset 20 gives "40",
        // and offset 40 gives 60, which is not below 45, so it returns null.
        if (ConfigContainer.getConfig().isMyAdsPaginated()
                && myAdsApiModel != null
                && myAdsApiModel.ads != null
                && myAdsApiModel.ads.size() > 0
                && (mCurrentOffset + mPageSize) < mTotalAds) {
            // the nextPage needs to be an increment of the page size
            return String.valueOf(mCurrentOffset + mPageSize);
        }

        return null;
    }

    @Override
    public int getTotalCount() {
        // Counts adList, which extractItems overwrites with each reply's ads, so this is the size
        // of the latest page or of the list given to setAdList.
        return adList != null ? adList.size() : 0;
    }

    public int indexOf(String cleanId) {
        // Linear scan by clean id; returns -1 when no ad matches.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getAd().getCleanId().equals(cleanId)) {
                return i;
            }
        }
        return -1;
    }

    public void setAdList(List<PrivateAd> list) {
        adList = list;
        // Both fields point to the same list, so later pages appended to mList also appear in it.
        mList = list;
    }
}
