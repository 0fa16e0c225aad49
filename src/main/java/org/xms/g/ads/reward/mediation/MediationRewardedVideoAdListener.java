package org.xms.g.ads.reward.mediation;

import rewardconverter.MediationRewardedVideoAdListenerConverter;

import org.xms.g.ads.reward.RewardItem;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;

/**
 * An interface for mediation adapters to communicate events and errors.
 */
public interface MediationRewardedVideoAdListener extends XInterface{
    /**
     * This is the only accessor declared here. No G accessor exists at this level.
     */
    public Object getZInstanceMediationRewardedVideoAdListener();

    /**
     * Called when the rewarded video ad is clicked.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     */
    void onAdClicked(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);

    /**
     * Called when the rewarded video ad closes.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     */
    void onAdClosed(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);

    /**
     * Called when the adapter has failed to load a rewarded video ad.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     * @param errorCode Error code for the failure.
     */
    void onAdFailedToLoad(
                                                         MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter,
                                                         int errorCode);

    /**
     * Called when a user is about to leave the application.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     */
    void onAdLeftApplication(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);

    /**
     * Called when the adapter has successfully loaded a rewarded video ad.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     */
    void onAdLoaded(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);

    /**
     * Called when the rewarded video ad opens.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     */
    void onAdOpened(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);

    /**
     * Called when the adapter fails to initialize.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     * @param errorCode Error code for the failure.
     */
    void onInitializationFailed(
                                MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter,
                                int errorCode);

    /**
     * Called when the adapter successfully initializes.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     */
    void onInitializationSucceeded(
                                  MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);

    /**
     * Called when the user earns a reward for an interaction with a rewarded video ad.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     * @param rewardItem An item the user gets as a reward for interacting with the ad.
     */
    void onRewarded(
                                               MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter,
                                               org.xms.g.ads.reward.RewardItem rewardItem);

    /**
     * Called when the rewarded video ad finishes playing.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     */
    void onVideoCompleted(
                                                         MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);

    /**
     * Called when the rewarded video ad starts playing.
     *
     * @param mediationRewardedVideoAdAdapter Adapter for the ad network that fired the event.
     */
    void onVideoStarted(
                                                       MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter);

    /**
     * Wrapper around an XBox that supports conversion only. All eleven event callbacks always
     * throw RuntimeException. Only getZInstanceMediationRewardedVideoAdListener returns a value.
     * An adapter that reports any event to this wrapper gets the exception back from that report.
     */
    public static class XImpl extends org.xms.g.utils.XObject implements org.xms.g.ads.reward.mediation.MediationRewardedVideoAdListener {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public Object getZInstanceMediationRewardedVideoAdListener() {
            // Conversion is done by MediationRewardedVideoAdListenerConverter, which receives this
            // wrapper itself.
            return MediationRewardedVideoAdListenerConverter.toZInstanceMediationRewardedVideoAdListener(this);
        }


        @Override
        public void onAdClicked(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdClosed(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * The errorCode is never read before the throw.
         */
        @Override
        public void onAdFailedToLoad(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter, int errorCode) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdLeftApplication(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdLoaded(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onAdOpened(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * Initialization results also throw. An adapter reporting success or failure here gets
         * RuntimeException, whichever it reports.
         */
        @Override
        public void onInitializationFailed(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter, int errorCode) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onInitializationSucceeded(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * The rewardItem is never read before the throw, so no reward is taken from it here.
         */
        @Override
        public void onRewarded(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter, RewardItem rewardItem) {
            throw new RuntimeException("Not Supported");
        }

        @Override
        public void onVideoCompleted(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            throw new RuntimeException("Not Supported");
        }

        /**
         * Playback events throw the same way as load and click events.
         */
        @Override
        public void onVideoStarted(MediationRewardedVideoAdAdapter mediationRewardedVideoAdAdapter) {
            throw new RuntimeException("Not Supported");
        }
    }
}
