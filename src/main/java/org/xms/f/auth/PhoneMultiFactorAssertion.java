/*
 * Specializes MultiFactorAssertion for phone factors. Only the box constructor works, while its
 * static helpers and getFactorId throw a RuntimeException.
 */
package org.xms.f.auth;

import org.xms.g.utils.XBox;

public class PhoneMultiFactorAssertion extends MultiFactorAssertion {

    public PhoneMultiFactorAssertion(XBox box) {
        super(box);
    }

    public static PhoneMultiFactorAssertion dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public String getFactorId() {
        throw new RuntimeException("Not Supported");
    }
}
