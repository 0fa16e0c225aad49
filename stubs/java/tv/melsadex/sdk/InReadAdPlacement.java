// Stand-in for the in-read ad SDK's placement: every request answers that no ad was received.
package tv.melsadex.sdk;

public final class InReadAdPlacement {
    private final int placementId;

    InReadAdPlacement(int placementId) {
        this.placementId = placementId;
    }

    public void requestAd(AdRequestSettings settings, InReadAdListener listener) {
        listener.onFailToReceiveAd("No ad for placement " + placementId + ": the in-read ad service is a stand-in");
    }
}
