/*
 * Registers the configuration stack with Koin as singletons. The remote and payment data sources
 * feed ConfigDataSourceFactory, which backs the ConfigRepository implementation.
 */
package com.oblera.scm.nextgenapp.di.koin

import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository
import com.oblera.scm.nextgenapp.data.repository.config.datasource.ConfigDataSourceFactory
import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository
import org.koin.dsl.module

val configModule = module {

    single { FireBaseRemoteConfigDataSource() }
    single { PaymentConfigDataSource() }
    // Both get() calls resolve by parameter type. Koin creates singles lazily by default, so
    // declaration order inside the block does not matter.
    single { ConfigDataSourceFactory(get(), get()) }
    single<ConfigRepository> { ConfigDataRepository(get()) }
}
