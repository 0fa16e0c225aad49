/*
 * Wraps a push message held in an XBox and reads its data payload by casting the boxed object to
 * the Firebase RemoteMessage.
 */
package org.xms.f.messaging;

import java.util.Map;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;

/**
 * Wraps Firebase's push message.
 */
public class RemoteMessage extends XObject {

    public RemoteMessage(XBox box) {
        super(box);
    }

    public Map<String, String> getData() {
        return ((com.google.firebase.messaging.RemoteMessage) getGInstance()).getData();
    }
}
