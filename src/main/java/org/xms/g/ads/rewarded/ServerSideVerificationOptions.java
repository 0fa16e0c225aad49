/*
 * Wraps GServerSideVerificationOptions and its Builder so options can be assembled and read
 * through this package's types. A Builder made with the no-argument constructor owns a new G
 * builder. Each setter delegates to that builder and returns a new Builder wrapping whatever G
 * builder the call returned. build wraps the resulting G options in a new
 * ServerSideVerificationOptions, which RewardedAd later unwraps, and the getters read straight
 * from the held G options.
 */
package org.xms.g.ads.rewarded;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

import rewarded.GServerSideVerificationOptions;

public class ServerSideVerificationOptions extends XObject {

    public ServerSideVerificationOptions(XBox obj) {
        super(obj);
    }

    public static ServerSideVerificationOptions dynamicCast(Object obj) {
        return (ServerSideVerificationOptions) (obj);
    }

    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable))
            return false;
        else
            return ((XGettable) obj).getGInstance() instanceof GServerSideVerificationOptions;
    }

    /**
     * The value is read from the held G options on every call, so nothing is cached in this
     * wrapper.
     */
    public java.lang.String getCustomData() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.ServerSideVerificationOptions) this.getGInstance()).getCustomData()");
        return ((GServerSideVerificationOptions)this.getGInstance()).getCustomData();
    }

    public java.lang.String getUserId() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.ServerSideVerificationOptions) this.getGInstance()).getUserId()");
        return ((GServerSideVerificationOptions)this.getGInstance()).getUserId();
    }

    public static final class Builder extends XObject {

        public Builder(XBox obj) {
            super(obj);
        }

        public static Builder dynamicCast(Object obj) {
            return (Builder) (obj);
        }

        public static boolean isInstance(Object obj) {
            if (!(obj instanceof XGettable))
                return false;
            else
                return ((XGettable) obj).getGInstance() instanceof GServerSideVerificationOptions.Builder;
        }

        /**
         * Java requires super(null) first, and then the fresh G builder is set as the held object,
         * so every later call on this wrapper acts on that builder.
         */
        public Builder(){
            super(null);
            this.setGInstance(new GServerSideVerificationOptions.Builder());
        }

        /**
         * A null result from the G builder gives null instead of a wrapper.
         */
        public final ServerSideVerificationOptions build() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.ServerSideVerificationOptions.Builder) this.getGInstance()).build()");
            GServerSideVerificationOptions zReturn = ((GServerSideVerificationOptions.Builder)this.getGInstance()).build();
            return zReturn == null ? null : new ServerSideVerificationOptions(new XBox(zReturn));
        }

        /**
         * The returned Builder is a distinct wrapper from this one, so identity checks against the
         * original fail. Chaining still works because the new wrapper holds the G builder the
         * setter returned, and a null return stays null.
         */
        public final Builder setCustomData(java.lang.String zParam0) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.ServerSideVerificationOptions.Builder) this.getGInstance()).setCustomData(param0)");
            GServerSideVerificationOptions.Builder zReturn = ((GServerSideVerificationOptions.Builder)this.getGInstance()).setCustomData(zParam0);
            return zReturn == null ? null : new Builder(new XBox(zReturn));
        }

        public final Builder setUserId(java.lang.String zParam0) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.ServerSideVerificationOptions.Builder) this.getGInstance()).setUserId(param0)");
            GServerSideVerificationOptions.Builder zReturn = ((GServerSideVerificationOptions.Builder)this.getGInstance()).setUserId(zParam0);
            return zReturn == null ? null : new Builder(new XBox(zReturn));
        }

    }

}
