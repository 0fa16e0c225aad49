/*
 * Implements the my-ads repository by forwarding both calls, listing an account's ads and
 * reactivating one ad, to a single data source taken from MyAdsDataSourceFactory. No caching or
 * mapping is added here, so results and errors come straight from the data source's Observables.
 */
package com.oblera.scm.nextgenapp.data.repository.myads;

import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSource;
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.model.ad.MyAdsApiModel;
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository;
import com.oblera.scm.nextgenapp.models.EmptyResponseApiModel;

import io.reactivex.Observable;

public class MyAdsDataRepository implements MyAdsRepository {

    private final MyAdsDataSource apiDataSource;

    public MyAdsDataRepository(final MyAdsDataSourceFactory dataSourceFactory) {
        // The data source is resolved once, at construction, so every later call uses this same
        // instance.
        apiDataSource = dataSourceFactory.provideApiDataSource();
    }

    @Override public Observable<MyAdsApiModel> getMyAds(final String accountId) {
        return apiDataSource.getMyAds(accountId);
    }

    @Override public Observable<EmptyResponseApiModel> reviveAd(final String accountId, final String adId) {
        return apiDataSource.reviveAd(accountId, adId);
    }
}
