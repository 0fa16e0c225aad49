/*
 * Adapts a Play services task success to LocationUtils: onSuccess casts the task result to
 * Location and passes it, with the two callbacks stored at construction, to
 * LocationUtils.onLastKnownLocation.
 */
package com.renvarix.encuentra24.utils;

import android.location.Location;

import java9.util.function.Consumer;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener {
    public final Consumer successCallback;
    public final Consumer errorCallback;

    public LocationSuccessListener(Consumer successCallback, Consumer errorCallback) {
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onSuccess(Object location) {
        // A task result that is not a Location fails this cast with ClassCastException before
        // LocationUtils is reached.
        LocationUtils.onLastKnownLocation(this.successCallback, this.errorCallback, (Location) location);
    }
}
