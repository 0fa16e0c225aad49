/*
 * Declares conversions between the wrapper's DisplayOpenMeasurement and
 * CustomTemplateAd.OpenMeasurement or a plain Object, plus a type test. Each of the four static
 * methods throws RuntimeException("Not Supported"), so a caller receives that exception instead of
 * a value.
 */
package org.xms.g.ads.formats;

import nativeformats.CustomTemplateAd;

public abstract class DisplayOpenMeasurementBridge {
    public static CustomTemplateAd.OpenMeasurement toGmsMeasurement( NativeCustomTemplateAd.DisplayOpenMeasurement measurement) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toGInstance( NativeCustomTemplateAd.DisplayOpenMeasurement measurement) {
        throw new RuntimeException("Not Supported");
    }


    public static NativeCustomTemplateAd.DisplayOpenMeasurement fromGInstance( Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance( Object instance ) {
        throw new RuntimeException("Not Supported");
    }

}
