/*
 * Routes instance-id requests to FirebaseMessaging. getInstance(Context) boxes the messaging
 * singleton into a new wrapper, and getToken casts the wrapped object back to FirebaseMessaging to
 * fetch a token. Each step logs a trace through XmsLog.
 */
package org.xms.f.iid;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XObject;
import org.xms.g.utils.XmsLog;

public class ExtensionInstanceId extends XObject {

    public ExtensionInstanceId(XBox box) {
        super(box);
    }

    public static ExtensionInstanceId dynamicCast(Object object) {
        return (ExtensionInstanceId) object;
    }

    /**
     * Only the Context overload returns; this one throws.
     */
    public static ExtensionInstanceId getInstance() {
        throw new RuntimeException("Not Supported");
    }

    // Backed by FirebaseMessaging; the context is not used.
    public static ExtensionInstanceId getInstance(Context context) {
        XmsLog.d("XMSRouter", "((com.google.firebase.iid.FirebaseInstanceId) this.getGInstance()).getInstance()");

        // Each call creates a new wrapper and box around whatever FirebaseMessaging.getInstance
        // returns.
        return new ExtensionInstanceId(new XBox(FirebaseMessaging.getInstance()));
    }

    public Task<String> getToken() {
        XmsLog.d("XMSRouter", "((com.google.firebase.iid.FirebaseInstanceId) this.getGInstance()).getToken()");

        // The wrapped object must be a FirebaseMessaging, as getInstance(Context) provides. A
        // wrapper built from any other box makes this cast throw ClassCastException.
        return ((FirebaseMessaging) this.getGInstance()).getToken();
    }
}
