/*
 * Wraps one Android MotionEvent, set once in the constructor, so it can be handed on as one
 * object.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import android.view.MotionEvent;

public class ViewMotionEventMessage {
    private MotionEvent mMotionEvent;

    public ViewMotionEventMessage(MotionEvent motionEvent) {
        mMotionEvent = motionEvent;
    }

    public MotionEvent getMotionEvent() {
        return mMotionEvent;
    }
}
