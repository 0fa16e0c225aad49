/*
 * Android FrameLayout that also carries a G-side object in a public field. The field is read
 * through XGettable and set either directly or from an XBox via wrapInst. The three constructors
 * only forward to FrameLayout and leave the field null.
 */
package org.xms.g.ads.instream;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;

public final class InstreamAdView extends FrameLayout implements XGettable {
    public Object gInstance = null;

    public InstreamAdView(Context context) {
        super(context);
    }

    public InstreamAdView(Context context, AttributeSet set) {
        super(context, set);
    }

    public InstreamAdView(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }

    public static InstreamAdView dynamicCast(Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object o) {
        throw new RuntimeException("Not Supported");
    }

    public Object getGInstance() {
        return this.gInstance;
    }

    public void setGInstance(Object gInstance) {
        this.gInstance = gInstance;
    }

    public void setInstreamAd(InstreamAd ad) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Copies the box's G instance into this view and returns the same view for chaining; a null
     * box throws NullPointerException.
     */
    public InstreamAdView wrapInst(XBox box) {
        this.gInstance = box.getGInstance();
        return this;
    }
}
