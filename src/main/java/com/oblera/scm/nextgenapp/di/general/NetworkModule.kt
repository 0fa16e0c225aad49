/*
 * Supplies network settings and a remote service client to the Dagger graph. Two qualifier names
 * separate a private and a public BaseApiConfig, both taken from the object ApiConfig.getInstance
 * returns for the injected Context. The trust and reputation service is built by
 * TrustServiceCreator.
 */
package com.oblera.scm.nextgenapp.di.general

import android.content.Context
import com.oblera.scm.nextgenapp.data.core.client.ApiConfig
import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.TrustAndReputationService
import com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit.TrustServiceCreator
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class NetworkModule {

    @Provides
    @Named("api.config.private")
    @JvmName("provideBaseApiConfigPrivate\$NextgenAndroidApp_release")
    internal fun provideBaseApiConfigPrivate(context: Context): BaseApiConfig {
        // Injection sites choose between the two configs only by the qualifier name. The sole
        // difference between the providers is the flag passed to getApiConfig: true here, false
        // for the public one.
        return ApiConfig.getInstance(context).getApiConfig(true)
    }

    @Provides
    @Named("api.config.public")
    @JvmName("provideBaseApiConfigPublic\$NextgenAndroidApp_release")
    internal fun provideBaseApiConfigPublic(context: Context): BaseApiConfig {
        return ApiConfig.getInstance(context).getApiConfig(false)
    }

    /**
     * With no scope annotation, Dagger calls this for each request, so every injection gets a
     * fresh TrustServiceCreator.create() result.
     */
    @Provides
    @JvmName("provideTrustService\$NextgenAndroidApp_release")
    internal fun provideTrustService(): TrustAndReputationService {
        return TrustServiceCreator.create()
    }
}
