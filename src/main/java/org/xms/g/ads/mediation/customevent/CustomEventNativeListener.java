/*
 * Extends CustomEventListener with an impression callback and two onAdLoaded overloads, one taking
 * a NativeAdMapper and one a UnifiedNativeAdMapper. It adds accessors for a native-specific
 * converted form. XImpl wraps an XBox through XObject. Its base listener accessors delegate to
 * CustomEventListenerConverter and its native accessors to CustomEventNativeListenerConverter,
 * each passing this object. Each callback in XImpl, including both overloads, throws a
 * RuntimeException.
 */
package org.xms.g.ads.mediation.customevent;

import converter.CustomEventListenerConverter;
import converter.CustomEventNativeListenerConverter;

import mc.d_2;
import mc.e_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

/**
 * Interface that defines listeners for the
 * {@link CustomEventNative} custom event.
 */
public interface CustomEventNativeListener extends XInterface, org.xms.g.ads.mediation.customevent.CustomEventListener {
    e_2 getGInstanceCustomEventNativeListener();

    Object getZInstanceCustomEventNativeListener();

    /**
     * Only the native listener declares an impression callback; the banner and interstitial
     * listeners have none.
     */
    void onAdImpression();

    /**
     * Overloaded on the mapper type, so the compiler picks this method or the
     * UnifiedNativeAdMapper one from the argument's static type. A null literal argument would be
     * ambiguous without a cast.
     */
    void onAdLoaded(org.xms.g.ads.mediation.NativeAdMapper mapper);

    void onAdLoaded(org.xms.g.ads.mediation.UnifiedNativeAdMapper mapper);

    public static class XImpl extends XObject implements CustomEventNativeListener {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void onAdImpression() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdLoaded(org.xms.g.ads.mediation.NativeAdMapper mapper) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdLoaded(org.xms.g.ads.mediation.UnifiedNativeAdMapper mapper) {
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
        public e_2 getGInstanceCustomEventNativeListener() {
            return CustomEventNativeListenerConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEventNativeListener() {
            return CustomEventNativeListenerConverter.toZ(this);
        }
    }
}
