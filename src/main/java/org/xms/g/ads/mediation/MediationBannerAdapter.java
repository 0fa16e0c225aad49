/*
 * Declares a banner mediation adapter that returns a banner View and requests ads from a context,
 * a listener, two Bundles, an AdSize and a MediationAdRequest. It extends MediationAdapter, which
 * is itself a MediationExtrasReceiver. XImpl therefore implements three converter pairs:
 * MediationAdapterConverter, MediationBannerAdapterConverter and the static
 * MediationExtrasReceiver helpers. Every non-converter method of XImpl throws RuntimeException.
 */
package org.xms.g.ads.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import gmediation.GMediationAdapter;
import gmediation.GMediationExtrasReceiver;

import org.xms.g.ads.AdSize;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface MediationBannerAdapter extends XInterface, MediationAdapter {
    View getBannerView();

    /**
     * Unlike the other G getters, this returns the type named in full from
     * com.google.android.gms.ads.mediation instead of a G-prefixed class.
     */
    com.google.android.gms.ads.mediation.MediationBannerAdapter getGInstanceMediationBannerAdapter();

    Object getZInstanceMediationBannerAdapter();

    void requestBannerAd(Context context, MediationBannerListener listener, Bundle bundle, AdSize size, MediationAdRequest request, Bundle bundle1);

    public static class XImpl extends XObject implements MediationBannerAdapter {
        public XImpl(XBox box) {
            super(box);
        }

        public GMediationAdapter getGInstanceMediationAdapter() {
            return MediationAdapterConverter.toGInstance(this);
        }

        public com.google.android.gms.ads.mediation.MediationBannerAdapter getGInstanceMediationBannerAdapter() {
            return MediationBannerAdapterConverter.toGInstance(this);
        }

        public GMediationExtrasReceiver getGInstanceMediationExtrasReceiver() {
            // Needed because MediationAdapter inherits MediationExtrasReceiver; it uses the same
            // static helper as Adapter and MediationAdapter.XImpl.
            return MediationExtrasReceiver.toGInstance(this);
        }

        public Object getZInstanceMediationAdapter() {
            return MediationAdapterConverter.toZInstance(this);
        }

        public Object getZInstanceMediationBannerAdapter() {
            return MediationBannerAdapterConverter.toZInstance(this);
        }

        public Object getZInstanceMediationExtrasReceiver() {
            return MediationExtrasReceiver.toZInstance(this);
        }

        public View getBannerView() {
            throw new RuntimeException("Not Supported");
        }

        public void onDestroy() {
            throw new RuntimeException("Not Supported");
        }

        public void onPause() {
            throw new RuntimeException("Not Supported");
        }

        public void onResume() {
            throw new RuntimeException("Not Supported");
        }

        /**
         * Throws before touching any argument, so neither Bundle nor the listener is read.
         */
        public void requestBannerAd(Context context, MediationBannerListener listener, Bundle bundle, AdSize size, MediationAdRequest request, Bundle bundle1) {
            throw new RuntimeException("Not Supported");
        }
    }
}
