// Stand-in for the in-read video ad SDK (an ad service, not rebuilt): it creates placements that
// never fill, so the list's in-read rows stay empty. Only the members the app calls.
package tv.melsadex.sdk;

import android.content.Context;

public final class MelsadexSDK {
    public static final MelsadexSDK INSTANCE = new MelsadexSDK();

    private MelsadexSDK() {
    }

    public InReadAdPlacement createInReadPlacement(Context context, int placementId, AdPlacementSettings settings) {
        return new InReadAdPlacement(placementId);
    }
}
