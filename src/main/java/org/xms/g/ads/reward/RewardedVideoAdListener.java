/*
 * Declares the listener type for rewarded video ad events, along with static helpers that convert
 * a listener to its G form and test or cast arbitrary objects. Conversion prefers the wrapped G
 * object of an XGettable instance. XImpl routes both of its getters through these helpers, so its
 * Z form is whatever its G form is.
 */
package org.xms.g.ads.reward;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

import gmsreward.GRewardedVideoAdListener;

/**
 * An interface for listening to rewarded video ad events.
 */
public interface RewardedVideoAdListener extends XInterface{
    /**
     * An XGettable yields its wrapped object cast to GRewardedVideoAdListener, which throws
     * ClassCastException if that object is another type. Any other listener gets a new, empty
     * anonymous G listener with no link back to xInstance.
     */
    static gmsreward.GRewardedVideoAdListener toGInstanceRewardedVideoAdListener(org.xms.g.ads.reward.RewardedVideoAdListener xInstance) {
        if (xInstance instanceof org.xms.g.utils.XGettable) {
            Object tmp = ((org.xms.g.utils.XGettable) xInstance).getGInstance();
            return (GRewardedVideoAdListener) tmp;
        } else return new gmsreward.GRewardedVideoAdListener(){
        };
    }

    /**
     * Returns exactly what the G getter returns, so for XImpl the Z and G forms are the same
     * object.
     */
    static Object toZInstanceRewardedVideoAdListener(org.xms.g.ads.reward.RewardedVideoAdListener xInstance) {
        return xInstance.getGInstanceRewardedVideoAdListener();
    }

    public GRewardedVideoAdListener getGInstanceRewardedVideoAdListener();

    public Object getZInstanceRewardedVideoAdListener();

    /**
     * A plain cast: null passes through as null, and any non-listener throws ClassCastException.
     */
    public static org.xms.g.ads.reward.RewardedVideoAdListener castRewardedVideoAdListener(Object o) {
        return (org.xms.g.ads.reward.RewardedVideoAdListener) o;
    }

    /**
     * Null and non-XInterface objects give false. An XGettable is judged by the type of its
     * wrapped G object, and anything else by a plain instanceof check.
     */
    public static boolean isRewardedVideoAdListener(Object o) {
        if (o instanceof org.xms.g.utils.XInterface) {
            if (o instanceof org.xms.g.utils.XGettable) {
                return ((org.xms.g.utils.XGettable) o).getGInstance() instanceof gmsreward.GRewardedVideoAdListener;
            } else
                return o instanceof org.xms.g.ads.reward.RewardedVideoAdListener;
        } else {
            return false;
        }
    }

    public static class XImpl extends XObject implements org.xms.g.ads.reward.RewardedVideoAdListener {
        public XImpl(XBox xBox) {
            super(xBox);
        }

        @Override
        public GRewardedVideoAdListener getGInstanceRewardedVideoAdListener() {
            return RewardedVideoAdListener.toGInstanceRewardedVideoAdListener(this);
        }

        @Override
        public Object getZInstanceRewardedVideoAdListener() {
            return RewardedVideoAdListener.toZInstanceRewardedVideoAdListener(this);
        }
    }
}
