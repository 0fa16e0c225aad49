/*
 * Implements NetworkExtras on top of XObject. The two accessors at the end pass this object to the
 * static NetworkExtras.toG or NetworkExtras.toZ and return the result. isInstance, dynamicCast and
 * getExtras each throw a RuntimeException.
 */
package org.xms.g.ads.mediation.admob;

import android.os.Bundle;

import lc.b0_2;

import org.xms.g.ads.mediation.NetworkExtras;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public final class AdMobExtras extends XObject implements org.xms.g.ads.mediation.NetworkExtras {
    public AdMobExtras(Bundle bundle) {
        super(null);
    }

    public AdMobExtras(XBox xBox) {
        super(xBox);
    }

    public static boolean isInstance(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static org.xms.g.ads.mediation.admob.AdMobExtras dynamicCast(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public final Bundle getExtras() {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public b0_2 getGInstanceNetworkExtras() {
        // Delegates to the static NetworkExtras.toG with this object. The b0_2 result is the type
        // that CustomEventExtras also returns from the same call.
        return NetworkExtras.toG(this);
    }

    @Override
    public Object getZInstanceNetworkExtras() {
        return NetworkExtras.toZ(this);
    }
}
