/*
 * Ad format values built on XEnum, each instance carrying the boxed value given to its
 * constructor; values() gathers the four formats by calling the static getters for BANNER,
 * INTERSTITIAL, NATIVE and REWARDED, in that order.
 */
package org.xms.g.ads;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XEnum;

public final class AdFormat extends XEnum {
    public static AdFormat dynamicCast(Object o) {
        throw new RuntimeException("Not Supported");
    }
    
    public static boolean isInstance(Object o) {
        throw new RuntimeException("Not Supported");
    }
    
    /**
     * The only constructor; the XBox is passed unchanged to the XEnum constructor.
     */
    public AdFormat(XBox o) {
        super(o);
    }
    
    public static AdFormat getBANNER() {
        throw new RuntimeException("Not Supported");
    }
    
    public static AdFormat getINTERSTITIAL() {
        throw new RuntimeException("Not Supported");
    }
    
    public static AdFormat getNATIVE() {
        throw new RuntimeException("Not Supported");
    }
    
    public static AdFormat getREWARDED() {
        throw new RuntimeException("Not Supported");
    }
    
    public static AdFormat valueOf(String t) {
        throw new RuntimeException("Not Supported");
    }
    
    public static AdFormat[] values() {
        return new AdFormat[]{getBANNER(), getINTERSTITIAL(), getNATIVE(), getREWARDED()};
    }
}
