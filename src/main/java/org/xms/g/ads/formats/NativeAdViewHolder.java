/*
 * Wraps com.google.android.gms.ads.nativead.NativeAdViewHolder behind XObject and forwards calls
 * to an instance built from a root view and maps of asset and image views. Both setNativeAd
 * overloads unwrap the ad's instance, cast it to the nativead NativeAd type and pass it on, with
 * null passed as null. unregisterNativeAd forwards directly.
 */
package org.xms.g.ads.formats;

import android.view.View;

import java.util.Map;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public final class NativeAdViewHolder extends XObject {
    public NativeAdViewHolder(XBox xb){
        super(xb);
    }

    public static NativeAdViewHolder dynamicCast(Object obj) {
        return (NativeAdViewHolder)obj;
    }

    public static boolean isInstance(Object o) {
        if (!(o instanceof XGettable))
            return false;
        return ((XGettable)o).getGInstance() instanceof com.google.android.gms.ads.nativead.NativeAdViewHolder;
    }

    /**
     * Throws RuntimeException on every call, whatever the argument, and never touches the
     * instance.
     */
    public final void setClickConfirmingView(View view) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * The ad's instance is cast to the nativead NativeAd type, so a UnifiedNativeAd backed by any
     * other type throws ClassCastException.
     */
    public final void setNativeAd(UnifiedNativeAd ad) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdViewHolder) this.getGInstance()).setNativeAd(((com.google.android.gms.ads.formats.UnifiedNativeAd) ((param0) == null ? null : (param0.getGInstance()))))");
        ((com.google.android.gms.ads.nativead.NativeAdViewHolder)getGInstance()).setNativeAd((ad == null ? null : (com.google.android.gms.ads.nativead.NativeAd)ad.getGInstance()));
    }

    public final void unregisterNativeAd() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdViewHolder) this.getGInstance()).unregisterNativeAd()");
        ((com.google.android.gms.ads.nativead.NativeAdViewHolder)getGInstance()).unregisterNativeAd();
    }

    /**
     * The view and both maps go to the underlying constructor as given; the result becomes the
     * instance that every other method casts.
     */
    public NativeAdViewHolder(View view, Map<String,View> assetViews, Map<String,View> imageViews) {
        super(null);
        setGInstance((Object)(new com.google.android.gms.ads.nativead.NativeAdViewHolder(view, assetViews, imageViews)));
    }

    /**
     * A NativeAd is accepted only if its box holds the nativead NativeAd type; any other type
     * makes the cast throw ClassCastException.
     */
    public final void setNativeAd(NativeAd ad) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdViewHolder) this.getGInstance()).setNativeAd(((com.google.android.gms.ads.formats.NativeAd) ((param0) == null ? null : (param0.getGInstance()))))");
        ((com.google.android.gms.ads.nativead.NativeAdViewHolder)getGInstance()).setNativeAd((ad == null ? null : (com.google.android.gms.ads.nativead.NativeAd)ad.getGInstance()));
    }

}
