/*
 * Extends MediationAdCallback with a leave-application event for banners. XImpl needs converters
 * for both levels, so it calls MediationAdCallbackConverter for the inherited getters and
 * MediationBannerAdCallbackConverter for its own, passing itself each time. All five event methods
 * throw RuntimeException.
 */
package org.xms.g.ads.mediation;

import gmediation.GMediationAdCallback;
import gmediation.GMediationBannerAdCallback;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface MediationBannerAdCallback extends XInterface, MediationAdCallback {
    GMediationBannerAdCallback getGInstanceMediationBannerAdCallback();

    Object getZInstanceMediationBannerAdCallback();

    void onAdLeftApplication();

    public static class XImpl extends XObject implements MediationBannerAdCallback {
        public XImpl(XBox box) {
            super(box);
        }

        public GMediationAdCallback getGInstanceMediationAdCallback() {
            // This inherited getter goes through the base converter, not the banner one, as
            // MediationAdCallback.XImpl does.
            return MediationAdCallbackConverter.toGInstance(this);
        }

        public GMediationBannerAdCallback getGInstanceMediationBannerAdCallback() {
            return MediationBannerAdCallbackConverter.toGInstance(this);
        }

        public Object getZInstanceMediationAdCallback() {
            return MediationAdCallbackConverter.toZInstance(this);
        }

        public Object getZInstanceMediationBannerAdCallback() {
            return MediationBannerAdCallbackConverter.toZInstance(this);
        }

        public void onAdClosed() {
            throw new RuntimeException("Not Supported");
        }

        /**
         * The one event this interface adds; like the four inherited ones, it throws in XImpl.
         */
        public void onAdLeftApplication() {
            throw new RuntimeException("Not Supported");
        }

        public void onAdOpened() {
            throw new RuntimeException("Not Supported");
        }

        public void reportAdClicked() {
            throw new RuntimeException("Not Supported");
        }

        public void reportAdImpression() {
            throw new RuntimeException("Not Supported");
        }
    }
}
