/*
 * Wraps an ad request delegate and its builder, and supplies the request constants as static
 * getters with fixed values. Instance getters and builder methods forward to the delegate kept as
 * the G instance; builder methods box the delegate's result in a new Builder, and build() boxes
 * the finished delegate in a new AdRequest. The AdLoader in this package later unwraps that
 * AdRequest with getGInstance() and hands the delegate to its own loader. Most forwarded calls are
 * logged under the XMSRouter tag.
 */
package org.xms.g.ads;

import ads.AdRequestDelegate;
import ads.AdRequestDelegate.AdRequestBuilderDelegate;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.List;

import org.xms.g.ads.mediation.NetworkExtras;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public final class AdRequest extends XObject {
    
    public static AdRequest dynamicCast(Object o) {
        return (AdRequest)o;
    }
    
    public static boolean isInstance(Object o) {
        boolean result = false;
        if (o instanceof XGettable) {
            o = ((XGettable)o).getGInstance();
            return o instanceof AdRequestDelegate;
        }
        return result;
    }
    
    public AdRequest(XBox o) {
        super(o);
    }
    
    public static String getDEVICE_ID_EMULATOR() {
        throw new RuntimeException("Not Supported");
    }
    
    public static int getERROR_CODE_APP_ID_MISSING() {
        throw new RuntimeException("Not Supported");
    }
    
    /**
     * Error codes run from 0 to 3: internal error 0, invalid request 1, network error 2, no fill
     * 3; each getter logs the constant's name and returns its number.
     */
    public static int getERROR_CODE_INTERNAL_ERROR() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.ERROR_CODE_INTERNAL_ERROR");
        return 0;
    }
    
    public static int getERROR_CODE_INVALID_REQUEST() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.ERROR_CODE_INVALID_REQUEST");
        return 1;
    }
    
    public static int getERROR_CODE_NETWORK_ERROR() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR");
        return 2;
    }
    
    public static int getERROR_CODE_NO_FILL() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL");
        return 3;
    }
    
    /**
     * Gender codes are 0 unknown, 1 male, 2 female, so GENDER_FEMALE shares the number 2 with
     * ERROR_CODE_NETWORK_ERROR and only the context tells them apart.
     */
    public static int getGENDER_FEMALE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.GENDER_FEMALE");
        return 2;
    }
    
    public static int getGENDER_MALE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.GENDER_MALE");
        return 1;
    }
    
    public static int getGENDER_UNKNOWN() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.GENDER_UNKNOWN");
        return 0;
    }
    
    /**
     * Content ratings are returned as the short strings G, PG, T and MA rather than as numbers.
     */
    public static String getMAX_AD_CONTENT_RATING_G() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.MAX_AD_CONTENT_RATING_G");
        return "G";
    }
    
    public static String getMAX_AD_CONTENT_RATING_MA() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.MAX_AD_CONTENT_RATING_MA");
        return "MA";
    }
    
    public static String getMAX_AD_CONTENT_RATING_PG() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.MAX_AD_CONTENT_RATING_PG");
        return "PG";
    }
    
    public static String getMAX_AD_CONTENT_RATING_T() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.MAX_AD_CONTENT_RATING_T");
        return "T";
    }
    
    public static int getMAX_CONTENT_URL_LENGTH() {
        throw new RuntimeException("Not Supported");
    }
    
    /**
     * The under-age tag is tri-state: 0 false, 1 true, and -1 when unspecified, so a tag that was
     * never set reads as -1, not 0.
     */
    public static int getTAG_FOR_UNDER_AGE_OF_CONSENT_FALSE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE");
        return 0;
    }
    
    public static int getTAG_FOR_UNDER_AGE_OF_CONSENT_TRUE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE");
        return 1;
    }
    
    public static int getTAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.AdRequest.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED");
        return -1;
    }
    
    /**
     * Reads the URL from the delegate made by the Builder; a request built without setContentUrl
     * returns whatever the delegate holds.
     */
    public final String getContentUrl() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdRequest) this.getGInstance()).getContentUrl()");
        return ((AdRequestDelegate) getGInstance()).getContentUrl();
    }
    
    public final <XT extends org.xms.g.ads.mediation.customevent.CustomEvent> Bundle getCustomEventExtrasBundle(Class<XT> param0) {
        throw new RuntimeException("Not Supported");
    }
    
    /**
     * The set comes straight from the delegate; this wrapper makes no copy of it.
     */
    public final java.util.Set<String> getKeywords() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdRequest) this.getGInstance()).getKeywords()");
        return ((AdRequestDelegate) getGInstance()).getKeywords();
    }
    
    public java.util.List<String> getNeighboringContentUrls() {
        throw new RuntimeException("Not Supported");
    }
    
    public <XT extends org.xms.g.ads.mediation.NetworkExtras> XT getNetworkExtras(Class<XT> param0) {
        throw new RuntimeException("Not Supported");
    }
    
    public final <XT extends org.xms.g.ads.mediation.MediationExtrasReceiver> Bundle getNetworkExtrasBundle(Class<XT> param0) {
        throw new RuntimeException("Not Supported");
    }
    
    public final boolean isTestDevice(Context param0) {
        throw new RuntimeException("Not Supported");
    }
    
    /**
     * Starts from the no-argument constructor, which makes a fresh AdRequestBuilderDelegate; the
     * XBox constructor wraps each delegate that a chained call returns.
     */
    public static final class Builder extends XObject {
        public static Builder dynamicCast(Object o) {
            return (Builder)o;
        }
        
        public static boolean isInstance(Object o) {
            boolean result = false;
            if (o instanceof XGettable) {
                o = ((XGettable)o).getGInstance();
                return o instanceof AdRequestBuilderDelegate;
            }
            return result;
        }
        
        public Builder(XBox o) {
            super(o);
        }
        
        public final Builder addCustomEventExtrasBundle(Class<? extends org.xms.g.ads.mediation.customevent.CustomEvent> param0, Bundle param1) {
            throw new RuntimeException("Not Supported");
        }
        
        public final Builder addKeyword(String param0) {
            // Unlike the other forwarded builder calls, this one writes no log entry; a null
            // delegate result yields a null Builder, and a chained call on it would throw
            // NullPointerException.
            AdRequestBuilderDelegate temp = ((AdRequestBuilderDelegate) getGInstance()).addKeyword(param0);
            
            return temp == null ? null : new Builder(new XBox(temp));
        }
        
        public final Builder addNetworkExtras(NetworkExtras param0) {
            throw new RuntimeException("Not Supported");
        }
        
        public final Builder addNetworkExtrasBundle(Class<? extends org.xms.g.ads.mediation.MediationExtrasReceiver> param0, Bundle param1) {
            throw new RuntimeException("Not Supported");
        }
        
        public final Builder addTestDevice(String param0) {
            throw new RuntimeException("Not Supported");
        }
        
        public final AdRequest build() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdRequest.Builder) this.getGInstance()).build()");
            // Example: new Builder().addKeyword(k).build() wraps the delegate returned by
            // addKeyword, then build() boxes the delegate's AdRequestDelegate in an AdRequest that
            // AdLoader.loadAd can unwrap again.
            AdRequestDelegate temp = ((AdRequestBuilderDelegate) getGInstance()).build();
            
            return temp == null ? null : new AdRequest(new XBox(temp));
        }
        
        public final Builder setBirthday(Date param0) {
            throw new RuntimeException("Not Supported");
        }
        
        public final Builder setContentUrl(String param0) {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.AdRequest.Builder) this.getGInstance()).setContentUrl(param0)");
            // The URL string goes to the delegate unchanged, null included.
            AdRequestBuilderDelegate temp = ((AdRequestBuilderDelegate) getGInstance()).setContentUrl((param0));
            
            return temp == null ? null : new Builder(new XBox(temp));
        }
        
        public final Builder setIsDesignedForFamilies(boolean param0) {
            throw new RuntimeException("Not Supported");
        }
        
        public final Builder setLocation(Location param0) {
            throw new RuntimeException("Not Supported");
        }
        
        public Builder setNeighboringContentUrls(List<String> param0) {
            throw new RuntimeException("Not Supported");
        }
        
        public Builder() {
            super(null);
            // super(null) must come first in a constructor, so the fresh delegate is installed
            // right after it.
            setGInstance(new AdRequestBuilderDelegate());
        }
    }
}
