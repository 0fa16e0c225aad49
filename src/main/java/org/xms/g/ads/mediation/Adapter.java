/*
 * Abstract mediation adapter that is also a MediationExtrasReceiver; its two receiver getters hand
 * this object to static helpers on MediationExtrasReceiver. Subclasses must supply version info
 * and initialize, and must override each load method they serve, because the base load methods and
 * the cast helpers throw RuntimeException. XImpl wraps a boxed instance, fills the abstract
 * methods with throwing bodies and inherits the base load methods.
 */
package org.xms.g.ads.mediation;

import android.content.Context;

import gmediation.GMediationExtrasReceiver;

import java.util.List;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public abstract class Adapter extends XObject implements MediationExtrasReceiver {
    public Adapter(XBox box) {
        super(box);
    }

    public static Adapter dynamicCast(Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object o) {
        throw new RuntimeException("Not Supported");
    }

    public GMediationExtrasReceiver getGInstanceMediationExtrasReceiver() {
        // Goes through MediationExtrasReceiver's static toGInstance with this adapter as the
        // argument, the same route MediationAdapter.XImpl uses.
        return MediationExtrasReceiver.toGInstance(this);
    }

    public Object getZInstanceMediationExtrasReceiver() {
        return MediationExtrasReceiver.toZInstance(this);
    }

    public Adapter() {
        // Null box for subclass construction; no wrapped instance comes from a box.
        super((XBox)null);
    }

    public abstract VersionInfo getSDKVersionInfo();

    public abstract VersionInfo getVersionInfo();

    public abstract void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> list);

    /**
     * The callback is typed to a banner ad and its banner callback; this base version throws and
     * never invokes the callback, and the other three load methods below behave the same way.
     */
    public void loadBannerAd(MediationBannerAdConfiguration configuration, MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        throw new RuntimeException("Not Supported");
    }

    public void loadInterstitialAd(MediationInterstitialAdConfiguration configuration, MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        throw new RuntimeException("Not Supported");
    }

    public void loadNativeAd(MediationNativeAdConfiguration configuration, MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback> callback) {
        throw new RuntimeException("Not Supported");
    }

    public void loadRewardedAd(MediationRewardedAdConfiguration configuration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
        throw new RuntimeException("Not Supported");
    }

    public static class XImpl extends Adapter {
        public XImpl(XBox box) {
            super(box);
        }

        public VersionInfo getSDKVersionInfo() {
            throw new RuntimeException("Not Supported");
        }

        public VersionInfo getVersionInfo() {
            throw new RuntimeException("Not Supported");
        }

        public void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> list) {
            throw new RuntimeException("Not Supported");
        }

    }
}
