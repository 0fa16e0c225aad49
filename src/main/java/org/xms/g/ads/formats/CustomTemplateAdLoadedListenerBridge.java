/*
 * Declares conversions between the wrapper's custom-template-ad-loaded listener and
 * CustomTemplateAd.TemplateAdLoadedListener or a plain Object, plus a type test. None of them
 * runs, since each of the four static methods throws RuntimeException("Not Supported") when
 * called.
 */
package org.xms.g.ads.formats;

import nativeformats.CustomTemplateAd;

public abstract class CustomTemplateAdLoadedListenerBridge {
    public static CustomTemplateAd.TemplateAdLoadedListener toGmsListener( NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener listener) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toGInstance( NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener listener) {
        throw new RuntimeException("Not Supported");
    }


    public static NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener fromGInstance( Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance( Object instance ) {
        throw new RuntimeException("Not Supported");
    }

}
