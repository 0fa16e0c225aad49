/*
 * Builds the ad reply posting chain for an activity-scoped Dagger graph. A Retrofit data source
 * configured by BaseApiConfig feeds a data source factory, and that factory backs the repository.
 * The PostAdReply use case then runs the repository with the thread executor and post-execution
 * thread. Each provider is scoped with @PerActivity, so a component carrying that scope creates
 * each object once and hands the same instance to every consumer inside it.
 */
package com.oblera.scm.nextgenapp.di.addetail

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.repository.adreply.AdReplyDataRepository
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.AdReplyDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit.RetrofitAdReplyDataSource
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.core.executor.PostExecutionThread
import com.oblera.scm.nextgenapp.domain.core.executor.ThreadExecutor
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply
import dagger.Module
import dagger.Provides

@Module
class AdReplyActivitiesModule {

    @Provides
    @PerActivity
    fun provideRetrofitAdReplyDataSource(baseApiConfig: BaseApiConfig): RetrofitAdReplyDataSource {
        return RetrofitAdReplyDataSource(baseApiConfig)
    }

    @Provides
    @PerActivity
    fun provideAdReplyDataSourceFactory(retrofitAdReplyDataSource: RetrofitAdReplyDataSource): AdReplyDataSourceFactory {
        return AdReplyDataSourceFactory(retrofitAdReplyDataSource)
    }

    @Provides
    @PerActivity
    fun provideAdReplyRepository(adReplyDataSourceFactory: AdReplyDataSourceFactory): AdReplyRepository {
        // The repository is returned only as the AdReplyRepository interface, so injection points
        // must ask for that type. AdReplyDataRepository itself gets no binding here.
        return AdReplyDataRepository(adReplyDataSourceFactory)
    }

    @Provides
    @PerActivity
    fun providePostAdReply(adReplyRepository: AdReplyRepository,
                           postExecutionThread: PostExecutionThread,
                           threadExecutor: ThreadExecutor): PostAdReply {
        return PostAdReply(adReplyRepository, postExecutionThread, threadExecutor)
    }
}
