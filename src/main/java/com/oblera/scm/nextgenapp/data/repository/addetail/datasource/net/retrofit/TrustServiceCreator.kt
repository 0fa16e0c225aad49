/*
 * Builds the trust and reputation Retrofit service against the base URL from
 * Endpoints.getEnvironment, using Gson to parse JSON and returning RxJava 2 types such as Single.
 * Each call to create builds a new Retrofit instance.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object TrustServiceCreator {
    fun create(): TrustAndReputationService =
        Retrofit.Builder()
            .baseUrl(Endpoints.getEnvironment())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(TrustAndReputationService::class.java)
}
