/*
 * Moves the owner MapAdsFragment to each Location it accepts by calling moveToLocation, acting as
 * a java9 Consumer.
 */
package app.ads.list;

import android.location.Location;

import java9.util.function.Consumer;

/**
 * Adapts {@link MapAdsFragment#moveToLocation(Location)} to java9 api
 */
public final class LocationConsumer implements Consumer<Location> {
    public final MapAdsFragment owner;
    public LocationConsumer(MapAdsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Location e) {
        owner.moveToLocation(e);
    }
}
