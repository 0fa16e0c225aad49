/*
 * Mirrors RewardedAdLoadCallback onto GRewardedAdLoadCallback: the XBox constructor wraps an
 * existing G callback, while the no-argument constructor installs a GImpl.
 */
package org.xms.g.ads.rewarded;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;
import org.xms.g.utils.XObject;

import rewarded.GRewardedAdLoadCallback;

public class RewardedAdLoadCallback extends XObject {

    public static RewardedAdLoadCallback dynamicCast(Object obj) {
        return (RewardedAdLoadCallback) (obj);
    }

    public static boolean isInstance(Object obj) {
        if (!(obj instanceof XGettable))
            return false;
        else
            return ((XGettable) obj).getGInstance() instanceof GRewardedAdLoadCallback;
    }

    private boolean wrapper = false;

    public RewardedAdLoadCallback(XBox obj) {
        super(obj);
        wrapper = true;
    }

    public RewardedAdLoadCallback() {
        super(null);

        this.setGInstance(new GImpl());
        this.wrapper = false;
    }

    /**
     * GImpl overrides nothing, so every callback keeps GRewardedAdLoadCallback's inherited
     * behaviour and none is forwarded to this class or its subclasses.
     */
    private static class GImpl extends GRewardedAdLoadCallback{

    }

}
