/*
 * A FrameLayout that, in each constructor, creates a bc.b_2 view from the same context, attributes
 * and style argument and makes it its single child through setGInstance. Calls such as loadAd,
 * pause, resume and destroy are logged under the XMSRouter tag and forwarded to that inner view.
 * Wrapper arguments are unwrapped to their G instances, and returned objects are rewrapped as
 * AdListener, AdSize or AppEventListener.XImpl. Several getters and setters, including those for
 * video options and custom-rendered ads, throw a RuntimeException.
 */
package org.xms.g.ads.doubleclick;

import android.widget.FrameLayout;

public final class PublisherAdView extends FrameLayout implements org.xms.g.utils.XGettable{

    public PublisherAdView(android.content.Context p){
        super(p);
        // Passing the new inner view to setGInstance is what adds it as a child; wrapInst does not
        // do this.
        setGInstance(new bc.b_2(p));
    }

    public PublisherAdView(android.content.Context param0, android.util.AttributeSet param1){
        super(param0, param1);
        setGInstance(new bc.b_2(param0, param1));
    }

    public PublisherAdView(android.content.Context param0, android.util.AttributeSet param1, int param2){
        super(param0, param1, param2);
        setGInstance(new bc.b_2(param0, param1, param2));
    }

    public static org.xms.g.ads.doubleclick.PublisherAdView dynamicCast(java.lang.Object param0){
        // Unchecked cast: an argument that is not a PublisherAdView throws ClassCastException.
        return ((org.xms.g.ads.doubleclick.PublisherAdView)param0);
    }

    public static boolean isInstance(java.lang.Object param0){
        if (!(param0 instanceof org.xms.g.utils.XGettable)) {
            return false;
        }
        // Tests the G instance, not this class, so any XGettable holding a bc.b_2 counts, while a
        // PublisherAdRequest does not.
        return (((org.xms.g.utils.XGettable)param0).getGInstance() instanceof bc.b_2);
    }

    public final void destroy(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).destroy()");
        ((bc.b_2) this.getGInstance()).a();
    }

    public final org.xms.g.ads.AdListener getAdListener(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).getAdListener()");
        ac.c_2 ret = ((bc.b_2) this.getGInstance()).getAdListener();
        // A null listener from the inner view is returned as null rather than as an empty wrapper;
        // getAdSize handles a null size the same way.
        return ret == null ? null : new org.xms.g.ads.AdListener(new org.xms.g.utils.XBox(ret));
    }

    public final org.xms.g.ads.AdSize getAdSize(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).getAdSize()");
        ac.g_2 ret = ((bc.b_2) this.getGInstance()).getAdSize();
        return ret == null ? null : new org.xms.g.ads.AdSize(new org.xms.g.utils.XBox(ret));
    }

    public final org.xms.g.ads.AdSize[] getAdSizes(){
        throw new RuntimeException("Not Supported");
    }

    public final java.lang.String getAdUnitId(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).getAdUnitId()");
        return ((bc.b_2) this.getGInstance()).getAdUnitId();
    }

    public final org.xms.g.ads.doubleclick.AppEventListener getAppEventListener(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).getAppEventListener()");
        bc.e_2 ret = ((bc.b_2) this.getGInstance()).getAppEventListener();
        // Each call builds a fresh XImpl around the inner view's bc.e_2, so two calls return two
        // distinct wrapper objects.
        return ret == null ? null : new org.xms.g.ads.doubleclick.AppEventListener.XImpl(new org.xms.g.utils.XBox(ret));
    }

    @Override
    public java.lang.Object getGInstance() {
        return gInstance;
    }

    public final org.xms.g.ads.doubleclick.OnCustomRenderedAdLoadedListener getOnCustomRenderedAdLoadedListener(){
        throw new RuntimeException("Not Supported");
    }

    public org.xms.g.ads.ResponseInfo getResponseInfo(){
        throw new RuntimeException("Not Supported");
    }

    public final org.xms.g.ads.VideoController getVideoController(){
        throw new RuntimeException("Not Supported");
    }

    public final org.xms.g.ads.VideoOptions getVideoOptions(){
        throw new RuntimeException("Not Supported");
    }

    public final boolean isLoading(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).isLoading()");
        return ((bc.b_2) this.getGInstance()).b();
    }

    public final void loadAd(org.xms.g.ads.doubleclick.PublisherAdRequest param0){
        // A null request is passed on as null. Otherwise its G instance is cast to bc.a_2, which a
        // request from PublisherAdRequest.Builder satisfies; any other wrapped type throws
        // ClassCastException.
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).loadAd(((com.google.android.gms.ads.doubleclick.PublisherAdRequest) ((param0) == null ? null : (param0.getGInstance()))))");
        ((bc.b_2) this.getGInstance()).f((bc.a_2) (param0 == null ? null : param0.getGInstance()));
    }

    public final void pause(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).pause()");
        ((bc.b_2) this.getGInstance()).d();
    }

    public final void recordManualImpression(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).recordManualImpression()");
        ((bc.b_2) this.getGInstance()).g();
    }

    public final void resume(){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).resume()");
        ((bc.b_2) this.getGInstance()).e();
    }

    public final void setAdListener(org.xms.g.ads.AdListener param0){
        // As in loadAd, a null listener reaches the inner view as null, and a listener whose G
        // instance is not an ac.c_2 throws ClassCastException.
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).setAdListener(((com.google.android.gms.ads.AdListener) ((param0) == null ? null : (param0.getGInstance()))))");
        ((bc.b_2) this.getGInstance()).setAdListener((ac.c_2) (param0 == null ? null : param0.getGInstance()));
    }

    public final void setAdSizes(org.xms.g.ads.AdSize... param0){
        // Utils.genericArrayCopy builds an ac.g_2 array from the given sizes by mapping each
        // AdSize to its G instance.
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).setAdSizes(((com.google.android.gms.ads.AdSize[]) org.norvevik.g.utils.Utils.genericArrayCopy(param0, com.google.android.gms.ads.AdSize.class, x -> (com.google.android.gms.ads.AdSize)x.getGInstance())))");
        ((bc.b_2) this.getGInstance()).setAdSizes(org.xms.g.utils.Utils.genericArrayCopy(param0, ac.g_2.class, x -> (ac.g_2)x.getGInstance()));
    }

    public final void setAdUnitId(java.lang.String param0){
        org.xms.g.utils.XmsLog.d("XMSRouter", "((com.google.android.gms.ads.\tadmanager.AdManagerAdView) this.getGInstance()).setAdUnitId(param0)");
        ((bc.b_2) this.getGInstance()).setAdUnitId(param0);
    }

    public final void setAppEventListener(org.xms.g.ads.doubleclick.AppEventListener param0){
        throw new java.lang.RuntimeException("Not Supported");
    }

    // The wrapped ad view becomes the only child of this layout.
    public void setGInstance(java.lang.Object gInstance) {
        this.gInstance = gInstance;
        // Clearing first keeps the new inner view the only child when this is called again, and
        // removes the previous inner view from the layout.
        removeAllViews();
        // The cast throws ClassCastException for a G instance that is not a bc.b_2, but gInstance
        // has already been reassigned by then.
        addView((bc.b_2) this.gInstance);
        setClickable(true);
    }

    public final void setManualImpressionsEnabled(boolean param0){
        throw new RuntimeException("Not Supported");
    }

    public final void setOnCustomRenderedAdLoadedListener(org.xms.g.ads.doubleclick.OnCustomRenderedAdLoadedListener param0){
        throw new RuntimeException("Not Supported");
    }

    public final void setVideoOptions(org.xms.g.ads.VideoOptions param0){
        throw new RuntimeException("Not Supported");
    }

    public PublisherAdView wrapInst(org.xms.g.utils.XBox gInstance) {
        // Replaces the reference without touching the child views, so afterwards the view on
        // screen and the object that calls are forwarded to can differ.
        this.gInstance = gInstance.getGInstance();
        return this;
    }

    /**
     * Public and reassignable; every forwarding method casts this object to bc.b_2.
     */
    public java.lang.Object gInstance;

}
