/*
 * Builds a payment delivery web link for a given id from the host of the configured API URL. The
 * URL is read from the global config on each call, so a change of environment shows up in the next
 * link.
 */
package com.oblera.scm.nextgenapp.data.repository.config.datasource.local

import android.net.Uri
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.data.repository.config.datasource.LocalConfigDataSource
import io.reactivex.Single

class PaymentConfigDataSource : LocalConfigDataSource {

    private lateinit var currentEnvironmentUrl: Uri

    companion object {
        const val APPS_PATH_PREFIX = "apps."
        const val PATH_PREFIX = "https://www."
        const val PAYMENT_URL = "/payment-delivery/app/buyer/info?listid="
    }

    override fun getPaymentDeliveryUrl(id : String): Single<String> {
        currentEnvironmentUrl = Uri.parse(ConfigContainer.getConfig().apiUrl)
        return Single.create {
            it.onSuccess(PATH_PREFIX + currentEnvironmentUrl.host?.removePrefix(APPS_PATH_PREFIX) + PAYMENT_URL + id)
        }
    }

}
