/*
 * Hands out the my-ads data source. provideApiDataSource always returns the one
 * RetrofitMyAdsDataSource given to the constructor, so every caller shares that instance.
 */
package com.oblera.scm.nextgenapp.data.repository.myads.datasource;

import com.oblera.scm.nextgenapp.data.repository.myads.datasource.net.RetrofitMyAdsDataSource;

public class MyAdsDataSourceFactory {

    private final RetrofitMyAdsDataSource retrofitMyAdsDataSource;

    public MyAdsDataSourceFactory(RetrofitMyAdsDataSource retrofitMyAdsDataSource) {
        this.retrofitMyAdsDataSource = retrofitMyAdsDataSource;
    }

    public MyAdsDataSource provideApiDataSource() {
        return retrofitMyAdsDataSource;
    }
}
