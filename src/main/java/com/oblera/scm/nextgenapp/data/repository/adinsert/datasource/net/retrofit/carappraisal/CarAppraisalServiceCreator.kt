/*
 * Builds the Retrofit service for car appraisal calls. create() makes a Retrofit instance on a
 * fixed base URL with Gson converters and RxJava 2 call adapters, backed by an OkHttp client with
 * 60-second read and connect timeouts and a logging interceptor.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.carappraisal

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object CarAppraisalServiceCreator {

    private const val ENDPOINT = "https://www.marketplace.example"

    private val clientBuilder = OkHttpClient.Builder().apply {
        readTimeout(60, TimeUnit.SECONDS)
        connectTimeout(60, TimeUnit.SECONDS)
    }

    /**
     * At level NONE the logging interceptor records no request or response data.
     */
    private fun getLoggerLevel() = HttpLoggingInterceptor.Level.NONE

    private fun getClient(): OkHttpClient {

        val client = clientBuilder.apply {
            addInterceptor(HttpLoggingInterceptor().setLevel(getLoggerLevel()))
        }.build()

        return client
    }

    fun create(): CarAppraisalService {
        val retrofit = Retrofit.Builder()
            .baseUrl(ENDPOINT)
            .client(getClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return retrofit.create(CarAppraisalService::class.java)
    }
}
