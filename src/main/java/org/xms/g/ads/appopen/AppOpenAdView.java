/*
 * A FrameLayout that only stores a reference to a wrapped object in the public gInstance field and
 * exposes it through XGettable. The three constructors just pass their arguments to FrameLayout,
 * so gInstance stays null until setGInstance or wrapInst assigns it, and assigning it adds no
 * child view. dynamicCast, isInstance and both ad-setting methods throw a RuntimeException on
 * every call.
 */
package org.xms.g.ads.appopen;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AppOpenAdView extends FrameLayout implements org.xms.g.utils.XGettable{

    public AppOpenAdView(Context p){
        super(p);
    }

    public AppOpenAdView(Context param0, AttributeSet param1){
        super(param0, param1);
    }

    public AppOpenAdView(Context param0, AttributeSet param1, int param2){
        super(param0, param1, param2);
    }

    public static org.xms.g.ads.appopen.AppOpenAdView dynamicCast(java.lang.Object param0){
        throw new java.lang.RuntimeException("Not Supported");
    }

    public static boolean isInstance(java.lang.Object param0){
        throw new java.lang.RuntimeException("Not Supported");
    }

    public final void setAppOpenAd(org.xms.g.ads.appopen.AppOpenAd param0){
        throw new java.lang.RuntimeException("Not Supported");
    }

    public final void setAppOpenAdPresentationCallback(org.xms.g.ads.appopen.AppOpenAdPresentationCallback param0){
        throw new java.lang.RuntimeException("Not Supported");
    }

    @Override
    public java.lang.Object getGInstance() {
        return gInstance;
    }

    public void setGInstance(java.lang.Object gInstance) {
        this.gInstance = gInstance;
    }

    /**
     * Takes the object out of the box and returns this same view so calls can be chained; a null
     * box throws NullPointerException.
     */
    public AppOpenAdView wrapInst(org.xms.g.utils.XBox gInstance) {
        this.gInstance = gInstance.getGInstance();
        return this;
    }

    public java.lang.Object gInstance;

}
