/*
 * Presents the rewarded-ads reward item through a wrapper interface. XImpl forwards amount and
 * type to the boxed rewarded.GRewardItem after logging; toGInstance unwraps a wrapper or adapts
 * any other implementation, isInstance checks by the wrapped type, and getDefaultReward wraps the
 * library's DEFAULT_REWARD.
 */
package org.xms.g.ads.rewarded;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

import rewarded.GRewardItem;

public interface RewardItem extends XInterface {

    public static GRewardItem toGInstance(final RewardItem var) {
        // A non-wrapper gets an anonymous adapter that reads var on every call.
        return var instanceof XGettable ? (GRewardItem) ((XGettable)var).getGInstance() : new GRewardItem() {

            public int getAmount() {
                return var.getAmount();
            }

            public java.lang.String getType() {
                return var.getType();
            }

        };
    }
    public static Object toZInstance(RewardItem param){
        return param.getGInstanceRewardItem();
    }

    /**
     * Plain cast: an object of another type throws ClassCastException, null passes through.
     */
    public static RewardItem dynamicCast(Object obj) {
        return (RewardItem) (obj);
    }

    public static boolean isInstance(Object obj) {
        // Null and objects outside XInterface fail here before any unwrapping.
        if (!(obj instanceof XInterface))
            return false;
        if (obj instanceof XGettable)
            return ((XGettable) obj).getGInstance() instanceof GRewardItem;
        else
            return obj instanceof RewardItem;
    }

    public static RewardItem getDefaultReward(){
        XmsLog.d("XMSRouter", "com.google.android.gms.ads.rewarded.RewardItem.DEFAULT_REWARD");
        GRewardItem zReturn = GRewardItem.DEFAULT_REWARD;
        // A null DEFAULT_REWARD yields null rather than a wrapper around null; otherwise each call
        // makes a new XImpl.
        return zReturn == null ? null : new XImpl(new XBox(zReturn));
    }

    int getAmount();
    String getType();

    Object getZInstanceRewardItem();
    GRewardItem getGInstanceRewardItem();

    class XImpl extends XObject implements RewardItem{
        public XImpl(XBox param){
            super(param);
        }

        @Override
        public GRewardItem getGInstanceRewardItem(){
            // XImpl is XGettable, so this returns its boxed object, not an adapter.
            return RewardItem.toGInstance(this);
        }

        @Override
        public Object getZInstanceRewardItem(){
            return RewardItem.toZInstance(this);
        }

        @Override
        public int getAmount() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardItem) this.getGInstance()).getAmount()");
            return ((GRewardItem)this.getGInstance()).getAmount();
        }

        @Override
        public String getType() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.rewarded.RewardItem) this.getGInstance()).getType()");
            return ((GRewardItem)this.getGInstance()).getType();
        }
    }
}
