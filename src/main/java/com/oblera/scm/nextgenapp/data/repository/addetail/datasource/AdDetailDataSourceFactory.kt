/*
 * Hands out the two network data sources it is built with, typed as their interfaces, so callers
 * get the ad detail and trust reputation sources without depending on the Retrofit classes.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource

import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitAdDetailDataSource
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitTrustReputationDataSource

class AdDetailDataSourceFactory(
    private val retrofitAdDetailDataSource: RetrofitAdDetailDataSource,
    private val trustReputationDataSource: RetrofitTrustReputationDataSource
) {
    fun provideApiDataSource(): AdDetailDataSource = retrofitAdDetailDataSource

    fun provideTrustApiDatasource(): TrustReputationDataSource = trustReputationDataSource
}
