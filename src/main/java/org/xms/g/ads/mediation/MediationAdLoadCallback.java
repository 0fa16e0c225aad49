/*
 * Declares the load-result callback for a mediated ad, generic over the ad type and the per-ad
 * callback type that onSuccess hands back. XImpl routes both instance getters through
 * MediationAdLoadCallbackConverter and throws from onFailure and onSuccess.
 */
package org.xms.g.ads.mediation;

import gmediation.GMediationAdLoadCallback;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface MediationAdLoadCallback<XMediationAdT, XMediationAdCallbackT> extends XInterface {
    <MediationAdT, MediationAdCallbackT> GMediationAdLoadCallback getGInstanceMediationAdLoadCallback();

    Object getZInstanceMediationAdLoadCallback();

    void onFailure(String error);

    XMediationAdCallbackT onSuccess(XMediationAdT ad);

    public static class XImpl<XMediationAdT, XMediationAdCallbackT> extends XObject implements MediationAdLoadCallback<XMediationAdT, XMediationAdCallbackT> {
        public XImpl(XBox box) {
            super(box);
        }

        public GMediationAdLoadCallback getGInstanceMediationAdLoadCallback() {
            return MediationAdLoadCallbackConverter.toGInstance(this);
        }

        public Object getZInstanceMediationAdLoadCallback() {
            return MediationAdLoadCallbackConverter.toZInstance(this);
        }

        public void onFailure(String error) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * Throws before producing any XMediationAdCallbackT, so a caller expecting a per-ad
         * callback receives the exception instead.
         */
        public XMediationAdCallbackT onSuccess(XMediationAdT ad) {
            throw new RuntimeException("Not Supported");
        }
    }
}
