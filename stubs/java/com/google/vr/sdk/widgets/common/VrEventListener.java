package com.google.vr.sdk.widgets.common;

/**
 * Stand-in for the Google VR SDK widgets: the callbacks both widgets send.
 */
public abstract class VrEventListener {
    public void onClick() {
    }

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
