/*
 * Presents a NativeAdView from the ad library as a FrameLayout that the app can place in layouts.
 * Every constructor builds a NativeAdView with its own arguments and installs it through
 * setGInstance, which makes that view the frame's only child. The asset-view getters and setters,
 * destroy and setNativeAd log the routed call under the tag XMSRouter and then forward it to the
 * inner view. Wrapper arguments are unwrapped through getGInstance, and null is passed on as null.
 * setClickConfirmingView is not forwarded and throws instead.
 */
package org.xms.g.ads.formats;

import adchoices.AdChoicesContainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XmsLog;

public final class UnifiedNativeAdView extends FrameLayout implements XGettable {
    /**
     * Holds the inner NativeAdView. Because the field is public, a write that bypasses
     * setGInstance changes the delegation target without touching the child views.
     */
    public Object gInstance;

    /**
     * Logs first, then forwards. The log line is written even when the inner object is not a
     * NativeAdView and the cast then throws ClassCastException.
     */
    public final void destroy() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).destroy()");
        ((NativeAdView)this.getGInstance()).destroy();
    }
    
    public final View getAdvertiserView() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).getAdvertiserView()");
        return (View)((NativeAdView)this.getGInstance()).getAdvertiserView();
    }
    
    public final View getBodyView() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).getBodyView()");
        return (View)((NativeAdView)this.getGInstance()).getBodyView();
    }
    
    public final View getCallToActionView() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).getCallToActionView()");
        return (View)((NativeAdView)this.getGInstance()).getCallToActionView();
    }

    /**
     * Returns the field as is, so it reflects the last setGInstance or wrapInst call.
     */
    @Override
    public Object getGInstance() {
        return (Object)gInstance;
    }
    
    public final View getHeadlineView() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).getHeadlineView()");
        return (View)((NativeAdView)this.getGInstance()).getHeadlineView();
    }
    
    public final View getIconView() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).getIconView()");
        return (View)((NativeAdView)this.getGInstance()).getIconView();
    }
    
    public final View getImageView() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).getImageView()");
        return (View)((NativeAdView)this.getGInstance()).getImageView();
    }
    
    public final View getStoreView() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).getStoreView()");
        return (View)((NativeAdView)this.getGInstance()).getStoreView();
    }
    
    /**
     * Unwraps the argument to its inner object and casts it to AdChoicesContainer. A null view is
     * passed through as null, and an inner object of another type raises ClassCastException.
     */
    public final void setAdChoicesView( AdChoicesView view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setAdChoicesView(((com.google.android.gms.ads.nativead.AdChoicesView) ((param0) == null ? null : (param0.getGInstance()))))");
        ((NativeAdView)this.getGInstance()).setAdChoicesView((AdChoicesContainer) ( view == null ? null :  view.getGInstance()));
    }
    
    public final void setAdvertiserView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setAdvertiserView(param0)");
        ((NativeAdView)this.getGInstance()).setAdvertiserView( view);
    }
    
    public final void setBodyView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setBodyView(param0)");
        ((NativeAdView)this.getGInstance()).setBodyView( view);
    }
    
    public final void setCallToActionView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setCallToActionView(param0)");
        ((NativeAdView)this.getGInstance()).setCallToActionView( view);
    }
    
    /**
     * Throws RuntimeException("Not Supported") on every call, whatever the argument, so nothing is
     * forwarded.
     */
    public final void setClickConfirmingView( View view) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Order matters: the field is set first, then all existing children are removed, so the new
     * inner view becomes the frame's single child. An argument that is not a NativeAdView throws
     * ClassCastException at addView, after the field has already changed. Under Android's
     * ViewGroup rules, a null view or one that already has a parent also fails there.
     * setClickable(true) makes the frame consume touches that its children leave unhandled.
     */
    public void setGInstance(Object inst) {
        gInstance = inst;
            this.removeAllViews();
            this.addView((NativeAdView) this.gInstance);
            this.setClickable(true);
    }

    
    public final void setHeadlineView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setHeadlineView(param0)");
        ((NativeAdView)this.getGInstance()).setHeadlineView( view);
    }
    
    public final void setIconView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setIconView(param0)");
        ((NativeAdView)this.getGInstance()).setIconView( view);
    }
    
    public final void setImageView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setImageView(param0)");
        ((NativeAdView)this.getGInstance()).setImageView( view);
    }
    
    /**
     * Forwards the wrapper's inner MediaView, or null when view is null.
     */
    public final void setMediaView( MediaView view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setMediaView(((com.google.android.gms.ads.nativead.MediaView) ((param0) == null ? null : (param0.getGInstance()))))");
        ((NativeAdView)this.getGInstance()).setMediaView((com.google.android.gms.ads.nativead.MediaView) ( view == null ? null :  view.getGInstance()));
    }
    
    /**
     * The inner object of ad must be a NativeAd from the ad library, or the cast throws
     * ClassCastException; a null ad is forwarded as null.
     */
    public final void setNativeAd( UnifiedNativeAd ad) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setNativeAd(((com.google.android.gms.ads.\tnativead.NativeAd) ((param0) == null ? null : (param0.getGInstance()))))");
        ((NativeAdView)this.getGInstance()).setNativeAd((com.google.android.gms.ads.nativead.NativeAd) ( ad == null ? null :  ad.getGInstance()));
    }
    
    public final void setPriceView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setPriceView(param0)");
        ((NativeAdView)this.getGInstance()).setPriceView( view);
    }
    
    public final void setStarRatingView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setStarRatingView(param0)");
        ((NativeAdView)this.getGInstance()).setStarRatingView( view);
    }
    
    public final void setStoreView( View view) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.nativead.NativeAdView) this.getGInstance()).setStoreView(param0)");
        ((NativeAdView)this.getGInstance()).setStoreView( view);
    }

    
    /**
     * True only for an XGettable whose inner object is a NativeAdView. Any instance of this class
     * built by a constructor and not changed afterward passes, because each constructor installs
     * one.
     */
    public static boolean isInstance(Object obj) {
        if (!( obj instanceof XGettable)) {
            return false;
        }
        
        Object inner = ((XGettable)obj).getGInstance();
        if (!( inner instanceof NativeAdView)) {
            return false;
        }
        
        
        return true;
    }

    
    /**
     * Plain cast with no check: null returns null, and any other type raises ClassCastException.
     */
    public static UnifiedNativeAdView dynamicCast( Object inst) {
        return (UnifiedNativeAdView)inst;
    }

    /**
     * Creates the inner NativeAdView with the same Context, so the frame and its child share it.
     */
    public UnifiedNativeAdView(Context context) {
        super( context);
        this.setGInstance(new NativeAdView( context));
    }

    
    /**
     * Replaces only the field. Unlike setGInstance, it neither removes the current child nor adds
     * the boxed view, so the forwarding target and the displayed child can then differ. Returns
     * this so calls can be chained.
     */
    public UnifiedNativeAdView wrapInst(XBox box) {
        gInstance = box.getGInstance();
        return this;
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super( context,  attrs);
        this.setGInstance(new NativeAdView( context,  attrs));
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super( context,  attrs,  defStyleAttr);
        this.setGInstance(new NativeAdView( context,  attrs,  defStyleAttr));
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super( context,  attrs,  defStyleAttr, defStyleRes);
        this.setGInstance(new NativeAdView( context,  attrs,  defStyleAttr, defStyleRes));
    }
}
