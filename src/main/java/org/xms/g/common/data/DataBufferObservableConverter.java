/*
 * Conversion entry points for DataBufferObserver.Observable objects; each of the four methods
 * throws RuntimeException on every call, whatever the argument, so callers get neither a
 * conversion nor a type check here.
 */
package org.xms.g.common.data;

public abstract class DataBufferObservableConverter {
    public static hd.b_2.a_2 toGObservable(org.xms.g.common.data.DataBufferObserver.Observable xmsObj) {
        throw new RuntimeException("Not Supported");
    }

    public static Object toZObservable(org.xms.g.common.data.DataBufferObserver.Observable xmsObj) {
        throw new RuntimeException("Not Supported");
    }

    public static org.xms.g.common.data.DataBufferObserver.Observable asObservable(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isObservable(Object obj) {
        throw new RuntimeException("Not Supported");
    }
}
