/*
 * Exposes the native ad asset names as static getters and wraps a NativeAssetNames instance. Each
 * getter logs the routed constant name under the tag XMSRouter and returns a fixed string. The
 * eleven strings run from "3001" to "3011", and no two getters share a value. An instance either
 * builds its own inner object or takes one from an XBox.
 */
package org.xms.g.ads.formats;

import nativeformats.NativeAssetNames;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public class UnifiedNativeAdAssetNames extends XObject {

    
    public static String getASSET_ADCHOICES_CONTAINER_VIEW() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_ADCHOICES_CONTAINER_VIEW");
        return "3011";
    }
    
    public static String getASSET_ADVERTISER() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_ADVERTISER");
        return "3005";
    }
    
    public static String getASSET_BODY() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_BODY");
        return "3004";
    }
    
    public static String getASSET_CALL_TO_ACTION() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_CALL_TO_ACTION");
        return "3002";
    }
    
    public static String getASSET_HEADLINE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_HEADLINE");
        return "3001";
    }
    
    public static String getASSET_ICON() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_ICON");
        return "3003";
    }
    
    public static String getASSET_IMAGE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_IMAGE");
        return "3008";
    }
    
    public static String getASSET_MEDIA_VIDEO() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_MEDIA_VIDEO");
        return "3010";
    }
    
    public static String getASSET_PRICE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_PRICE");
        return "3007";
    }
    
    public static String getASSET_STAR_RATING() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_STAR_RATING");
        return "3009";
    }
    
    public static String getASSET_STORE() {
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames.ASSET_STORE");
        return "3006";
    }
    
    /**
     * True only when inst is an XGettable whose inner instance is a NativeAssetNames; null fails
     * the first test and returns false.
     */
    public static boolean isInstance(Object inst) {
        if (!(inst instanceof XGettable)) {
            return false;
        }
        
        Object inner = ((XGettable)inst).getGInstance();
        if (!(inner instanceof NativeAssetNames)) {
            return false;
        }
        
        
        return true;
    }
    
    /**
     * Stays true for instances made from an XBox; only the no-argument constructor clears it,
     * after installing its own inner object.
     */
    private boolean wrapper = true;

    
    /**
     * Plain cast: null comes back as null, and any object that is not this type raises
     * ClassCastException.
     */
    public static UnifiedNativeAdAssetNames dynamicCast( Object inst) {
        return (UnifiedNativeAdAssetNames)inst;
    }


    /**
     * Passes a null box to the parent, then installs a fresh GImpl as the inner instance.
     */
    public UnifiedNativeAdAssetNames() {
        super(null);
        setGInstance(new GImpl());
        wrapper = false;

    }

    
    public UnifiedNativeAdAssetNames(XBox box) {
        super(box);
    }

    

    /**
     * Non-static inner subclass, so each instance holds a reference to the wrapper that created
     * it.
     */
    private class GImpl extends NativeAssetNames {
        public GImpl() {}
    }
}
