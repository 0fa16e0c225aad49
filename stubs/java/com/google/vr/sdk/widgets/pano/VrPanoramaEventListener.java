package com.google.vr.sdk.widgets.pano;

import com.google.vr.sdk.widgets.common.VrEventListener;

/**
 * Stand-in for the Google VR SDK: callbacks of the panorama widget.
 */
public abstract class VrPanoramaEventListener extends VrEventListener {
}
