/*
 * Exposes the install referrer string and two timestamps in seconds through this package's type.
 * The values are backed by the library's ReferrerDetails in one of two modes chosen by the wrapper
 * flag. When built from an XBox, each getter logs and reads the boxed library object. When built
 * from a Bundle, the G instance is a GImpl whose overrides call back into this object, so library
 * code sees any subclass overrides. This object's own getters then take the CallSuper path to
 * reach the library's values for that bundle.
 */
package org.xms.installreferrer.api;

import org.xms.g.utils.XObject;

public class ReferrerDetails extends XObject {
    /**
     * Selects the getter branch: true for box-built objects, false for those built from a Bundle.
     */
    private boolean wrapper = true;
    public ReferrerDetails(org.xms.g.utils.XBox box) {
        super(box);
    }

    /**
     * GImpl is created after super(null) because, as an inner class, it needs this, which the
     * super call's arguments cannot use.
     */
    public ReferrerDetails(android.os.Bundle bundle) {
        super(null);
        this.setGInstance(new GImpl(bundle));
        this.wrapper = false;
    }

    // Library-side details that forward to this wrapper; the CallSuper methods reach the library's own values.
    private class GImpl extends com.android.installreferrer.api.ReferrerDetails {
        public GImpl(android.os.Bundle bundle) {
            super(bundle);
        }

        public long getInstallBeginTimestampSeconds() {
            return ReferrerDetails.this.getInstallBeginTimestampSeconds();
        }

        /**
         * Bypasses the override above by calling the library implementation directly; the
         * wrapper's Bundle-built branch relies on this.
         */
        public long getInstallBeginTimestampSecondsCallSuper() {
            return super.getInstallBeginTimestampSeconds();
        }

        public java.lang.String getInstallReferrer() {
            return ReferrerDetails.this.getInstallReferrer();
        }

        public java.lang.String getInstallReferrerCallSuper() {
            return super.getInstallReferrer();
        }

        public long getReferrerClickTimestampSeconds() {
            return ReferrerDetails.this.getReferrerClickTimestampSeconds();
        }

        public long getReferrerClickTimestampSecondsCallSuper() {
            return super.getReferrerClickTimestampSeconds();
        }

    }

    public static org.xms.installreferrer.api.ReferrerDetails dynamicCast(java.lang.Object obj) {
        return (org.xms.installreferrer.api.ReferrerDetails)obj;
    }

    public static boolean isInstance(java.lang.Object obj) {
        if(!(obj instanceof org.xms.g.utils.XGettable)) {
            return false;
        } else {
            return ((org.xms.g.utils.XGettable)obj).getGInstance() instanceof com.android.installreferrer.api.ReferrerDetails;
        }
    }

    /**
     * The Bundle-built branch cannot call the G instance's getter: GImpl would forward back to
     * this method and recurse without end, so it goes through the CallSuper method instead.
     */
    public long getInstallBeginTimestampSeconds() {
        if(this.wrapper) {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.ReferrerDetails) this.getGInstance()).getInstallBeginTimestampSeconds()");
            long timestamp = ((com.android.installreferrer.api.ReferrerDetails)this.getGInstance()).getInstallBeginTimestampSeconds();
            return timestamp;
        } else {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((GImpl) ((com.android.installreferrer.api.ReferrerDetails) this.getGInstance())).getInstallBeginTimestampSecondsCallSuper()");
            long superTimestamp = ((GImpl)((com.android.installreferrer.api.ReferrerDetails)this.getGInstance())).getInstallBeginTimestampSecondsCallSuper();
            return superTimestamp;
        }
    }

    /**
     * Same two branches as the timestamp getter, returning the library object's string unchanged.
     */
    public java.lang.String getInstallReferrer() {
        if(this.wrapper) {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.ReferrerDetails) this.getGInstance()).getInstallReferrer()");
            java.lang.String referrer = ((com.android.installreferrer.api.ReferrerDetails)this.getGInstance()).getInstallReferrer();
            return referrer;
        } else {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((GImpl) ((com.android.installreferrer.api.ReferrerDetails) this.getGInstance())).getInstallReferrerCallSuper()");
            java.lang.String superReferrer = ((GImpl)((com.android.installreferrer.api.ReferrerDetails)this.getGInstance())).getInstallReferrerCallSuper();
            return superReferrer;
        }
    }

    /**
     * Same two branches; the cast to GImpl holds because the Bundle constructor, which installs a
     * GImpl, is the only code here that clears wrapper.
     */
    public long getReferrerClickTimestampSeconds() {
        if(this.wrapper) {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((com.android.installreferrer.api.ReferrerDetails) this.getGInstance()).getReferrerClickTimestampSeconds()");
            long timestamp = ((com.android.installreferrer.api.ReferrerDetails)this.getGInstance()).getReferrerClickTimestampSeconds();
            return timestamp;
        } else {
            org.xms.g.utils.XmsLog.d("XMSRouter", "((GImpl) ((com.android.installreferrer.api.ReferrerDetails) this.getGInstance())).getReferrerClickTimestampSecondsCallSuper()");
            long superTimestamp = ((GImpl)((com.android.installreferrer.api.ReferrerDetails)this.getGInstance())).getReferrerClickTimestampSecondsCallSuper();
            return superTimestamp;
        }
    }
}
