/*
 * Declares the adapter-status contract and its XImpl wrapper. XImpl's two instance getters pass
 * the wrapper to AdapterStatusConverter to get the G-side and Z-side objects. The descriptive
 * getters on XImpl and every State accessor throw RuntimeException.
 */
package org.xms.g.ads.initialization;

import gadsinit.GAdapterStatus;

import initdefaults.AdapterStatusConverter;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XEnum;
import org.xms.g.utils.XInterface;
import org.xms.g.utils.XObject;

public interface AdapterStatus extends XInterface {
    String getDescription();

    State getInitializationState();

    int getLatency();

    Object getZInstanceAdapterStatus();

    GAdapterStatus getGInstanceAdapterStatus();

    /**
     * State extends XEnum, but dynamicCast, isInstance and valueOf all throw instead of resolving
     * a constant.
     */
    public final class State extends XEnum {
        public State(XBox box) {
            super(box);
        }

        public static State dynamicCast(Object o) {
            throw new RuntimeException("Not Supported");
        }

        public static boolean isInstance(Object o) {
            throw new RuntimeException("Not Supported");
        }

        public static State[] values() {
            // Builds the array by calling getNOT_READY first, which throws, so values() fails
            // before getREADY is reached.
            return new State[]{getNOT_READY(), getREADY()};
        }

        public static State valueOf(String s) {
            throw new RuntimeException("Not Supported");
        }

        public static State getNOT_READY() {
            throw new RuntimeException("Not Supported");
        }

        public static State getREADY() {
            throw new RuntimeException("Not Supported");
        }
    }

    public static class XImpl extends XObject implements AdapterStatus {
        public XImpl(XBox box) {
            super(box);
        }

        public GAdapterStatus getGInstanceAdapterStatus() {
            // AdapterStatusConverter does the conversion on this wrapper; no stored field is read
            // here.
            return AdapterStatusConverter.toGInstance(this);
        }

        public Object getZInstanceAdapterStatus() {
            return AdapterStatusConverter.toZInstance(this);
        }

        public String getDescription() {
            throw new RuntimeException("Not Supported");
        }

        public State getInitializationState() {
            throw new RuntimeException("Not Supported");
        }

        public int getLatency() {
            throw new RuntimeException("Not Supported");
        }
    }
}
