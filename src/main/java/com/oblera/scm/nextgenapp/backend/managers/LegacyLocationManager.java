/*
 * Supplies locations from Android's LocationManager and passes this object as the update listener.
 * setup must run first, because it fetches the system service and picks the best enabled provider.
 * start and stop then register and remove update requests, and getLastLocation reads the
 * provider's cached fix.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

public class LegacyLocationManager extends BaseLocationManager {
    private static final String TAG = LegacyLocationManager.class.getSimpleName();

    private LocationManager mLocationManager;
    private String mProvider;

    /**
     * Permission checks are left to callers, and without location permission the platform rejects
     * the request. With no provider chosen, nothing is requested; zero minimum time and distance
     * ask for every update.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void start() {
        if (mProvider != null) {
            mLocationManager.requestLocationUpdates(mProvider, 0, 0, this);
        }
    }

    @Override
    public void stop() {
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void setup(Context appContext) {
        mLocationManager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        // An empty Criteria sets no requirements, and true limits the choice to enabled providers.
        mProvider = mLocationManager.getBestProvider(criteria, true);
    }

    @Override
    @SuppressLint("MissingPermission")
    public Location getLastLocation() {
        // Returns null before setup, when no provider was found, or when the provider has no
        // cached fix.
        if (mLocationManager != null && mProvider != null) {
            return mLocationManager.getLastKnownLocation(mProvider);
        }
        return null;
    }

    /**
     * Provider changes are ignored; the provider chosen in setup stays in use.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

}
