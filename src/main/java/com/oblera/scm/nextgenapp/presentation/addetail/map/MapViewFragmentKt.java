/*
 * Holds private tag strings for the map and the call dialog, plus a float zoom level of 14.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.map;

public final class MapViewFragmentKt {
    private static final String TAG_MAP = "MAP";
    private static final String TAG_CALL_DIALOG = "DIALOG";
    private static final float MAP_ZOOM_LEVEL = 14.0F;
}
