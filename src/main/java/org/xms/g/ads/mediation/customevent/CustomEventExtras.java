/*
 * Implements NetworkExtras and exposes setExtra and getExtra for values keyed by a String. Those
 * two, like the static isInstance and dynamicCast, throw a RuntimeException. Only the two
 * NetworkExtras accessors return a value, by passing this object to NetworkExtras.toG or
 * NetworkExtras.toZ.
 */
package org.xms.g.ads.mediation.customevent;

import lc.b0_2;

import org.xms.g.ads.mediation.NetworkExtras;
import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public final class CustomEventExtras extends XObject implements org.xms.g.ads.mediation.NetworkExtras {
    public CustomEventExtras() {
        super(null);
    }

    public CustomEventExtras(XBox xBox) {
        super(xBox);
    }

    public final void setExtra(String key, Object value) {
        throw new RuntimeException("Not Supported");
    }

    public final Object getExtra(String key) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static org.xms.g.ads.mediation.customevent.CustomEventExtras dynamicCast(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public b0_2 getGInstanceNetworkExtras() {
        // Uses the same NetworkExtras.toG call as AdMobExtras, so both extras classes produce the
        // b0_2 type.
        return NetworkExtras.toG(this);
    }

    @Override
    public Object getZInstanceNetworkExtras() {
        return NetworkExtras.toZ(this);
    }
}
