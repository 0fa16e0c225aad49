package com.renvarix.encuentra24.model;

/**
 * A map position: latitude, longitude and the zoom level to show it at.
 */
public class GPS {

    private final double lat;
    private final double lon;
    private final float zoom;

    public GPS(double lat, double lon, float zoom) {
        this.lat = lat;
        this.lon = lon;
        this.zoom = zoom;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public float getZoom() {
        return zoom;
    }
}
