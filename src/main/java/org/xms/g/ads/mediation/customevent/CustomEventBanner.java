/*
 * Extends CustomEvent with a banner request method and a second pair of accessors for a
 * banner-specific converted form. XImpl wraps an XBox through XObject and implements both levels.
 * The inherited accessors delegate to CustomEventConverter and the banner accessors to
 * CustomEventBannerConverter, each passing this object. The request and lifecycle methods each
 * throw a RuntimeException with the message Not Supported.
 */
package org.xms.g.ads.mediation.customevent;

import android.os.Bundle;

import converter.CustomEventBannerConverter;
import converter.CustomEventConverter;

import mc.a_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface CustomEventBanner extends XInterface, org.xms.g.ads.mediation.customevent.CustomEvent {
    com.google.android.gms.ads.mediation.customevent.CustomEventBanner getGInstanceCustomEventBanner();

    Object getZInstanceCustomEventBanner();

    /**
     * Parameter types are this library's wrappers, AdSize and MediationAdRequest, while the banner
     * accessor returns the com.google.android.gms.ads CustomEventBanner type. The listener
     * argument is the banner listener, whose onAdLoaded receives a View.
     */
    void requestBannerAd(android.content.Context context, org.xms.g.ads.mediation.customevent.CustomEventBannerListener listener, java.lang.String parameter, org.xms.g.ads.AdSize size, org.xms.g.ads.mediation.MediationAdRequest request, Bundle bundle);

    public static class XImpl extends XObject implements CustomEventBanner {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void requestBannerAd(android.content.Context context, org.xms.g.ads.mediation.customevent.CustomEventBannerListener listener, java.lang.String parameter, org.xms.g.ads.AdSize size, org.xms.g.ads.mediation.MediationAdRequest request, android.os.Bundle bundle) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public a_2 getGInstanceCustomEvent() {
            return CustomEventConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEvent() {
            return CustomEventConverter.toZ(this);
        }

        @Override
        public void onDestroy() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onPause() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onResume() {
            throw new RuntimeException("Not Supported");
        }
        @Override
        public com.google.android.gms.ads.mediation.customevent.CustomEventBanner getGInstanceCustomEventBanner() {
            return CustomEventBannerConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEventBanner() {
            return CustomEventBannerConverter.toZ(this);
        }
    }
}
