/*
 * Abstract XObject wrapper for a multi-factor assertion that requires a factor-id accessor. The
 * static helpers throw a RuntimeException.
 */
package org.xms.f.auth;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public abstract class MultiFactorAssertion extends XObject {

    public MultiFactorAssertion(XBox box) {
        super(box);
    }

    public static MultiFactorAssertion dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public MultiFactorAssertion() {
        super((XBox) null);
    }

    /**
     * Subclasses must supply this. Both XImpl and PhoneMultiFactorAssertion implement it by
     * throwing.
     */
    public abstract String getFactorId();

    /**
     * Concrete form used when a box needs wrapping, and its getFactorId throws.
     */
    public static class XImpl extends MultiFactorAssertion {
        public XImpl(XBox box) {
            super(box);
        }

        @Override
        public String getFactorId() {
            throw new RuntimeException("Not Supported");
        }
    }
}
