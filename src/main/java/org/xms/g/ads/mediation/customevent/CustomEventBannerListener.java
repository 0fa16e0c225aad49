/*
 * Extends CustomEventListener with a banner onAdLoaded callback that receives a View, and adds
 * accessors for a banner-specific converted form. XImpl wraps an XBox through XObject. Its base
 * listener accessors delegate to CustomEventListenerConverter and its banner accessors to
 * CustomEventBannerListenerConverter, each passing this object. Each callback in XImpl, inherited
 * or new, throws a RuntimeException.
 */
package org.xms.g.ads.mediation.customevent;

import converter.CustomEventBannerListenerConverter;
import converter.CustomEventListenerConverter;

import mc.b_2;
import mc.d_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

/**
 * Interface that defines listeners for the
 * {@link CustomEventBanner} custom event.
 *
 */
public interface CustomEventBannerListener extends XInterface, org.xms.g.ads.mediation.customevent.CustomEventListener {
    b_2 getGInstanceCustomEventBannerListener();

    Object getZInstanceCustomEventBannerListener();

    /**
     * The interstitial listener's onAdLoaded takes no argument. This banner variant instead hands
     * over the loaded ad as a View.
     */
    void onAdLoaded(android.view.View view);

    public static class XImpl extends XObject implements CustomEventBannerListener {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void onAdLoaded(android.view.View view) {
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
        public b_2 getGInstanceCustomEventBannerListener() {
            return CustomEventBannerListenerConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEventBannerListener() {
            return CustomEventBannerListenerConverter.toZ(this);
        }
    }
}
