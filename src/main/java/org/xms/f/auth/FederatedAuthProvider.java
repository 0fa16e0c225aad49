/*
 * Abstract XObject wrapper for a federated auth provider. It declares no behaviour of its own, and
 * its cast and type-check helpers throw a RuntimeException.
 */
package org.xms.f.auth;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

public abstract class FederatedAuthProvider extends XObject {

    public FederatedAuthProvider(XBox box) {
        super(box);
    }

    public static FederatedAuthProvider dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public FederatedAuthProvider() {
        super((XBox) null);
    }

    /**
     * Concrete subclass that lets a box be wrapped although the parent is abstract.
     */
    public static class XImpl extends FederatedAuthProvider {
        public XImpl(XBox box) {
            super(box);
        }
    }
}
