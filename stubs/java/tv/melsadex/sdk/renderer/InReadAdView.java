// Stand-in for the in-read ad SDK's ad view: an empty frame.
package tv.melsadex.sdk.renderer;

import android.content.Context;
import android.widget.FrameLayout;

public class InReadAdView extends FrameLayout {
    public InReadAdView(Context context) {
        super(context);
    }

    public void clean() {
        removeAllViews();
    }
}
