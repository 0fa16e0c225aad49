/*
 * Declares a rewarded video mediation adapter that can also be initialized with a list of
 * configurations. It adds a three-argument initialize beside the six-argument one inherited from
 * MediationRewardedVideoAdAdapter. XImpl wraps an XBox and answers only the conversion getters,
 * each of which hands this to a static converter. Every ad, initialization and lifecycle call on
 * XImpl throws RuntimeException("Not Supported"), so code holding one may convert it but must not
 * drive it.
 */
package org.xms.g.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import gmsmediation.GMediationAdapter;
import gmsmediation.GMediationExtrasReceiver;

import rewardconverter.InitializableAdapterConverter;
import rewardconverter.MediationRewardedVideoAdAdapterConverter;

import org.xms.g.ads.mediation.MediationAdRequest;
import org.xms.g.ads.mediation.MediationAdapterConverter;
import org.xms.g.ads.mediation.MediationExtrasReceiver;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;

/**
 * An interface for mediation adapters that support initialization.
 */
public interface InitializableMediationRewardedVideoAdAdapter extends XInterface, org.xms.g.ads.reward.mediation.MediationRewardedVideoAdAdapter{
    /**
     * Only a Z getter is added at this level; XImpl takes its G getters from the parent
     * interfaces.
     */
    public Object getZInstanceInitializableMediationRewardedVideoAdAdapter();

    /**
     * Initializes the mediation adapter.
     *
     * @param context Application Context.
     * @param listener Used to communicate initialization results.
     * @param configurations Configurations the adapter is initialized with.
     */
    void initialize(
                                                   Context context,
                                                   MediationRewardedVideoAdListener listener,
                                                   List configurations);

    public static class XImpl extends org.xms.g.utils.XObject implements InitializableMediationRewardedVideoAdAdapter {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        /**
         * Implements the configurations-list overload declared here. The six-argument overload
         * below comes from the parent interface, and both throw.
         */
        @Override
        public void initialize(Context context, MediationRewardedVideoAdListener listener, List list) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void initialize(Context context, MediationAdRequest mediationAdRequest, String adUnitId, MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle mediationExtras) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle mediationExtras) {
            throw new RuntimeException("Not Supported");
        }


        /**
         * Throws instead of returning false, so a caller probing readiness on an XImpl gets an
         * exception rather than an answer.
         */
        @Override
        public boolean isInitialized() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void showVideo() {
            throw new RuntimeException("Not Supported");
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

        /**
         * From here down, no getter computes anything itself. Each passes this to a static
         * converter, with one pair of G and Z getters per parent interface: MediationAdapter and
         * MediationExtrasReceiver.
         */
        @Override
        public GMediationAdapter getGInstanceMediationAdapter() {
            return MediationAdapterConverter.toGInstanceMediationAdapter(this);
        }

        @Override
        public GMediationExtrasReceiver getGInstanceMediationExtrasReceiver() {
            return MediationExtrasReceiver.toGInstanceMediationExtrasReceiver(this);
        }

        @Override
        public Object getZInstanceMediationAdapter() {
            return MediationAdapterConverter.toZInstanceMediationAdapter(this);
        }

        @Override
        public Object getZInstanceMediationExtrasReceiver() {
            return MediationExtrasReceiver.toZInstanceMediationExtrasReceiver(this);
        }

        /**
         * The parent adapter interface's Z form goes through
         * MediationRewardedVideoAdAdapterConverter.
         */
        @Override
        public Object getZInstanceMediationRewardedVideoAdAdapter() {
            return MediationRewardedVideoAdAdapterConverter.toZInstanceMediationRewardedVideoAdAdapter(this);
        }

        /**
         * This interface's own Z form comes from InitializableAdapterConverter, a different
         * converter from the one the parent adapter interface uses.
         */
        @Override
        public Object getZInstanceInitializableMediationRewardedVideoAdAdapter() {
            return InitializableAdapterConverter.toZInstanceInitializableMediationRewardedVideoAdAdapter(this);
        }
    }
}
