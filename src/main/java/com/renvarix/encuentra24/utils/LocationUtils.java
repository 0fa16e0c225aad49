/*
 * Supplies the device location as a CompletableFuture. getMyLocation starts from the fused
 * provider's last known fix and composes the error case with LocationErrorFunction.
 * FutureUtils.composeFuture turns each callback-style request into a future; each request method
 * takes a success consumer and an error consumer. The fresh request uses high accuracy, runs its
 * callbacks on the main looper, and unregisters after its first result.
 */
package com.renvarix.encuentra24.utils;

import android.location.Location;
import android.os.Looper;

import com.renvarix.encuentra24.Encuentra24Application;

import java.util.Objects;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionStage;
import java9.util.function.Consumer;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class LocationUtils {

    /**
     * Ignores the throwable, so any failure, including a missing fix, leads to a fresh request.
     */
    static CompletionStage<Location> fallbackToNewLocation(final Throwable throwable) {
        return obtainNewLocation();
    }

    static void requestLastKnownLocation(final Consumer<Location> locationConsumer, final Consumer<Throwable> errorConsumer) {
        LocationServices.getFusedLocationProviderClient(Encuentra24Application.getInstance2()).getLastLocation()
            .addOnSuccessListener(new LocationSuccessListener(locationConsumer, errorConsumer))
            .addOnFailureListener(new LocationFailureListener(errorConsumer));
    }

    /**
     * A null location, meaning the provider has no cached fix, is reported through errorConsumer
     * as a NullPointerException. This lets it take the same error path as a real failure.
     */
    static void onLastKnownLocation(final Consumer<Location> locationConsumer, final Consumer<Throwable> errorConsumer, final Location location) {
        if (location != null) {
            locationConsumer.accept(location);
        }
        else {
            errorConsumer.accept(new NullPointerException());
        }
    }

    private static LocationRequest createAggressiveLocationRequest() {
        final LocationRequest request = LocationRequest.create();
        Objects.requireNonNull(request);
        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The interval is in milliseconds, so 5 asks for updates about as fast as the provider
        // allows.
        request.setInterval(5L);
        return request;
    }

    private static LocationCallback createSingleResultLocationCallback(final Consumer<Location> locationConsumer) {
        return new LocationCallback() {
            @Override
            public void onLocationResult(final LocationResult locationResult) {
                // Passes on the result's last location and then removes this callback, so updates
                // stop after the first delivery.
                locationConsumer.accept(locationResult.getLastLocation());
                LocationServices.getFusedLocationProviderClient(Encuentra24Application.getInstance2()).removeLocationUpdates(this);
            }
        };
    }

    private static void requestNewLocation(final Consumer<Location> locationConsumer, final Consumer<Throwable> errorConsumer) {
        // errorConsumer is wired only to a failure to register the request. Results arrive through
        // the callback on the main looper.
        LocationServices.getFusedLocationProviderClient(Encuentra24Application.getInstance2()).requestLocationUpdates(createAggressiveLocationRequest(), createSingleResultLocationCallback(locationConsumer), Looper.getMainLooper())
            .addOnFailureListener(new LocationFailureListener(errorConsumer));
    }

    private static CompletableFuture<Location> getLastKnownLocation() {
        return FutureUtils.composeFuture(new LocationConsumerBiConsumer());
    }

    public static CompletableFuture<Location> getMyLocation() {
        return getLastKnownLocation().exceptionallyCompose(new LocationErrorFunction());
    }

    private static CompletableFuture<Location> obtainNewLocation() {
        return FutureUtils.composeFuture(LocationUtils::requestNewLocation);
    }
}
