/*
 * Wraps a Firebase network exception behind the extension exception type. One constructor adopts
 * an instance from a box, and the other builds its own Firebase subclass from a message.
 */
package org.xms.f;

import com.google.firebase.FirebaseNetworkException;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;

public class ExtensionNetworkException extends ExtensionException {
    private boolean wrapper = true;

    public ExtensionNetworkException(XBox box) {
        super(box);
    }

    public static ExtensionNetworkException dynamicCast(Object object) {
        return (ExtensionNetworkException) object;
    }

    public static boolean isInstance(Object object) {
        if (!(object instanceof XGettable)) {
            return false;
        }
        // The check looks at the wrapped instance, not the argument, so objects that are not
        // XGettable give false.
        return ((XGettable) object).getGInstance() instanceof FirebaseNetworkException;
    }

    public ExtensionNetworkException(String message) {
        super((XBox)null);
        // The parent got a null box, so the inner GImpl built from the message becomes the wrapped
        // instance here.
        this.setGInstance(this.new GImpl(message));
        this.wrapper = false;
    }

    private class GImpl extends FirebaseNetworkException {
        public GImpl(String message) {
            super(message);
        }
    }
}
