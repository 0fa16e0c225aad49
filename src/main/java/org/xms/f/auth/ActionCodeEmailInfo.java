/*
 * Extends ActionCodeInfo with an abstract previous-email accessor. Each method body here,
 * including those in XImpl, throws a RuntimeException, so instances can be built but yield no
 * values.
 */
package org.xms.f.auth;

import org.xms.g.utils.XBox;

public abstract class ActionCodeEmailInfo extends ActionCodeInfo {

    public ActionCodeEmailInfo(XBox box) {
        super(box);
    }

    public static ActionCodeEmailInfo dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public ActionCodeEmailInfo() {
        super((XBox) null);
    }

    @Override
    public String getEmail() {
        throw new RuntimeException("Not Supported");
    }

    public abstract String getPreviousEmail();

    /**
     * Concrete subclass that only passes its box to the parent, and its getPreviousEmail throws
     * too.
     */
    public static class XImpl extends ActionCodeEmailInfo {
        public XImpl(XBox box) {
            super(box);
        }

        @Override
        public String getPreviousEmail() {
            throw new RuntimeException("Not Supported");
        }
    }
}
