/*
 * Holds the single Retrofit ad reply data source it was built with and returns that same instance
 * on every provideApiDataSource call.
 */
package com.oblera.scm.nextgenapp.data.repository.adreply.datasource

import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit.RetrofitAdReplyDataSource

class AdReplyDataSourceFactory(
    private val retrofitAdReplyDataSource: RetrofitAdReplyDataSource
) {
    fun provideApiDataSource(): AdReplyDataSource {
        return retrofitAdReplyDataSource
    }
}
