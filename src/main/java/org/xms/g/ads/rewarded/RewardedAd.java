/*
 * Wraps a GRewardedAd held in an XBox and exposes it through this package's types. Each delegating
 * call logs through XmsLog, casts the held object to GRewardedAd and calls through to it.
 * Arguments are unwrapped to their G objects on the way in, and G results are rewrapped in new X
 * wrappers on the way out.
 */
package org.xms.g.ads.rewarded;

import android.os.Bundle;

import org.xms.g.ads.OnPaidEventListener;
import org.xms.g.ads.ResponseInfo;
import org.xms.g.ads.doubleclick.PublisherAdRequest;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

import rewarded.GRewardItem;
import rewarded.GRewardedAd;
import rewarded.GServerSideVerificationOptions;

public final class RewardedAd extends XObject {

    public RewardedAd(XBox obj) {
        super(obj);
    }

    public static RewardedAd dynamicCast(Object obj) {
        return (RewardedAd) (obj);
    }

    /**
     * The check looks only at the held object, so the result depends on what was boxed and not on
     * obj's own class.
     */
    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable))
            return false;
        else
            return ((XGettable) obj).getGInstance() instanceof GRewardedAd;
    }

    public ResponseInfo getResponseInfo() {
        throw new RuntimeException("Not Supported");
    }

    public void setOnPaidEventListener(OnPaidEventListener x){
        throw new RuntimeException("Not Supported");
    }

    public final Bundle getAdMetadata() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardedAd) this.getGInstance()).getAdMetadata()");
        return ((GRewardedAd)this.getGInstance()).getAdMetadata();
    }

    public final String getMediationAdapterClassName() {
        throw new RuntimeException("Not Supported");
    }

    /**
     * A null GRewardItem stays null. Otherwise each call builds a fresh RewardItem.XImpl, so two
     * calls return distinct wrapper objects around the G item.
     */
    public final RewardItem getRewardItem() {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardedAd) this.getGInstance()).getRewardItem()");
        GRewardItem zReturn = ((GRewardedAd)this.getGInstance()).getRewardItem();
        return zReturn == null ? null : new RewardItem.XImpl(new XBox(zReturn));
    }

    public final void loadAd(PublisherAdRequest zParam0, RewardedAdLoadCallback zParam1) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * The listener is converted through its getGInstanceOnAdMetadataChangedListener, and for XImpl
     * that goes through toGInstance. A null listener is passed on as null.
     */
    public final void setOnAdMetadataChangedListener(OnAdMetadataChangedListener zParam0) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardedAd) this.getGInstance()).setOnAdMetadataChangedListener(((param0) == null ? null : (param0.getGInstanceOnAdMetadataChangedListener())))");
        ((GRewardedAd)this.getGInstance()).setOnAdMetadataChangedListener((zParam0 == null ? null : (zParam0.getGInstanceOnAdMetadataChangedListener())));
    }

    /**
     * The options are unwrapped with getGInstance and cast to GServerSideVerificationOptions, so
     * options that box another type fail with ClassCastException before reaching the ad.
     */
    public final void setServerSideVerificationOptions(ServerSideVerificationOptions zParam0) {
        XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardedAd) this.getGInstance()).setServerSideVerificationOptions(((com.google.android.gms.ads.rewarded.ServerSideVerificationOptions) ((param0) == null ? null : (param0.getGInstance()))))");
        ((GRewardedAd)this.getGInstance()).setServerSideVerificationOptions((GServerSideVerificationOptions) (zParam0 == null ? null : (zParam0.getGInstance())));
    }

}
