/*
 * Wraps an action-code result as an XObject. Both constructors reach XObject, the no-argument one
 * with a null box, and each other method throws a RuntimeException.
 */
package org.xms.f.auth;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public class ActionCodeInfo extends XObject {

    public ActionCodeInfo(XBox box) {
        super(box);
    }

    public static ActionCodeInfo dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public ActionCodeInfo() {
        super((XBox)null);
    }

    public String getEmail() {
        throw new RuntimeException("Not Supported");
    }
}
