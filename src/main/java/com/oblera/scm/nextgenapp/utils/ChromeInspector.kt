/*
 * Looks up the package "com.android.chrome" through the PackageManager and reports its version
 * name or its leading major number. When the package is not found, both public methods return
 * null.
 */
package com.oblera.scm.nextgenapp.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

class ChromeInspector(val context: Context) {
    private val packageManager: PackageManager

    init {
        packageManager = context.packageManager
    }

    fun getSimpleVersion(): Int? {
        val versionChrome = getCurrentVersion() ?: return null
        return versionChrome.split(".").first().toInt()
    }

    fun getCurrentVersion(): String? {
        val installedChrome = getInstalledChrome()
        return installedChrome?.versionName
    }

    /**
     * NameNotFoundException is swallowed so that an absent package turns into null.
     */
    private fun getInstalledChrome(): PackageInfo? {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(CHROME_PACKAGE_NAME, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // Could not find Chrome installed on device.
        }

        return packageInfo
    }

    companion object {
        const val CHROME_PACKAGE_NAME = "com.android.chrome"
    }
}
