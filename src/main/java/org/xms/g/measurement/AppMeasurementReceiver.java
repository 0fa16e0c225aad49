/*
 * Wraps an underlying instance unpacked from an XBox in a broadcast receiver type. Only the
 * instance getter and setter work; every receive, async, service and cast operation throws a
 * RuntimeException.
 */
package org.xms.g.measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.xms.g.utils.XBox;
import org.xms.g.utils.XGettable;

import p3.BaseBroadcastReceiver;

public final class AppMeasurementReceiver extends BaseBroadcastReceiver implements XGettable {

    public Object gInstance = null;

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    public void setGInstance(Object gInstance) {
        this.gInstance = gInstance;
    }

    public AppMeasurementReceiver(XBox xBox) {
        super();

        // A null box is accepted: construction returns early, gInstance stays null, and
        // getGInstance then returns null.
        if (xBox == null) {
            return;
        }

        setGInstance(xBox.getGInstance());
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Throws on any broadcast, so if this receiver is registered, each delivered intent ends
        // in a RuntimeException.
        throw new RuntimeException("Not Supported");
    }

    public final BroadcastReceiver.PendingResult doGoAsync() {
        throw new RuntimeException("Not Supported");
    }

    public final void doStartService(Context context, Intent intent) {
        throw new RuntimeException("Not Supported");
    }

    public static AppMeasurementReceiver dynamicCast(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object obj) {
        throw new RuntimeException("Not Supported");
    }

    /**
     * Leaves gInstance null until setGInstance is called.
     */
    public AppMeasurementReceiver() {
    }
}
