package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;

/**
 * A source of the device's location that the geolocation manager drives.
 */
public interface GeolocationInterface {

    void setup(Context context);

    void start();

    void stop();
}
