/*
 * Extends CustomEvent with an interstitial request and a showInterstitial call, and adds accessors
 * for an interstitial-specific converted form. XImpl wraps an XBox through XObject.
 * getGInstanceCustomEvent and getZInstanceCustomEvent delegate to CustomEventConverter, and the
 * interstitial accessors to CustomEventInterstitialConverter, each passing this object. The
 * request, show and lifecycle methods in XImpl each throw a RuntimeException with the message Not
 * Supported.
 */
package org.xms.g.ads.mediation.customevent;

import android.os.Bundle;

import converter.CustomEventConverter;
import converter.CustomEventInterstitialConverter;

import mc.a_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface CustomEventInterstitial extends XInterface, org.xms.g.ads.mediation.customevent.CustomEvent {
    com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial getGInstanceCustomEventInterstitial();

    Object getZInstanceCustomEventInterstitial();

    /**
     * Takes the same arguments as the banner request except the AdSize, which this request does
     * not carry. The listener is the interstitial listener type, whose onAdLoaded has no argument.
     */
    void requestInterstitialAd(android.content.Context context, org.xms.g.ads.mediation.customevent.CustomEventInterstitialListener listener, java.lang.String parameter, org.xms.g.ads.mediation.MediationAdRequest request, Bundle bundle);

    /**
     * Shows a custom event interstitial.
     */
    void showInterstitial();

    public static class XImpl extends XObject implements CustomEventInterstitial {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void requestInterstitialAd(android.content.Context context, org.xms.g.ads.mediation.customevent.CustomEventInterstitialListener listener, java.lang.String parameter, org.xms.g.ads.mediation.MediationAdRequest request, android.os.Bundle bundle) {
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
        public void showInterstitial() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial getGInstanceCustomEventInterstitial() {
            return CustomEventInterstitialConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEventInterstitial() {
            return CustomEventInterstitialConverter.toZ(this);
        }
    }
}
