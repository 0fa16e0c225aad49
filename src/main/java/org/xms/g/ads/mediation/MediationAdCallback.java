/*
 * Declares the open, close, click and impression callbacks for a mediated ad. XImpl converts
 * itself through MediationAdCallbackConverter and throws from all four event methods.
 */
package org.xms.g.ads.mediation;

import gmediation.GMediationAdCallback;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface MediationAdCallback extends XInterface {
    GMediationAdCallback getGInstanceMediationAdCallback();

    Object getZInstanceMediationAdCallback();

    void onAdClosed();

    void onAdOpened();

    void reportAdClicked();

    void reportAdImpression();

    public static class XImpl extends XObject implements MediationAdCallback {
        public XImpl(XBox box) {
            super(box);
        }

        public GMediationAdCallback getGInstanceMediationAdCallback() {
            // MediationBannerAdCallback.XImpl uses this same converter for its inherited
            // MediationAdCallback getters.
            return MediationAdCallbackConverter.toGInstance(this);
        }

        public Object getZInstanceMediationAdCallback() {
            return MediationAdCallbackConverter.toZInstance(this);
        }

        /**
         * Throws on each call, as do the other three events below; MediationBannerAdCallback.XImpl
         * repeats these with the same behaviour.
         */
        public void onAdClosed() {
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
