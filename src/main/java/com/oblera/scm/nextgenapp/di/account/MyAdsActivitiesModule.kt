/*
 * Wires the my-ads chain in the same shape as the account module. BaseApiConfig builds
 * RetrofitMyAdsDataSource, which feeds MyAdsDataSourceFactory, which in turn builds
 * MyAdsDataRepository. The revive-ad and get-my-ads use cases both take that repository along with
 * the thread executor and the post-execution thread. Every binding is @PerActivity, so within one
 * component both use cases share a single repository and data source.
 */
package com.oblera.scm.nextgenapp.di.account

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.repository.myads.MyAdsDataRepository
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.net.RetrofitMyAdsDataSource
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository
import com.oblera.scm.nextgenapp.domain.usecase.myads.GetMyAdsUseCase
import com.oblera.scm.nextgenapp.domain.usecase.myads.ReviveAdUseCase
import dagger.Module
import dagger.Provides

@Module
class MyAdsActivitiesModule {

  @PerActivity
  @Provides
  fun provideRetrofitMyAdsDataSource(baseApiConfig: BaseApiConfig): RetrofitMyAdsDataSource {
    return RetrofitMyAdsDataSource(baseApiConfig)
  }

  @PerActivity
  @Provides
  fun provideMyAdsDataSourceFactory(retrofitMyAdsDataSource: RetrofitMyAdsDataSource): MyAdsDataSourceFactory {
    return MyAdsDataSourceFactory(retrofitMyAdsDataSource)
  }

  @PerActivity
  @Provides
  fun provideMyAdsRepository(myAdsDataSourceFactory: MyAdsDataSourceFactory): MyAdsRepository {
    return MyAdsDataRepository(myAdsDataSourceFactory)
  }

  @PerActivity
  @Provides
  fun provideReviveAd(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, myAdsRepository: MyAdsRepository): ReviveAdUseCase {
    return ReviveAdUseCase(threadExecutor, postExecutionThread, myAdsRepository)
  }

  @PerActivity
  @Provides
  fun provideMyAds(threadExecutor: ThreadExecutor, postExecutionThread: PostExecutionThread, myAdsRepository: MyAdsRepository): GetMyAdsUseCase {
    return GetMyAdsUseCase(threadExecutor, postExecutionThread, myAdsRepository)
  }
}
