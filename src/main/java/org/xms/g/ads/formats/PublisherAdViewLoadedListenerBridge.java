/*
 * Declares conversions between OnPublisherAdViewLoadedListener and a plain Object, plus a type
 * test; all three static methods throw RuntimeException("Not Supported").
 */
package org.xms.g.ads.formats;

public abstract class PublisherAdViewLoadedListenerBridge {
    public static Object toGInstance( OnPublisherAdViewLoadedListener listener) {
        throw new RuntimeException("Not Supported");
    }


    public static OnPublisherAdViewLoadedListener fromGInstance( Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance( Object instance ) {
        throw new RuntimeException("Not Supported");
    }

}
