package com.google.vr.sdk.widgets.video;

import com.google.vr.sdk.widgets.common.VrEventListener;

/**
 * Stand-in for the Google VR SDK: callbacks of the 360-degree video widget.
 */
public abstract class VrVideoEventListener extends VrEventListener {
    public void onCompletion() {
    }

    public void onNewFrame() {
    }
}
