/*
 * Extends CustomEvent with a native ad request and adds accessors for a native-specific converted
 * form. XImpl wraps an XBox through XObject. getGInstanceCustomEvent and getZInstanceCustomEvent
 * delegate to CustomEventConverter, and the native accessors to CustomEventNativeConverter, each
 * passing this object. The request and lifecycle methods in XImpl each throw a RuntimeException
 * with the message Not Supported.
 */
package org.xms.g.ads.mediation.customevent;

import android.os.Bundle;

import converter.CustomEventConverter;
import converter.CustomEventNativeConverter;

import mc.a_2;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface CustomEventNative extends XInterface, org.xms.g.ads.mediation.customevent.CustomEvent {
    com.google.android.gms.ads.mediation.customevent.CustomEventNative getGInstanceCustomEventNative();

    Object getZInstanceCustomEventNative();

    /**
     * Takes a NativeMediationAdRequest where the banner and interstitial requests take
     * MediationAdRequest, and has no AdSize. The listener is the native listener, which reports
     * loads through a mapper.
     */
    void requestNativeAd(android.content.Context context, org.xms.g.ads.mediation.customevent.CustomEventNativeListener listener, java.lang.String parameter, org.xms.g.ads.mediation.NativeMediationAdRequest request, Bundle bundle);

    public static class XImpl extends XObject implements CustomEventNative {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public void requestNativeAd(android.content.Context context, org.xms.g.ads.mediation.customevent.CustomEventNativeListener listener, java.lang.String parameter, org.xms.g.ads.mediation.NativeMediationAdRequest request, android.os.Bundle bundle) {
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
        public com.google.android.gms.ads.mediation.customevent.CustomEventNative getGInstanceCustomEventNative() {
            return CustomEventNativeConverter.toG(this);
        }

        @Override
        public Object getZInstanceCustomEventNative() {
            return CustomEventNativeConverter.toZ(this);
        }
    }
}
