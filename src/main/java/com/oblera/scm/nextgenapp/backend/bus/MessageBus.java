package com.oblera.scm.nextgenapp.backend.bus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Message bus used to deliver object messages from the data layer to the UI layer.
 * It assures that every post will run in the main thread.
 * It uses Otto.
 */
public class MessageBus extends Bus {

    private static final String TAG = "MessageBus";

    private static MessageBus instance;

    public MessageBus() {
        // Otto's thread check is turned off because post() moves delivery to the main thread
        // itself. register and unregister are not moved and run on the caller's thread.
        super(ThreadEnforcer.ANY);
    }

    private final Handler mainThread = new Handler(Looper.getMainLooper());

    @Override
    public void register(Object object) {
        super.register(object);
    }

    @Override
    public void unregister(Object object) {
        super.unregister(object);
    }

    @Override
    public void post(final Object event) {
        // Null events are dropped silently rather than passed to Otto.
        if(event == null)
            return;

        // On the main thread delivery is synchronous. From any other thread the event is queued
        // and delivered later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    MessageBus.super.post(event);
                }
            });
        }
    }

}
