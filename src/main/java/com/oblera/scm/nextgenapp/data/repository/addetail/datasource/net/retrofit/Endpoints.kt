/*
 * Holds the constants for the trust profile service and picks that service's base URL from the
 * fixed build type.
 */
package com.oblera.scm.nextgenapp.data.repository.addetail.datasource.net.retrofit

object Endpoints {
    const val SDRN = "sdrn:yapo:user:"
    const val PROFILE = "/profile/"
    const val USER_UUID = "userUUID"

    private const val PRE_ENDPOINT = "https://profile-api.trust-pre.example"
    private const val PRO_ENDPOINT = "https://profile-api.trust-pro.example"

    // Build type this module is compiled for
    private const val BUILD_TYPE = "release"

    /**
     * With BUILD_TYPE set to "release" this returns PRO_ENDPOINT; "debug" or "qa" would give
     * PRE_ENDPOINT, and any other value throws.
     */
    fun getEnvironment(): String {
        return when (BUILD_TYPE) {
            "debug", "qa" -> PRE_ENDPOINT
            "release" -> PRO_ENDPOINT
            else -> throw IllegalArgumentException("Not a valid BUILD_TYPE")
        }
    }
}
