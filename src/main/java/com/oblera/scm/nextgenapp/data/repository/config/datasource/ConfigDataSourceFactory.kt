/*
 * Hands out the configuration data sources it was built with: the Firebase remote source as the
 * generic remote-config type, and the payment source, which builds payment delivery links locally.
 */
package com.oblera.scm.nextgenapp.data.repository.config.datasource

import com.oblera.scm.nextgenapp.data.repository.config.datasource.local.PaymentConfigDataSource
import com.oblera.scm.nextgenapp.data.repository.config.datasource.remote.FireBaseRemoteConfigDataSource

class ConfigDataSourceFactory(private val fireBaseConfigDataSource: FireBaseRemoteConfigDataSource, private val paymentConfigDataSource: PaymentConfigDataSource) {

    fun provideRemoteConfigDataSource() : RemoteConfigDataSource {
        return fireBaseConfigDataSource
    }

    fun providePaymentConfigDataSource() : PaymentConfigDataSource {
        return paymentConfigDataSource
    }
}
