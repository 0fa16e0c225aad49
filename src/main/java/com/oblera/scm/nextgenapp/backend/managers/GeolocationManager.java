/*
 * Works out the user's location and reports it on the message bus as UserLocationReceivedMessage,
 * either with coordinates or with a not-found exception. start() reuses a cached location younger
 * than a day, otherwise starts the platform location manager and a 5 second timeout that posts
 * not-found. Locations delivered through onLocationManagerLocationChanged replace the stale cache,
 * or compete on accuracy with a fresh one. The accepted location is stored in a static field
 * shared by every instance, updates stop, and the coordinates are posted one second later.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.MessageBus;
import com.oblera.scm.nextgenapp.backend.bus.messages.UserLocationReceivedMessage;
import com.oblera.scm.nextgenapp.models.submodels.Coordinate;

public class GeolocationManager {

    public static final String TAG = "GeolocationManager";
    // One day in milliseconds
    public static final long LOCATION_TOO_OLD = 86400000L;
    /**
     * Static, so a location found by one instance is reused by any later instance in the same
     * process.
     */
    private static Location sLastKnownLocation = null;
    private final Runnable defaultRegionTask = new Runnable() {
        @Override
        public void run() {
            postLocationNotFound();
        }
    };
    private BaseLocationManager locationManager;
    private MessageBus bus;
    private final Handler handler;

    public GeolocationManager(Context context) {
        this.bus = M.getMessageBus();
        this.handler = new Handler();
        locationManager = getLocationManager(context);
        locationManager.setup(context);
    }

    public GeolocationManager(Context context, BaseLocationManager manager) {
        this.bus = M.getMessageBus();
        this.handler = new Handler();
        locationManager = manager;
        locationManager.setup(context);
    }

    /**
     * Uses the fused provider only when Play services report success, otherwise the legacy
     * provider.
     */
    private BaseLocationManager getLocationManager(Context context) {
        BaseLocationManager manager;
        boolean available = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        if (available) {
            manager = new FusedLocationManager();
        } else {
            manager = new LegacyLocationManager();
        }
        manager.setup(context);
        return manager;
    }

    public void start() {
        Location lastLocation = locationManager.getLastLocation();
        if (lastLocation != null) {
            sLastKnownLocation = lastLocation;
        }
        // A missing, stale or future-dated cache starts updates; a recent cache is reported
        // without touching the provider.
        if (lastKnownLocationNeedsUpdate()) {
            startLocationUpdates();
        } else {
            postLocationFoundEvent();
        }
    }

    public void stop() {
        stopLocationUpdates();
    }

    private boolean lastKnownLocationNeedsUpdate() {
        if (sLastKnownLocation == null) {
            return true;
        }
        long timeSinceLocationUpdate = System.currentTimeMillis() - sLastKnownLocation.getTime();
        // A negative age, meaning a fix time ahead of the clock, counts as stale. For example, a
        // fix 2 days old gives 172800000 ms, which is at least 86400000, so it is refreshed.
        return (timeSinceLocationUpdate >= LOCATION_TOO_OLD || timeSinceLocationUpdate < 0);
    }

    //Reports the location as received, but with an exception instead of coordinates
    private void postLocationNotFound() {
        bus.post(new UserLocationReceivedMessage(new Exception("Location not found")));
        // Stopping also removes the pending timeout, so not-found is posted once per round.
        stopLocationUpdates();
    }

    private void startLocationUpdates() {
        locationManager.start();
        /* start counter for location reading timeout */
        handler.removeCallbacks(defaultRegionTask);
        handler.postDelayed(defaultRegionTask, 5000L);
    }

    private void stopLocationUpdates() {
        handler.removeCallbacks(defaultRegionTask);
        locationManager.stop();
    }

    public void onLocationManagerLocationChanged(Location location) {
        if (lastKnownLocationNeedsUpdate()) {
            //In case there is no recent previous location, the new one becomes the best
            updateBestLocation(location);
        } else if (sLastKnownLocation == null) {
            postLocationNotFound();
        } else {
            // Lower getAccuracy() values are better. When the cache is fresh and the new fix is
            // not more accurate, the cache is kept but still reported, which also stops updates
            // and the timeout.
            if (location.getAccuracy() < sLastKnownLocation.getAccuracy()) {
                //If the new location is more accurate, it becomes the best one
                updateBestLocation(location);
            } else {
                updateBestLocation(sLastKnownLocation);
            }
        }
    }

    public Coordinate getLastKnowLocation() {
        if (sLastKnownLocation == null) {
            return null;
        }
        Coordinate coor = new Coordinate();
        coor.latitude = sLastKnownLocation.getLatitude();
        coor.longitude = sLastKnownLocation.getLongitude();
        return coor;
    }

    private void updateBestLocation(Location location) {
        sLastKnownLocation = location;
        stopLocationUpdates();
        postLocationFoundEvent();
    }

    private void postLocationFoundEvent() {
        // The cached location is read when the delayed task runs, so a location stored within that
        // second is the one reported.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bus.post(new UserLocationReceivedMessage(
                        sLastKnownLocation.getLatitude(),
                        sLastKnownLocation.getLongitude()));
            }
        }, 1000);
    }

    public BaseLocationManager getLocationManager() {
        return locationManager;
    }
}
