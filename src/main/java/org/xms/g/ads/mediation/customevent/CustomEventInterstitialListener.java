/*
 * Extends CustomEventListener with an interstitial onAdLoaded callback that takes no argument, and
 * adds accessors for an interstitial-specific converted form. XImpl wraps an XBox through XObject.
 * Its base listener accessors delegate to CustomEventListenerConverter and its interstitial
 * accessors to CustomEventInterstitialListenerConverter, each passing this object. Each callback
 * in XImpl, inherited or new, throws a RuntimeException.
 */
package org.xms.g.ads.mediation.customevent;

import converter.CustomEventInterstitialListenerConverter;
import converter.CustomEventListenerConverter;

import mc.c_2;
import mc.d_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

/**
 * Interface that defines listeners for the
 * {@link CustomEventInterstitial} custom event.
 *
 */
public interface CustomEventInterstitialListener extends XInterface, org.xms.g.ads.mediation.customevent.CustomEventListener {
    c_2 getGInstanceCustomEventInterstitialListener();

    Object getZInstanceCustomEventInterstitialListener();

    /**
     * Carries no View or mapper, unlike the banner and native listeners' onAdLoaded.
     */
    void onAdLoaded();

    public static class XImpl extends XObject implements CustomEventInterstitialListener {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void onAdLoaded() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public d_2 getGInstanceCustomEventListener() {
            return CustomEventListenerConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEventListener() {
            return CustomEventListenerConverter.toZ(this);
        }

        @Override
        public void onAdClicked() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdClosed() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdLeftApplication() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdOpened() {
            throw new RuntimeException("Not Supported");
        }
        @Override
        public c_2 getGInstanceCustomEventInterstitialListener() {
            return CustomEventInterstitialListenerConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEventInterstitialListener() {
            return CustomEventInterstitialListenerConverter.toZ(this);
        }
    }
}
