/*
 * Base for location providers: it receives location callbacks from both the platform and Google
 * Play services and forwards them to the app's geolocation manager. Subclasses supply the last
 * known location.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.location.Location;
import android.location.LocationListener;

import com.oblera.scm.nextgenapp.M;

public abstract class BaseLocationManager implements
        GeolocationInterface,
        LocationListener,
        com.google.android.gms.location.LocationListener {

    @Override
    public final void onLocationChanged(Location location) {
        M.getGeolocationManager().onLocationManagerLocationChanged(location);
    }

    public abstract Location getLastLocation();

}
