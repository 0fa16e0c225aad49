package org.xms.g.ads.reward.mediation;

import android.content.Context;
import android.os.Bundle;

import gmsmediation.GMediationAdapter;
import gmsmediation.GMediationExtrasReceiver;

import rewardconverter.MediationRewardedVideoAdAdapterConverter;

import org.xms.g.ads.mediation.MediationAdRequest;
import org.xms.g.ads.mediation.MediationAdapterConverter;
import org.xms.g.ads.mediation.MediationExtrasReceiver;
import org.xms.g.utils.XInterface;

/**
 * An interface for mediation adapters that support mediating rewarded video ads.
 */
public interface MediationRewardedVideoAdAdapter extends XInterface, org.xms.g.ads.mediation.MediationAdapter{
    /**
     * This is the only accessor declared at this level. The G accessors for the adapter and extras
     * receiver are inherited through MediationAdapter.
     */
    public Object getZInstanceMediationRewardedVideoAdAdapter();

    /**
     * Whether or not the adapter has been initialized.
     */
    boolean isInitialized();

    /**
     * Loads a rewarded video ad.
     *
     * @param mediationAdRequest Ad configuration for the request.
     * @param serverParameters Server parameters.
     * @param mediationExtras Extra parameters.
     */
    void loadAd(
                                           MediationAdRequest mediationAdRequest,
                                           Bundle serverParameters,
                                           Bundle mediationExtras);

    /**
     * Shows a rewarded video ad.
     */
    void showVideo();

    /**
     * Initializes the mediation adapter with the necessary parameters.
     *
     * @param context Application Context.
     * @param mediationAdRequest Ad configuration for the request.
     * @param adUnitId Ad unit ID.
     * @param listener Used to communicate initialization results.
     * @param serverParameters Server parameters.
     * @param mediationExtras Extra parameters.
     */
    void initialize(
                                               Context context,
                                               MediationAdRequest mediationAdRequest,
                                               String adUnitId,
                                               MediationRewardedVideoAdListener listener,
                                               Bundle serverParameters,
                                               Bundle mediationExtras);

    /**
     * Wrapper around an XBox that supports conversion only. Every ad and lifecycle operation
     * always throws RuntimeException.
     */
    public static class XImpl extends org.xms.g.utils.XObject implements org.xms.g.ads.reward.mediation.MediationRewardedVideoAdAdapter {
        public XImpl(org.xms.g.utils.XBox xBox) {
            super(xBox);
        }

        /**
         * This throws instead of returning false, so it cannot be used to check whether the
         * adapter is ready.
         */
        @Override
        public boolean isInitialized() {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void loadAd(MediationAdRequest mediationAdRequest, Bundle serverParameters, Bundle mediationExtras) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * This throws before the listener is used, so the listener never receives initialization
         * results from this class.
         */
        @Override
        public void initialize(Context context, MediationAdRequest mediationAdRequest, String adUnitId, MediationRewardedVideoAdListener listener, Bundle serverParameters, Bundle mediationExtras) {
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
         * Adapter and extras-receiver conversions go through the shared converters, with this
         * object as the argument.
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

        @Override
        public Object getZInstanceMediationRewardedVideoAdAdapter() {
            // This uses the rewarded-video converter, which is separate from the shared adapter
            // converter above.
            return MediationRewardedVideoAdAdapterConverter.toZInstanceMediationRewardedVideoAdAdapter(this);
        }
    }
}
