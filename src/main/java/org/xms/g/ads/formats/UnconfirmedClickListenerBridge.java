/*
 * Declares conversions between UnifiedNativeAd.UnconfirmedClickListener and
 * NativeAdBase.UnconfirmedClickCallback or a plain Object, plus a type test. Each of the four
 * static methods throws RuntimeException("Not Supported") rather than returning.
 */
package org.xms.g.ads.formats;

import nativeformats.NativeAdBase;

public abstract class UnconfirmedClickListenerBridge {
    public static NativeAdBase.UnconfirmedClickCallback toGmsListener( UnifiedNativeAd.UnconfirmedClickListener listener) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toGInstance( UnifiedNativeAd.UnconfirmedClickListener listener) {
        throw new RuntimeException("Not Supported");
    }


    public static UnifiedNativeAd.UnconfirmedClickListener fromGInstance( Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance( Object instance ) {
        throw new RuntimeException("Not Supported");
    }

}
