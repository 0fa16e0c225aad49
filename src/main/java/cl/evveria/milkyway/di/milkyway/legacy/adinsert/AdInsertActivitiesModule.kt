/*
 * Builds the data layer for ad insertion inside an activity-scoped Dagger component. It binds four
 * sources to their interfaces: Retrofit image upload, Retrofit car appraisal, a Volley remote
 * source and a SharedPreferences-backed local store. The factory combines these four, and
 * AdInsertDataRepository pairs the factory with a media response mapper so it can be exposed as
 * AdInsertRepository. Every binding is @PerActivity, so all consumers in one component instance
 * share a single object of each kind, and a new component instance builds fresh ones. Context and
 * BaseApiConfig are not provided here and must come from elsewhere in the graph.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert

import android.content.Context

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.mapper.MediaResponseModelToEntity
import com.oblera.scm.nextgenapp.data.repository.adinsert.AdInsertDataRepository
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.AdInsertDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.CarAppraisalDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ImageDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.LocalDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.RemoteDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.LocalAdInsertDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.SharedPreferencesAdInsert
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.carappraisal.CarAppraisalServiceCreator
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.carappraisal.RetrofitCarAppraisalDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.retrofit.image.RetrofitImageDataSource
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.volley.VolleyRemoteDataSource
import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository

import dagger.Module
import dagger.Provides

@Module
class AdInsertActivitiesModule {

    /**
     * This is the only provider here that needs BaseApiConfig, which it passes straight to the
     * Retrofit image source.
     */
    @PerActivity
    @Provides
    fun provideRetrofitImageDataSource(baseApiConfig: BaseApiConfig): ImageDataSource {
        return RetrofitImageDataSource(baseApiConfig)
    }

    @PerActivity
    @Provides
    fun provideRetrofitCarAppraisalSource(): CarAppraisalDataSource {
        // The Retrofit service comes from the static CarAppraisalServiceCreator rather than from
        // an injected parameter, so replacing it means changing this line rather than adding a
        // binding.
        return RetrofitCarAppraisalDataSource(CarAppraisalServiceCreator.create())
    }

    @PerActivity
    @Provides
    fun provideVolleyVolleyRemoteDataSource(): RemoteDataSource {
        return VolleyRemoteDataSource()
    }

    /**
     * The SharedPreferences storage is built from the injected Context. Because it is scoped, the
     * local data source below reads and writes the same storage instance as any other consumer in
     * this component.
     */
    @PerActivity
    @Provides
    fun provideAdInsertLocalStorage(context: Context): AdInsertLocalStorage {
        return SharedPreferencesAdInsert(context)
    }

    @PerActivity
    @Provides
    fun provideLocalAdInsertDataSource(adInsertLocalStorage: AdInsertLocalStorage): LocalDataSource {
        return LocalAdInsertDataSource(adInsertLocalStorage)
    }

    /**
     * This provider depends on all four data source bindings above, so removing any of them breaks
     * graph validation at compile time. The arguments are passed positionally and must follow the
     * order of AdInsertDataSourceFactory's constructor.
     */
    @PerActivity
    @Provides
    fun provideAdInsertDataSourceFactory(
        imageDataSource: ImageDataSource,
        remoteDataSource: RemoteDataSource,
        localDataSource: LocalDataSource,
        carAppraisalDataSource: CarAppraisalDataSource
    ): AdInsertDataSourceFactory {
        return AdInsertDataSourceFactory(imageDataSource, remoteDataSource, localDataSource,
                carAppraisalDataSource)
    }

    @PerActivity
    @Provides
    fun provideMediaResponseModelToEntity(): MediaResponseModelToEntity {
        return MediaResponseModelToEntity()
    }

    /**
     * This is the end of the chain, and every other provider in the module exists to satisfy it.
     */
    @PerActivity
    @Provides
    fun provideAdInsertRepository(adInsertDataSourceFactory: AdInsertDataSourceFactory, mediaResponseMapper:
    MediaResponseModelToEntity): AdInsertRepository {
        return AdInsertDataRepository(adInsertDataSourceFactory, mediaResponseMapper)
    }
}
