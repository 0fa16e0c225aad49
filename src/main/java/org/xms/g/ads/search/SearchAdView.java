/*
 * Wraps a Google Play services SearchAdView inside an Android FrameLayout and forwards calls to
 * it. The wrapped object lives in the public gInstance field, set either by setGInstance, which
 * also makes it this layout's sole child and marks the layout clickable, or by wrapInst, which
 * only stores it. destroy and both loadAd overloads cast getGInstance() to the Google view and
 * call it, logging each call under the XMSRouter tag first. The getters, setters, pause, resume
 * and the layout callbacks throw a RuntimeException.
 */
package org.xms.g.ads.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import org.xms.g.ads.AdListener;
import org.xms.g.ads.AdSize;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XmsLog;

public final class SearchAdView extends FrameLayout implements XGettable {
    /**
     * Holds the wrapped Google SearchAdView; it stays null until setGInstance or wrapInst runs,
     * and every forwarding method casts and calls it, so destroy or loadAd before then throws a
     * NullPointerException.
     */
    public Object gInstance;

    public SearchAdView(Context context) {
        super(context);
    }

    public SearchAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SearchAdView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * A plain cast: null comes back as null, and an object that is not this class fails with a
     * ClassCastException.
     */
    public static SearchAdView dynamicCast(Object obj) {
        return (SearchAdView) obj;
    }

    /**
     * True only when the object is XGettable and its wrapped instance is the Google SearchAdView;
     * a null wrapped instance gives false because instanceof rejects null.
     */
    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable)) {
            return false;
        }
        boolean z = ((XGettable) obj).getGInstance() instanceof com.google.android.gms.ads.search.SearchAdView;
        return z;
    }

    public final void destroy() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.search.SearchAdView) this.getGInstance()).destroy()");
        ((com.google.android.gms.ads.search.SearchAdView) getGInstance()).destroy();
    }

    public final AdListener getAdListener() {
        throw new RuntimeException("Not Supported");
    }

    public final AdSize getAdSize() {
        throw new RuntimeException("Not Supported");
    }

    public final String getAdUnitId() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public Object getGInstance() {
        return this.gInstance;
    }

    /**
     * A null request is forwarded as null; otherwise its wrapped instance must be the Google
     * DynamicHeightSearchAdRequest or the cast throws a ClassCastException.
     */
    public final void loadAd(DynamicHeightSearchAdRequest dynamicHeightSearchAdRequest) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.search.SearchAdView) this.getGInstance()).loadAd(((com.google.android.gms.ads.search.DynamicHeightSearchAdRequest) ((param0) == null ? null : (param0.getGInstance()))))");
        com.google.android.gms.ads.search.SearchAdView searchAdView = (com.google.android.gms.ads.search.SearchAdView) getGInstance();
        com.google.android.gms.ads.search.DynamicHeightSearchAdRequest dynamicHeightSearchAdRequest2 = null;
        if (dynamicHeightSearchAdRequest != null) {
            dynamicHeightSearchAdRequest2 = (com.google.android.gms.ads.search.DynamicHeightSearchAdRequest) dynamicHeightSearchAdRequest.getGInstance();
        }
        searchAdView.loadAd(dynamicHeightSearchAdRequest2);
    }

    /**
     * Same unwrapping as the dynamic-height overload, but the wrapped instance must be the Google
     * SearchAdRequest.
     */
    public final void loadAd(SearchAdRequest searchAdRequest) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.search.SearchAdView) this.getGInstance()).loadAd(((com.google.android.gms.ads.search.SearchAdRequest) ((param0) == null ? null : (param0.getGInstance()))))");
        com.google.android.gms.ads.search.SearchAdView searchAdView = (com.google.android.gms.ads.search.SearchAdView) getGInstance();
        com.google.android.gms.ads.search.SearchAdRequest searchAdRequest2 = null;
        if (searchAdRequest != null) {
            searchAdRequest2 = (com.google.android.gms.ads.search.SearchAdRequest) searchAdRequest.getGInstance();
        }
        searchAdView.loadAd(searchAdRequest2);
    }

    @Override
    protected final void onLayout(boolean z, int i, int i2, int i3, int i4) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    protected final void onMeasure(int i, int i2) {
        throw new RuntimeException("Not Supported");
    }

    public final void pause() {
        throw new RuntimeException("Not Supported");
    }

    public final void resume() {
        throw new RuntimeException("Not Supported");
    }

    public final void setAdListener(AdListener adListener) {
        throw new RuntimeException("Not Supported");
    }

    public final void setAdSize(AdSize adSize) {
        throw new RuntimeException("Not Supported");
    }

    public final void setAdUnitId(String str) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * The field is set before addView reads it, and removeAllViews clears any view added by an
     * earlier call, so repeated calls leave exactly one child. A value that is not a View throws a
     * ClassCastException at addView, after the field has already been replaced.
     */
    public void setGInstance(Object obj) {
        this.gInstance = obj;
        // Host the wrapped ad view inside this layout.
        removeAllViews();
        addView((View) this.gInstance);
        setClickable(true);
    }

    /**
     * Unlike setGInstance, stores the instance without adding it as a child view or changing
     * clickability, then returns this for chaining.
     */
    public SearchAdView wrapInst(XBox x) {
        this.gInstance = x.getGInstance();
        return this;
    }
}
