/*
 * Sets up and refreshes values from the shared Firebase Remote Config instance. Construction
 * applies fetch-interval settings and the bundled XML defaults. A later fetchRemoteValues call
 * pulls fresh values and activates them. getConfig reads from the same singleton, so it returns
 * the XML defaults until a fetch has been activated. Every instance shares the interval held in
 * the companion object.
 */
package com.oblera.scm.nextgenapp.data.repository.config.datasource.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.oblera.scm.nextgenapp.BuildConfig
import com.oblera.scm.nextgenapp.R
import com.oblera.scm.nextgenapp.config.ConfigContainer
import com.oblera.scm.nextgenapp.data.repository.config.datasource.RemoteConfigDataSource

class FireBaseRemoteConfigDataSource: RemoteConfigDataSource {

    companion object {
        /**
         * Minimum fetch interval in seconds, 43200 meaning twelve hours. It is a var because
         * fetchRemoteValues may lower it to zero for every instance.
         */
        @Suppress("MayBeConst")
        var EXPIRATION_DURATION = 43200L
    }

    init {
        loadDefaultValues()
    }

    override fun loadDefaultValues() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(if (BuildConfig.DEBUG) 0L else EXPIRATION_DURATION)
                .build()

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_default)
    }

    override fun fetchRemoteValues() {

        // Outside production the shared interval is set to zero and stays zero for the rest of the
        // process.
        if (!ConfigContainer.getConfig().isProduction){
            EXPIRATION_DURATION = 0L
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetch(EXPIRATION_DURATION).addOnCompleteListener {
            if (it.isSuccessful) {
                // New values take effect only after a successful fetch. A failed fetch leaves the
                // last activated values or the defaults in place.
                remoteConfig.activate()
            }
        }
    }

    override fun getConfig(key: String): FirebaseRemoteConfigValue? {
        return FirebaseRemoteConfig.getInstance().getValue(key)
    }

}
