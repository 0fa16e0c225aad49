/*
 * Wraps an ad loader delegate and its builder, forwarding each call to the delegate held as the G
 * instance and logging, under the XMSRouter tag, a text of the call it stands for. Arguments that
 * are themselves wrappers are unwrapped with getGInstance(), with a null argument passing through
 * as null, and delegate results are boxed in new wrappers. A caller builds a Builder from a
 * Context and a string, chains the with/for methods, calls build(), then loads through the
 * returned AdLoader.
 */
package org.xms.g.ads;

import ads.AdListener2;
import ads.AdLoaderDelegate;
import ads.AdLoaderDelegate.AdLoaderBuilderDelegate;
import ads.AdRequestDelegate;
import doubleclick.AdRequest2;
import formats.NativeAdOptionsDelegate;

import android.content.Context;

import org.xms.g.ads.doubleclick.PublisherAdRequest;
import org.xms.g.ads.formats.NativeAdOptions;
import org.xms.g.ads.formats.NativeCustomTemplateAd;
import org.xms.g.ads.formats.OnPublisherAdViewLoadedListener;
import org.xms.g.ads.formats.PublisherAdViewOptions;
import org.xms.g.ads.formats.UnifiedNativeAd;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public class AdLoader extends XObject {
    
    public static AdLoader dynamicCast(Object o) {
        return (AdLoader)o;
    }
    
    /**
     * Only XGettable objects whose inner object is an AdLoaderDelegate count; anything else gives
     * false.
     */
    public static boolean isInstance(Object o) {
        boolean result = false;
        if (o instanceof XGettable) {
            o = ((XGettable)o).getGInstance();
            return o instanceof AdLoaderDelegate;
        }
        return result;
    }
    
    public AdLoader(XBox o) {
        super(o);
    }
    
    public String getMediationAdapterClassName() {
        throw new RuntimeException("Not Supported");
    }
    
    public boolean isLoading() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdLoader) this.getGInstance()).isLoading()");
        return ((AdLoaderDelegate) getGInstance()).isLoading();
    }
    
    /**
     * The request's inner object is cast to AdRequest2, so a PublisherAdRequest must hold one; a
     * null request sends null to the delegate.
     */
    public void loadAd(PublisherAdRequest param0) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdLoader) this.getGInstance()).loadAd(((com.google.android.gms.ads.doubleclick.PublisherAdRequest) ((param0) == null ? null : (param0.getGInstance()))))");
        ((AdLoaderDelegate) getGInstance()).loadAd((AdRequest2) (param0 == null ? null : (param0.getGInstance())));
    }
    
    /**
     * The count param1 goes to the delegate unchanged, with the request unwrapped as in loadAd.
     */
    public void loadAds(AdRequest param0, int param1) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdLoader) this.getGInstance()).loadAds(((com.google.android.gms.ads.AdRequest) ((param0) == null ? null : (param0.getGInstance()))), param1)");
        ((AdLoaderDelegate) getGInstance()).loadAds((AdRequestDelegate) (param0 == null ? null : (param0.getGInstance())), param1);
    }
    
    public void loadAd(AdRequest param0) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdLoader) this.getGInstance()).loadAd(((com.google.android.gms.ads.AdRequest) ((param0) == null ? null : (param0.getGInstance()))))");
        ((AdLoaderDelegate) getGInstance()).loadAd((AdRequestDelegate) (param0 == null ? null : (param0.getGInstance())));
    }
    
    /**
     * Each chained method returns a new Builder around whatever the delegate returns, never this
     * object, so chaining continues on the returned Builder; a null delegate result yields null.
     */
    public static class Builder extends XObject {
        public static Builder dynamicCast(Object o) {
            return (Builder)o;
        }
        
        public static boolean isInstance(Object o) {
            boolean result = false;
            if (o instanceof XGettable) {
                o = ((XGettable)o).getGInstance();
                return o instanceof AdLoaderBuilderDelegate;
            }
            return result;
        }
        
        public Builder(XBox o) {
            super(o);
        }
        
        public Builder(Context param0, String param1) {
            super(null);
            // The delegate receives the Context and string as given and is the state that all
            // later builder calls act on.
            setGInstance(new AdLoaderBuilderDelegate(param0, param1));
        }
        
        public AdLoader build() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdLoader.Builder) this.getGInstance()).build()");
            // A null delegate from build() becomes a null AdLoader rather than a wrapper around
            // null.
            AdLoaderDelegate temp = ((AdLoaderBuilderDelegate) getGInstance()).build();
            
            return temp == null ? null : new AdLoader(new XBox(temp));
        }
        
        public Builder forCustomTemplateAd(String param0, NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener param1, NativeCustomTemplateAd.OnCustomClickListener param2) {
            throw new RuntimeException("Not Supported");
        }
        
        public Builder forPublisherAdView(OnPublisherAdViewLoadedListener param0, AdSize... param1) {
            throw new RuntimeException("Not Supported");
        }
        
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener param0) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdLoader.Builder) this.getGInstance()).forUnifiedNativeAd(((param0) == null ? null : (param0.getGInstanceOnUnifiedNativeAdLoadedListener())))");
            // Passes the listener's dedicated inner object for the loaded callback, obtained by
            // getGInstanceOnUnifiedNativeAdLoadedListener, not its plain getGInstance().
            AdLoaderBuilderDelegate temp = ((AdLoaderBuilderDelegate) getGInstance()).forUnifiedNativeAd(param0 == null ? null : (param0.getGInstanceOnUnifiedNativeAdLoadedListener()));
            
            return temp == null ? null : new Builder(new XBox(temp));
        }
        
        public Builder withAdListener(AdListener param0) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdLoader.Builder) this.getGInstance()).withAdListener(((com.google.android.gms.ads.AdListener) ((param0) == null ? null : (param0.getGInstance()))))");
            // For an AdListener made with no arguments, the inner object is its GImpl, so the
            // loader's events reach that listener's own overrides.
            AdLoaderBuilderDelegate temp = ((AdLoaderBuilderDelegate) getGInstance()).withAdListener((((AdListener2) (param0 == null ? null : (param0.getGInstance())))));
            
            return temp == null ? null : new Builder(new XBox(temp));
        }
        
        public Builder withNativeAdOptions(NativeAdOptions param0) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdLoader.Builder) this.getGInstance()).withNativeAdOptions(((com.google.android.gms.ads.formats.NativeAdOptions) ((param0) == null ? null : (param0.getGInstance()))))");
            // The options wrapper must hold a NativeAdOptionsDelegate, since its inner object is
            // cast to that type.
            AdLoaderBuilderDelegate temp = ((AdLoaderBuilderDelegate) getGInstance()).withNativeAdOptions((((NativeAdOptionsDelegate) (param0 == null ? null : (param0.getGInstance())))));
            
            return temp == null ? null : new Builder(new XBox(temp));
        }
        
        public Builder withPublisherAdViewOptions(PublisherAdViewOptions param0) {
            throw new RuntimeException("Not Supported");
        }
    }
}
