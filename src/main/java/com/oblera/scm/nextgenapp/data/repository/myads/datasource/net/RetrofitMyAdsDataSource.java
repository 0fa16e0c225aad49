/*
 * Serves the my-ads calls over Retrofit. Each method goes through getPrivateRequest() and
 * getApiService(0) of BaseApiClient and returns the service's Observable unchanged.
 */
package com.oblera.scm.nextgenapp.data.repository.myads.datasource.net;

import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiClient;
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSource;
import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;

import io.reactivex.Observable;

import java.util.List;

public class RetrofitMyAdsDataSource extends BaseApiClient<RetrofitMyAdsService> implements MyAdsDataSource {
    /**
     * Read from the app config once, when the instance is created. The shown code never reassigns
     * it, so every getMyAds call sends the same status filter.
     */
    private List<String> statusList = ConfigContainer.getConfig().getMyAdsStatus();

    public RetrofitMyAdsDataSource(final BaseApiConfig baseApiConfig) {
        super(baseApiConfig);
    }


    @Override
    public Observable<MyAdsApiModel> getMyAds(final String accountId) {
        return getPrivateRequest().getApiService(0).getMyAds(accountId, statusList);
    }


    @Override public Observable<EmptyResponseApiModel> reviveAd(String accountId, String adId) {
        return getPrivateRequest().getApiService(0).reviveAd(accountId, adId);
    }
}
