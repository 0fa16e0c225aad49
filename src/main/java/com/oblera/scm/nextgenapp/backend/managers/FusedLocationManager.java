/*
 * Supplies device locations from the Google Play services fused provider for the geolocation
 * manager. setup() must run first to build the API client. start() only connects, and the location
 * decision happens in onConnected. There, a cached location younger than a day is handed straight
 * to the geolocation manager; otherwise low-power updates are requested with this object as the
 * listener. stop() removes those updates only while connected, then disconnects.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.oblera.scm.nextgenapp.M;

public class FusedLocationManager extends BaseLocationManager
        implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = FusedLocationManager.class.getSimpleName();

    private GoogleApiClient mLocationClient;

    @Override
    public void start() {
        mLocationClient.connect();
    }

    @Override
    public void stop() {
        // Updates can only be removed through a connected client; disconnecting runs either way.
        if (mLocationClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
        }
        mLocationClient.disconnect();
    }

    @Override
    public void setup(Context context) {
        // Init google api client
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        mLocationClient = builder.build();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle bundle) {
        // Returns null until the client is connected, so the cached location is only read once
        // onConnected has been called.
        Location lastLocation = getLastLocation();
        // If the last location is younger than one day, use it; otherwise request location updates
        if (lastLocation != null &&
                (System.currentTimeMillis() - lastLocation.getTime())
                        < GeolocationManager.LOCATION_TOO_OLD) {
            M.getGeolocationManager().onLocationManagerLocationChanged(lastLocation);
        } else {
            // Low-power priority trades accuracy for battery; the geolocation manager's timeout
            // still limits how long it waits.
            LocationRequest request = LocationRequest.create();
            request.setPriority(LocationRequest.PRIORITY_LOW_POWER);
            LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, request, this);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public Location getLastLocation() {
        return mLocationClient != null && mLocationClient.isConnected() ?
                LocationServices.FusedLocationApi.getLastLocation(mLocationClient) :
                null;
    }

    /**
     * Connection failure and suspension are ignored here, so with no connection no location
     * arrives, and only the geolocation manager's timeout reports the outcome.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
