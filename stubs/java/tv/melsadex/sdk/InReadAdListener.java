// Stand-in for the in-read ad SDK's placement listener.
package tv.melsadex.sdk;

import tv.melsadex.sdk.renderer.InReadAdView;

public interface InReadAdListener {
    void adOpportunityTrackerView(AdOpportunityTrackerView view);

    void onAdClicked();

    void onAdClosed();

    void onAdCollapsedFromFullscreen();

    void onAdExpandedToFullscreen();

    void onAdImpression();

    void onAdRatioUpdate(AdRatio adRatio);

    void onAdReceived(InReadAdView view, AdRatio adRatio);

    void onAdError(int code, String message);

    /**
     * The only callback that the stub InReadAdPlacement ever invokes.
     */
    void onFailToReceiveAd(String errorMessage);
}
