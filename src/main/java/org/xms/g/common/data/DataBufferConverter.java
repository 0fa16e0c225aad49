/*
 * Static helpers that classify objects as data buffers and turn them into DataBuffer wrappers.
 * Each check goes by interface: an XGettable is judged or wrapped through the instance its
 * getGInstance returns, while any other object is judged by its own type.
 */
package org.xms.g.common.data;

public abstract class DataBufferConverter {
    public static <TDataType> hd.a_2 toGDataBuffer(org.xms.g.common.data.DataBuffer<TDataType> xmsObj) {
        if ((xmsObj instanceof org.xms.g.utils.XGettable)) {
            android.support.v4.media.session.b_2.a(((org.xms.g.utils.XGettable) xmsObj).getGInstance());
            return null;
        }
        // Arguments that are not XGettable, such as a class implementing DataBuffer directly, end
        // here.
        throw new RuntimeException("Not for inheriting");
    }

    public static <TDataType> Object toZDataBuffer(org.xms.g.common.data.DataBuffer<TDataType> xmsObj) {
        xmsObj.getGInstanceDataBuffer();
        return null;
    }

    public static <TDataType> org.xms.g.common.data.DataBuffer<TDataType> asDataBuffer(Object obj) {
        // An object that is already a DataBuffer is returned as is, so no second wrapper is built
        // around it.
        if (obj instanceof org.xms.g.common.data.DataBuffer) {
            return ((org.xms.g.common.data.DataBuffer<TDataType>) obj);
        }
        if (obj instanceof org.xms.g.utils.XGettable) {
            android.support.v4.media.session.b_2.a(((org.xms.g.utils.XGettable) obj).getGInstance());
            return new org.xms.g.common.data.DataBuffer.XImpl<TDataType>(new org.xms.g.utils.XBox(((org.xms.g.utils.XGettable) obj).getGInstance()));
        }
        // Other objects are cast directly: null comes back as null, and any other non-DataBuffer
        // throws ClassCastException.
        return ((org.xms.g.common.data.DataBuffer<TDataType>) obj);

    }

    public static <TDataType> boolean isDataBuffer(Object obj) {
        // Null and objects outside the XInterface hierarchy are never data buffers.
        if (!(obj instanceof org.xms.g.utils.XInterface)) {
            return false;
        }
        // A wrapper is a data buffer when the object it wraps is one.
        if (obj instanceof org.xms.g.utils.XGettable) {
            return ((org.xms.g.utils.XGettable) obj).getGInstance() instanceof com.google.android.gms.common.data.DataBuffer;
        }
        return obj instanceof org.xms.g.common.data.DataBuffer;
    }
}
