/*
 * Presents an i_2 view as a FrameLayout. Each constructor builds an i_2 from the same arguments
 * and installs it through setGInstance as the layout's only child, so the inner view is what
 * appears on screen. Public methods log a debug line, cast gInstance to i_2 and forward the call.
 * Wrapper arguments are unwrapped with getGInstance, with null staying null. Returned c_2 and g_2
 * values are wrapped again, or become null when absent.
 */
package org.xms.g.ads;

import ac.c_2;
import ac.f_2;
import ac.g_2;
import ac.i_2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XmsLog;

public final class AdView extends FrameLayout implements XGettable {
    /**
     * Every forwarding method casts this field to i_2, so it must hold an i_2 or calls throw
     * ClassCastException.
     */
    public Object gInstance;

    public AdView(Context context) {
        super(context);
        // The Java rule that super runs first means the FrameLayout exists before setGInstance
        // adds the inner view to it.
        this.setGInstance(new i_2(context));
    }

    public static AdView dynamicCast(Object obj) {
        return (AdView)obj;
    }

    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable)) {
            return false;
        } else {
            return ((XGettable)obj).getGInstance() instanceof i_2;
        }
    }

    public void destroy() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).destroy()");
        ((i_2)this.getGInstance()).a();
    }

    public AdListener getAdListener() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).getAdListener()");
        c_2 listener = ((i_2)this.getGInstance()).getAdListener();
        // A null listener from the inner view stays null instead of becoming a wrapper around
        // null.
        return listener == null ? null : new AdListener(new XBox(listener));
    }

    public AdSize getAdSize() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).getAdSize()");
        g_2 size = ((i_2)this.getGInstance()).getAdSize();
        return size == null ? null : new AdSize(new XBox(size));
    }

    public String getAdUnitId() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).getAdUnitId()");
        return ((i_2)this.getGInstance()).getAdUnitId();
    }

    @Override
    public Object getGInstance() {
        return this.gInstance;
    }

    public ResponseInfo getResponseInfo() {
        throw new RuntimeException("Not Supported");
    }

    public boolean isLoading() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).isLoading()");
        return ((i_2)this.getGInstance()).b();
    }

    public void loadAd(AdRequest request) {
        // A null request is forwarded as null. Otherwise its inner object is cast to f_2, so a
        // request wrapping anything else throws ClassCastException.
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).loadAd(((com.google.android.gms.ads.AdRequest) ((param0) == null ? null : (param0.getGInstance()))))");
        ((i_2)this.getGInstance()).c((f_2)(request == null ? null : request.getGInstance()));
    }

    public void pause() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).pause()");
        ((i_2)this.getGInstance()).d();
    }

    public void resume() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).resume()");
        ((i_2)this.getGInstance()).e();
    }

    public void setAdListener(AdListener listener) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).setAdListener(((com.google.android.gms.ads.AdListener) ((param0) == null ? null : (param0.getGInstance()))))");
        ((i_2)this.getGInstance()).setAdListener((c_2)(listener == null ? null : listener.getGInstance()));
    }

    public void setAdSize(AdSize size) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).setAdSize(((com.google.android.gms.ads.AdSize) ((param0) == null ? null : (param0.getGInstance()))))");
        ((i_2)this.getGInstance()).setAdSize((g_2)(size == null ? null : size.getGInstance()));
    }

    public void setAdUnitId(String adUnitId) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdView) this.getGInstance()).setAdUnitId(param0)");
        ((i_2)this.getGInstance()).setAdUnitId(adUnitId);
    }

    public void setGInstance(Object instance) {
        this.gInstance = instance;
        // The wrapped ad view becomes the only child of this layout
        this.removeAllViews();
        // The cast requires the new instance to be an i_2; any other object throws here after
        // gInstance has already been replaced and the old child removed.
        this.addView((i_2)this.gInstance);
        this.setClickable(true);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Unlike setGInstance, this swaps gInstance without touching child views, so the view on
     * screen stays the previous child while calls go to the new object.
     */
    public AdView wrapInst(XBox box) {
        Object instance = box.getGInstance();
        this.gInstance = instance;
        return this;
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setGInstance(new i_2(context, attrs));
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setGInstance(new i_2(context, attrs, defStyleAttr));
    }
}
