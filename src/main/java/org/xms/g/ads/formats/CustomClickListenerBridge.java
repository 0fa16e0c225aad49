/*
 * Bridges a custom-click listener between its wrapper form and the ad library's form. Each of the
 * four static methods, isInstance included, throws RuntimeException("Not Supported"), so a caller
 * gets that exception instead of a result.
 */
package org.xms.g.ads.formats;

import nativeformats.CustomTemplateAd;

public abstract class CustomClickListenerBridge {
    public static CustomTemplateAd.CustomClickListener toGmsListener( NativeCustomTemplateAd.OnCustomClickListener listener) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toGInstance( NativeCustomTemplateAd.OnCustomClickListener listener) {
        throw new RuntimeException("Not Supported");
    }


    public static NativeCustomTemplateAd.OnCustomClickListener fromGInstance( Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance( Object instance ) {
        throw new RuntimeException("Not Supported");
    }

}
