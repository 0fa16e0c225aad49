/*
 * Gathers device, app, network and locale details for an SDK that needs them as plain strings.
 * populateInfo fills a set of fields on the singleton, and each public getter calls it before
 * reading its field, returning "" for a value that is still null. Most fields are computed once
 * and then reused. The device type and connection type are recomputed on every call. The vendor id
 * is also kept in SharedPreferences so that it survives restarts. A null Context skips
 * populateInfo, so the getters return whatever was cached earlier, or "".
 */
package sdk.util

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.webkit.WebSettings
import res.TabletResourceIds
import java.util.UUID

object DeviceInfo {
    /**
     * Maps the active network to "wifi", "2g", "3g" or "4g". A connected network of any other
     * type, or a mobile subtype not listed below, gives "unknown".
     */
    private fun getNetworkType(context: Context): String {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null active network makes the elvis yield false, so having no network and having a
        // disconnected one both end at "none".
        if (activeNetwork?.isConnected ?: false) {
            val networkType = activeNetwork?.type
            val networkSubtype = activeNetwork?.subtype

            when (networkType) {
                ConnectivityManager.TYPE_WIFI -> return "wifi"
                // Mobile networks are classified by their telephony subtype. For example, HSPA
                // falls into the 3G group, while a subtype missing from every list falls out of
                // the when to "unknown".
                ConnectivityManager.TYPE_MOBILE -> when (networkSubtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_EDGE,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT,
                    TelephonyManager.NETWORK_TYPE_IDEN -> return "2g"
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_EVDO_B -> return "3g"
                    TelephonyManager.NETWORK_TYPE_LTE -> return "4g"
                }
            }
            return "unknown"
        }
        return "none"
    }

    /**
     * Per-process cache shared by every getter. Null means "not computed yet", which is why a step
     * that leaves its field null is retried on the next call.
     */
    private var displayMetrics: DisplayMetrics? = null
    private var packageName: String? = null
    private var appName: String? = null
    private var versionName: String? = null
    private var versionCode: String? = null
    private var locale: String? = null
    private var deviceModel: String? = null
    private var deviceType: String? = null
    private var sdkVersion: String? = null
    private var countryCode: String? = null
    private var networkOperator: String? = null
    private var connectionType: String? = null
    private var userAgent: String? = null
    private var uniqueVendorId: String? = null

    /**
     * Exposed as a Java static method. It goes through the same lazy fill as the other getters but
     * returns the nullable field as it is.
     */
    @JvmStatic
    fun getUserAgent(c: Context?): String? {
        populateInfo(c)
        return userAgent
    }

    /**
     * Each block runs only while its field is null, so repeated calls cost little once the fields
     * are set. The application context is used so that no Activity is held in the cache.
     */
    private fun populateInfo(c: Context?) {
        if (c == null) return
        val appContext = c.applicationContext

        if (packageName == null) {
            packageName = appContext.packageName
        }
        if (appName == null) {
            appName = appContext.applicationInfo.loadLabel(c.packageManager).toString()
        }
        if (displayMetrics == null) {
            displayMetrics = appContext.resources.displayMetrics
        }
        // Any lookup failure stores "?", which is non-null, so a failed lookup is never retried.
        if (versionName == null) try {
            versionName = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        } catch (e: Exception) {
            versionName = "?"
        }
        if (versionCode == null) try {
            // From API 28 the long version code is read, and older releases use the int field.
            // Failure is handled the same way as for the version name.
            versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) appContext.packageManager.getPackageInfo(appContext.packageName, 0).longVersionCode.toString()
            else appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionCode.toString()
        } catch (e: Exception) {
            versionCode = "?"
        }
        if (locale == null) {
            // From API 24 the first entry of the locale list is taken. On older releases a null
            // locale leaves the field null, so it is tried again next time.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = appContext.resources.configuration.locales[0].toString()
            } else {
                val appContextLoc = appContext.resources.configuration.locale
                if (appContextLoc != null) {
                    locale = appContextLoc.toString()
                }
            }
        }
        if (deviceModel == null) {
            deviceModel = Build.MANUFACTURER + " " + Build.MODEL
        }
        val context = appContext
        // Recomputed on every call from a boolean resource, so it follows the current resource
        // configuration.
        deviceType = if (context.resources.getBoolean(TabletResourceIds.isTablet)) {
            "tablet"
        } else "smartphone"
        if (sdkVersion == null) {
            sdkVersion = Build.VERSION.SDK_INT.toString()
        }
        if (countryCode == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                countryCode = appContext.resources.configuration.locales[0].country
            } else {
                val appContextLoc = appContext.resources.configuration.locale
                if (appContextLoc != null) {
                    countryCode = appContextLoc.country
                }
            }
        }
        if (networkOperator == null) {
            val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            networkOperator = tm.networkOperatorName
        }
        // getNetworkType never returns an empty string, so once set the value passes the
        // isNotEmpty check and is refreshed on every call. The null branch handles only the first
        // call.
        if (connectionType == null) {
            connectionType = getNetworkType(appContext)
        } else if (connectionType!!.isNotEmpty()) {
            connectionType = getNetworkType(appContext)
        }
        /*
                 * WebView has a helper method to get the user agent.
                 * However, we fallback to the system property http.agent
                 * when it fails.
                 */
        if (userAgent == null) {
            // The WebView default user agent is preferred. If that call throws, the http.agent
            // system property is used instead.
            val ua: String? = try {
                WebSettings.getDefaultUserAgent(c)
            } catch (e: Exception) {
                System.getProperty("http.agent")
            }
            // A null agent becomes "" here, which is non-null, so the lookup is not repeated.
            userAgent = SdkUtils.stripControlChars(ua)
        }
        if (uniqueVendorId == null) {
            // The id is read from private SharedPreferences. A missing or empty value triggers a
            // new random UUID, which is then stored for future sessions.
            val prefs: SharedPreferences = c.getSharedPreferences("UNIQUE_VENDOR_ID_FILE", Context.MODE_PRIVATE)
            val uuid: String? = prefs.getString("UNIQUE_VENDOR_ID_KEY", "")
            if (uuid == null || uuid.isEmpty()) {
                uniqueVendorId = UUID.randomUUID().toString()
                // apply() writes asynchronously, while the in-memory field is already set for this
                // process.
                prefs.edit().putString("UNIQUE_VENDOR_ID_KEY", uniqueVendorId).apply()
            } else {
                uniqueVendorId = uuid
            }
        }
    }

    /**
     * This and the getters below follow the same pattern: fill the cache, then return the field or
     * "".
     */
    fun getVersionCode(c: Context?): String {
        populateInfo(c)
        return versionCode ?: ""
    }

    fun getPackageName(c: Context?): String {
        populateInfo(c)
        return packageName ?: ""
    }

    fun getAppName(c: Context?): String {
        populateInfo(c)
        return appName ?: ""
    }

    fun getVersionName(c: Context?): String {
        populateInfo(c)
        return versionName ?: ""
    }

    /**
     * Not cached, so each call reads the current capacity value. A null BatteryManager gives "".
     */
    fun getBatteryLevel(context: Context): String {
        var batteryLevel = ""
        val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        if (batteryManager != null) {
            batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toString()
        }
        return batteryLevel
    }

    fun getNetworkOperator(c: Context?): String {
        populateInfo(c)
        return networkOperator ?: ""
    }

    fun getCountryCode(c: Context?): String {
        populateInfo(c)
        return countryCode ?: ""
    }

    fun getDeviceModel(c: Context?): String {
        populateInfo(c)
        return deviceModel ?: ""
    }

    fun getDeviceType(c: Context?): String {
        populateInfo(c)
        return deviceType ?: ""
    }

    fun getDisplayMetrics(c: Context?): DisplayMetrics? {
        populateInfo(c)
        return displayMetrics
    }

    fun getLocale(context: Context?): String {
        populateInfo(context)
        return locale ?: ""
    }

    fun getConnectionType(c: Context?): String {
        populateInfo(c)
        return connectionType ?: ""
    }

    fun getSdkVersion(c: Context?): String {
        populateInfo(c)
        return sdkVersion ?: ""
    }

    fun getUniqueVendorId(c: Context?): String {
        populateInfo(c)
        return uniqueVendorId ?: ""
    }
}
