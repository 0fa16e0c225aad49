/*
 * Abstract XObject wrapper for a multi-factor session that also declares Parcelable. The helpers,
 * constructors and nested XImpl follow the other wrappers, and the parcel methods throw a
 * RuntimeException.
 */
package org.xms.f.auth;

import android.os.Parcel;
import android.os.Parcelable;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public abstract class MultiFactorSession extends XObject implements Parcelable {

    public MultiFactorSession(XBox box) {
        super(box);
    }

    public static MultiFactorSession dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public MultiFactorSession() {
        super((XBox) null);
    }

    public static class XImpl extends MultiFactorSession {
        /**
         * Null here, so this class offers no Creator for rebuilding instances from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = null;
        public XImpl(XBox box) {
            super(box);
        }

        @Override
        public int describeContents() {
            throw new RuntimeException("Not Supported");
        }

        /**
         * Throws, so writing an XImpl into a Parcel fails at runtime.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            throw new RuntimeException("Not Supported");
        }
    }
}
