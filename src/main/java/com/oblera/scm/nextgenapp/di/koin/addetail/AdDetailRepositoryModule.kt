/*
 * Koin wiring for the ad-detail data layer: an API config, an ad-detail Retrofit source and a
 * trust-reputation source built on a created service feed one data source factory, which the
 * repository combines with two mappers. Every binding is a singleton, built once on first request.
 */
package com.oblera.scm.nextgenapp.di.koin.addetail

import android.content.Context
import com.oblera.scm.nextgenapp.data.core.client.ApiConfig
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdDetailMapper
import com.oblera.scm.nextgenapp.data.mapper.addetail.AdRecommenderMapper
import com.oblera.scm.nextgenapp.data.repository.addetail.AdDetailDataRepository
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.AdDetailDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitAdDetailDataSource
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.RetrofitTrustReputationDataSource
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.TrustAndReputationService
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.TrustServiceCreator
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository
import org.koin.dsl.module

val adDetailRepositoryModule = module {
    // Needs a Context bound elsewhere in the graph; the cast fails at first resolution if the
    // returned config isn't a BaseApiConfig.
    single<BaseApiConfig> { ApiConfig.getInstance(get<Context>()).getApiConfig(true) as BaseApiConfig }
    // Its one argument is resolved from the graph by inferred type.
    single { RetrofitAdDetailDataSource(get()) }
    single { TrustServiceCreator.create() }
    single { RetrofitTrustReputationDataSource(get<TrustAndReputationService>()) }
    single {
        AdDetailDataSourceFactory(
            get<RetrofitAdDetailDataSource>(),
            get<RetrofitTrustReputationDataSource>()
        )
    }
    // Both mappers are created inline, not shared through Koin. The cast makes the binding's type
    // AdDetailRepository, so callers must ask for that type, not AdDetailDataRepository.
    single {
        AdDetailDataRepository(
            get<AdDetailDataSourceFactory>(),
            AdDetailMapper(),
            AdRecommenderMapper()
        ) as AdDetailRepository
    }
}
