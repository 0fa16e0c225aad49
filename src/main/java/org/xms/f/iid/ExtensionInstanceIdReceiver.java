/*
 * Receiver wrapper that holds a wrapped object through XGettable while extending
 * DaggerAppComponent. It stores the instance from a box, and its receive and helper methods throw
 * a RuntimeException.
 */
package org.xms.f.iid;

import android.content.Context;
import android.content.Intent;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;

import base.DaggerAppComponent;

public final class ExtensionInstanceIdReceiver extends DaggerAppComponent implements XGettable {
    /**
     * Public and settable, so the wrapped object can change after construction.
     */
    public Object gInstance;

    public ExtensionInstanceIdReceiver(XBox box) {
        // A null box leaves gInstance null rather than failing, so getGInstance may return null.
        if (box == null) {
            return;
        }
        this.setGInstance(box.getGInstance());
    }

    public static ExtensionInstanceIdReceiver dynamicCast(Object object) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object object) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        throw new RuntimeException("Not Supported");
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    public void setGInstance(Object gInstance) {
        this.gInstance = gInstance;
    }
}
