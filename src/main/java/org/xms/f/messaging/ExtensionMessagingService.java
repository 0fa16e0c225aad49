/*
 * Subclasses FirebaseMessagingService so incoming Firebase messages reach an overload that takes
 * the wrapper RemoteMessage type. isInstance judges the wrapped object of an XGettable argument.
 */
package org.xms.f.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;

public class ExtensionMessagingService extends FirebaseMessagingService {
    public static ExtensionMessagingService dynamicCast(Object object) {
        return (ExtensionMessagingService) object;
    }

    public static boolean isInstance(Object object) {
        if (!(object instanceof XGettable)) {
            return false;
        }
        return ((XGettable) object).getGInstance() instanceof FirebaseMessagingService;
    }

    /**
     * Empty by default. Subclasses override this to receive each message after it has been
     * wrapped.
     */
    public void onMessageReceived(RemoteMessage message) {
    }

    // Wraps the Firebase message and hands it to the wrapper overload.
    @Override
    public void onMessageReceived(com.google.firebase.messaging.RemoteMessage message) {
        // Each incoming message gets a new box and wrapper before dispatch.
        this.onMessageReceived(new RemoteMessage(new XBox(message, null)));
    }
}
