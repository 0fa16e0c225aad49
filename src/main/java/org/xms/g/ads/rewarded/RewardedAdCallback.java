/*
 * Lets app code receive reward callbacks by subclassing and implementing onUserEarnedReward. The
 * no-argument constructor installs a GImpl as the held G listener, which turns each GRewardItem
 * into a RewardItem.XImpl and calls the subclass. XImpl instead wraps an existing
 * GOnUserEarnedRewardListener and sends calls down to it, unwrapping the RewardItem first.
 */
package org.xms.g.ads.rewarded;

import ads.GOnUserEarnedRewardListener;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

import rewarded.GRewardItem;

public abstract class RewardedAdCallback extends XObject {

    public static RewardedAdCallback dynamicCast(Object obj) {
        return (RewardedAdCallback) (obj);
    }

    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable))
            return false;
        else
            return ((XGettable) obj).getGInstance() instanceof GOnUserEarnedRewardListener;
    }

    private boolean wrapper = false;

    public RewardedAdCallback(XBox obj) {
        super(obj);
        wrapper = true;
    }

    /**
     * Java requires super(null) to come first, so the G listener is attached right after it. GImpl
     * is an inner class that captures this instance, so its callbacks reach the subclass override.
     */
    public RewardedAdCallback() {
        super(null);

        this.setGInstance(new GImpl());
        this.wrapper = false;
    }

    public abstract void onUserEarnedReward(RewardItem x);

    private class GImpl implements GOnUserEarnedRewardListener{

        @Override
        public void onUserEarnedReward(GRewardItem x) {
            // A null GRewardItem is passed to the subclass as null rather than wrapped.
            RewardedAdCallback.this.onUserEarnedReward(x == null ? null : new RewardItem.XImpl(new XBox(x)));
        }
    }

    public static class XImpl extends RewardedAdCallback{

        public XImpl(XBox obj){
            super(obj);
        }

        @Override
        public void onUserEarnedReward(RewardItem x){
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.OnUserEarnedRewardListener) this.getGInstance()).onUserEarnedReward(((param0) == null ? null : (param0.getGInstanceRewardItem())))");
            ((GOnUserEarnedRewardListener)this.getGInstance()).onUserEarnedReward((x == null ? null : x.getGInstanceRewardItem()));
        }
    }

}
