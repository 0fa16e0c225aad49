/*
 * Presents a rewarded-ad reward item, with its amount and type, through a wrapper interface. XImpl
 * keeps a gmsreward.GRewardItem in its XBox and forwards each getter to it after logging. The
 * static helpers convert between the two: toGInstanceRewardItem unwraps or adapts, isRewardItem
 * checks by the wrapped type, and castRewardItem is a plain cast.
 */
package org.xms.g.ads.reward;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

import gmsreward.GRewardItem;

/**
 * An interface for an item awarded to the user by a rewarded video ad.
 */
public interface RewardItem extends XInterface{
    /**
     * A wrapper (XGettable) gives up its boxed object; any other implementation gets an anonymous
     * adapter that calls back into xInstance on every read.
     */
    static gmsreward.GRewardItem toGInstanceRewardItem(org.xms.g.ads.reward.RewardItem xInstance) {
        if (xInstance instanceof org.xms.g.utils.XGettable) {
            Object tmp = ((org.xms.g.utils.XGettable) xInstance).getGInstance();
            // Throws ClassCastException if the wrapper holds another type; a null boxed object
            // passes through as null.
            return (gmsreward.GRewardItem) tmp;
        } else return new gmsreward.GRewardItem(){
            // Forwards calls back to the wrapped item.
            @Override
            public int getAmount() {
                return xInstance.getAmount();
            }

            @Override
            public String getType(){
                return xInstance.getType();
            }
        };
    }

    /**
     * Returns the same object as getGInstanceRewardItem.
     */
    static Object toZInstanceRewardItem(org.xms.g.ads.reward.RewardItem xInstance) {
        return xInstance.getGInstanceRewardItem();
    }

    /**
     * Returns the amount of the reward.
     */
    public int getAmount();

    public GRewardItem getGInstanceRewardItem();

    public Object getZInstanceRewardItem();

    /**
     * Returns the name of the reward type.
     */
    public String getType();

    public static org.xms.g.ads.reward.RewardItem castRewardItem(Object o) {
        return (org.xms.g.ads.reward.RewardItem) o;
    }

    /**
     * A wrapper counts only if its boxed object is a GRewardItem; another XInterface counts if it
     * implements this RewardItem; null and non-XInterface objects give false.
     */
    public static boolean isRewardItem(Object o) {
        if (o instanceof org.xms.g.utils.XInterface) {
            if (o instanceof org.xms.g.utils.XGettable) {
                return ((org.xms.g.utils.XGettable) o).getGInstance() instanceof gmsreward.GRewardItem;
            } else
                return o instanceof org.xms.g.ads.reward.RewardItem;
        } else {
            return false;
        }
    }

    /**
     * Each getter casts getGInstance(), so a box holding another type throws ClassCastException
     * and a null one throws NullPointerException.
     */
    public static class XImpl extends XObject implements org.xms.g.ads.reward.RewardItem {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public int getAmount() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.reward.RewardItem) this.getGInstance()).getAmount()");
            return ((gmsreward.GRewardItem) this.getGInstance()).getAmount();
        }

        @Override
        public GRewardItem getGInstanceRewardItem() {
            // XImpl is XGettable, so this takes the unwrapping branch and returns the boxed
            // object.
            return RewardItem.toGInstanceRewardItem(this);
        }

        @Override
        public Object getZInstanceRewardItem() {
            return RewardItem.toZInstanceRewardItem(this);
        }

        @Override
        public String getType() {
            XmsLog.d("XMSRouter", "((com.google.android.gms.ads.reward.RewardItem) this.getGInstance()).getType()");
            return ((gmsreward.GRewardItem) this.getGInstance()).getType();
        }
    }
}
