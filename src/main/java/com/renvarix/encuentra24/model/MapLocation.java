/*
 * Map camera target as a public LatLng center and zoom; the empty constructor leaves center null
 * and zoom 0.
 */
package com.renvarix.encuentra24.model;

import com.google.android.gms.maps.model.LatLng;

public class MapLocation {
    public LatLng center;
    public float zoom;

    public MapLocation() {
    }

    public MapLocation(double lat, double lng, float zoom) {
        center = new LatLng(lat, lng);
        this.zoom = zoom;
    }
}
