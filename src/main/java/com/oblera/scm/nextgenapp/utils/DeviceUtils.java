/*
 * Builds readable device strings from `android.os.Build` values. `getDeviceInfo` joins them into a
 * framed multi-line block.
 */
package com.oblera.scm.nextgenapp.utils;

import android.os.Build;

public class DeviceUtils {

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        return manufacturer + " " + model;
    }

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        // For example, release "13" with SDK 33 gives "Android 13 (33)".
        return "Android " + release + " (" + sdkVersion + ")";
    }

    public static String getDeviceInfo() {
        final Character NL = '\n'; //NL = new line
        // The block starts with a newline and ends with two, and the "Version:" line carries no
        // value.
        return String.valueOf(NL) + "==================" + NL +
                "Platform: Android" + NL +
                "Version: " + NL +
                "Model: " + getDeviceName() + NL +
                "OS: " + getAndroidVersion() + NL +
                "==================" + NL + NL;
    }
}
