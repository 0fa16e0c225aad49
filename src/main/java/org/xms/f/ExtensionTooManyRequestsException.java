/*
 * Gives the extension exception type a FirebaseTooManyRequestsException underneath. The instance
 * comes either from a supplied box or from an inner subclass built out of a message string.
 */
package org.xms.f;

import com.google.firebase.FirebaseTooManyRequestsException;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;

public class ExtensionTooManyRequestsException extends ExtensionException {
    private boolean wrapper = true;

    public ExtensionTooManyRequestsException(XBox box) {
        super(box);
    }

    public static ExtensionTooManyRequestsException dynamicCast(Object object) {
        return (ExtensionTooManyRequestsException) object;
    }

    public static boolean isInstance(Object object) {
        if (!(object instanceof XGettable)) {
            return false;
        }
        // Returns true only when the argument is XGettable and its wrapped instance is a
        // FirebaseTooManyRequestsException.
        return ((XGettable) object).getGInstance() instanceof FirebaseTooManyRequestsException;
    }

    public ExtensionTooManyRequestsException(String message) {
        super((XBox)null);
        // An inner-class instance is needed because GImpl is non-static, and it replaces the empty
        // wrapped instance left by the null box.
        this.setGInstance(this.new GImpl(message));
        this.wrapper = false;
    }

    private class GImpl extends FirebaseTooManyRequestsException {
        public GImpl(String message) {
            super(message);
        }
    }
}
